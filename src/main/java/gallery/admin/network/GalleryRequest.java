/*
 * Builds the form body for the POST that fetches pending gallery items. Volley calls getParams()
 * while it encodes the body, so AppConfig.subdomain is read at send time, not when the request
 * object is constructed.
 */
package gallery.admin.network;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * The map from getParams() holds the subdomain plus status "pending", matching GalleryResponseListener,
 * which fills pendingImages.
 */
public class GalleryRequest extends StringRequest{
    public  GalleryRequest(com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener){
        super(method, url, listener, errorListener);
    }
    @Override
    public Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        map.put("subdomain",AppConfig.subdomain);
        map.put("status","pending");
        return map;
    }
}
