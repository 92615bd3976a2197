/*
 * A string request for the student mark list of one term and assessment. It sends the subdomain
 * with the termId and assessmentId fields of Reportcardstulist_teacher. No student or teacher id
 * is included, so the request carries only those three values.
 */
package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcardstulist_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public class StudentListRequest extends StringRequest {
    public final Reportcardstulist_teacher activity;

    public StudentListRequest(Reportcardstulist_teacher activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on every call, and the activity's fields are read at the moment
        // Volley builds the body.
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("term_id", activity.termId);
        params.put("assessment_id", activity.assessmentId);
        return params;
    }
}
