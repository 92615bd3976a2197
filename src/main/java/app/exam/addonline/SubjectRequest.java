/*
 * Builds a form request whose body holds only the host fragment's user id, as faculty_id, and the
 * configured subdomain. No class or section is sent, so the reply does not depend on other
 * selections.
 */
package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SubjectRequest extends StringRequest {
    public final UpdateExamFragment host;

    public SubjectRequest(UpdateExamFragment fragment, int method, String url,
                   Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        host = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", host.userId);
        params.put("subdomain", AppConfig.subdomain);
        return params;
    }
}
