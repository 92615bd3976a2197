/*
 * Volley string request for notices that carries the app's subdomain as its only parameter.
 */
package app.ui.profile;

import com.jaldarix.greenappsolution.admin.ui.Profile.SendFragment;

import app.rating.AppConfig;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class NoticeRequest extends StringRequest {
    public NoticeRequest(SendFragment sendFragment, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
    }

    /**
     * Volley sends this map as the form body only for methods that carry one, such as POST.
     */
    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("subdomain", AppConfig.subdomain);
        return hashMap;
    }
}
