/*
 * Volley string request for alarm data that sends the subdomain, user id and role as form
 * parameters.
 */
package app.alarm.request;

import com.jaldarix.greenappsolution.service.AlarmReceiver;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AlarmRequest extends StringRequest {
    public final String userId;
    public final String role;


    public AlarmRequest(AlarmReceiver alarmReceiver, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String sisId, String role) {
        super(method, url, responseListener, errorListener);
        // The sisId argument is stored as userId and sent under the user_id key.
        this.userId = sisId;
        this.role=role;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Subdomain is read from the static AppConfig field each time Volley asks for parameters,
        // not at construction.
        params.put("subdomain", AppConfig.subdomain);
        params.put("user_id", userId);
        params.put("role", role);
        return params;
    }
}
