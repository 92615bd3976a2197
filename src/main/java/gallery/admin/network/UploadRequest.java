package gallery.admin.network;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

/**
 * The map from c() always holds only the subdomain; the fragment argument is accepted but not
 * kept.
 */
public class UploadRequest extends f.a.b.u.i{
    public  UploadRequest(PhotoUploadFragment fragment,int method, String url, f.a.b.o_2.b_2 listener, f.a.b.o_2.a_2 errorListener){
        super(method, url, listener, errorListener);
    }
    @Override
    public Map<String, String> c() {
        final Map<String, String> map = new HashMap<>();
        map.put("subdomain",AppConfig.subdomain);
        return map;
    }
}
