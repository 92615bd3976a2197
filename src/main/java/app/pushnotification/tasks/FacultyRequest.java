/*
 * Builds the form parameters for a request that identifies only the faculty member and the
 * subdomain. Callers supply the HTTP method, URL and listeners.
 */
package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class FacultyRequest extends StringRequest {

    public final PushnotificationActivity activity;

    public FacultyRequest(PushnotificationActivity activity, int post, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {

        super(post, url, responseListener, errorListener);
        this.activity = activity;

    }

    /**
     * The values are read from the activity and from AppConfig each time parameters are built, so
     * they reflect the state at send time.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);

        return params;
    }
}
