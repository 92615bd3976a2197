/*
 * Builds a form request that sends the configured subdomain, a class id, a section id and the host
 * fragment's user id. The HTTP method is whatever the caller passes. Volley calls getParams when
 * it encodes the body, so the map is built at send time.
 */
package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class ClassSectionRequest extends StringRequest {
    public final UpdateExamFragment host;
    public final String classId;
    public final String sectionId;

    public ClassSectionRequest(UpdateExamFragment fragment, int method, String url,
                       Response.Listener responseListener, Response.ErrorListener errorListener,
                        String classId, String sectionId) {
        super(method, url, responseListener, errorListener);
        host = fragment;
        this.classId = classId;
        this.sectionId = sectionId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        params.put("section_id", sectionId);
        // host.userId is read each time the body is built, so it reflects the fragment's value at
        // that moment rather than at construction.
        params.put("user_id", host.userId);
        return params;
    }
}
