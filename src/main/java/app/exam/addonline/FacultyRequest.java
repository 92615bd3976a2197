/*
 * A StringRequest that sends faculty_id from the sheet's userId and the shared AppConfig.subdomain
 * as its parameters.
 */
package app.exam.addonline;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class FacultyRequest  extends StringRequest {
    public final ExamTeachBottomSheet activity;

    public FacultyRequest(ExamTeachBottomSheet activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        return params;
    }
}
