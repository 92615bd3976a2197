/*
 * Builds the same four form parameters as SectionExamRequest, but for AddOnlineExamFragment:
 * subdomain, class_id, section_id and the fragment's user_id.
 */
package app.exam.addonline;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SectionUserRequest extends StringRequest {
    public final AddOnlineExamFragment fragment;
    public final String classId;
    public final String sectionId;

    /**
     * classId and sectionId are fixed here; the fragment is kept only to read userId later.
     */
    public SectionUserRequest(AddOnlineExamFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String classId, String sectionId) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.classId = classId;
        this.sectionId = sectionId;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley calls this while building the request body, so a change to AppConfig.subdomain or
        // fragment.userId before dispatch is picked up.
        Map<String, String> params = new HashMap<String, String>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        params.put("section_id", sectionId);
        params.put("user_id", fragment.userId);
        return params;
    }
}
