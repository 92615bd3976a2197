/*
 * A string request whose form parameters carry only the subdomain from AppConfig. The listeners
 * passed to the constructor receive the response or the error.
 */
package app.teacher.gallery.upload;

import app.rating.AppConfig;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class CategoriesRequest extends StringRequest {
    @Override
    public Map<String, String> getParams() {
        // Volley asks for these parameters when it builds a body for POST or PUT, so the subdomain
        // is read at send time.
        HashMap hashMap = new HashMap();
        hashMap.put("subdomain", AppConfig.subdomain);
        return hashMap;
    }

    public CategoriesRequest(PhotoUploadSheet fragment, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
    }
}
