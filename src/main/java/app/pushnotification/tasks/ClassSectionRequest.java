/*
 * Builds the form parameters for a request that identifies a faculty member, a subdomain and a
 * class, with the class id fixed when the request is built. Callers supply the HTTP method, URL
 * and listeners.
 */
package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ClassSectionRequest extends StringRequest {

    public final PushnotificationActivity activity;
    public final String classId;

    public ClassSectionRequest(PushnotificationActivity activity, int post, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String classId) {

        super(post, url, responseListener, errorListener);
        this.activity = activity;
        this.classId = classId;
    }

    /**
     * The faculty id and subdomain are read each time parameters are built, not stored when the
     * request is constructed.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        return params;
    }


}
