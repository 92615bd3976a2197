/*
 * Builds a form request for the sections of one class. The body carries the host fragment's user
 * id as faculty_id, the configured subdomain, and the class id fixed at construction.
 * ExamTeachBottomSheet.loadSections sends the same three keys.
 */
package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class SectionListRequest extends StringRequest {
    public final UpdateExamFragment host;
    public final String classId;

    public SectionListRequest(UpdateExamFragment fragment, int method, String url,
            Response.Listener responseListener, Response.ErrorListener errorListener, String classId) {
        super(method, url, responseListener, errorListener);
        host = fragment;
        this.classId = classId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", host.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        return params;
    }
}
