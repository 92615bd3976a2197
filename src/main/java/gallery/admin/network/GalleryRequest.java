package gallery.admin.network;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

/**
 * The map from c() holds the subdomain plus status "pending", matching GalleryResponseListener,
 * which fills pendingImages.
 */
public class GalleryRequest extends f.a.b.u.i{
    public  GalleryRequest(com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment fragment, int method, String url, f.a.b.o_2.b_2 listener, f.a.b.o_2.a_2 errorListener){
        super(method, url, listener, errorListener);
    }
    @Override
    public Map<String, String> c() {
        final Map<String, String> map = new HashMap<>();
        map.put("subdomain",AppConfig.subdomain);
        map.put("status","pending");
        return map;
    }
}
