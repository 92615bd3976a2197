package gallery.admin.network;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * The map from getParams() always holds only the subdomain; the fragment argument is accepted but not
 * kept.
 */
public class UploadRequest extends StringRequest{
    public  UploadRequest(PhotoUploadFragment fragment,int method, String url, Response.Listener listener, Response.ErrorListener errorListener){
        super(method, url, listener, errorListener);
    }
    @Override
    public Map<String, String> getParams() {
        final Map<String, String> map = new HashMap<>();
        map.put("subdomain",AppConfig.subdomain);
        return map;
    }
}
