/*
 * A Volley string request that sends four form parameters: the dashboard's user id and role, the
 * caller's token and the app-wide subdomain.
 */
package app.rating.requests;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

public class DashboardRequest extends StringRequest {
    public final Parent_dashboard dashboard;
    public final String token;

    public DashboardRequest(Parent_dashboard dashboard, int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
                            String token) {
        super(method, url, listener, errorListener);
        this.dashboard = dashboard;
        this.token = token;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", dashboard.userId);
        hashMap.put("token", token);
        hashMap.put("role", dashboard.userRole);
        hashMap.put("subdomain", AppConfig.subdomain);
        return hashMap;
    }

}
