/*
 * A string request for one student's assessment marks. It sends the subdomain plus the student,
 * term and assessment ids read from Reportcard_studetailsteacher. These fields are read inside
 * getParams, so the activity must set userId, termId and assessmentId before Volley builds the
 * request body.
 */
package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_studetailsteacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public class StudentDetailsRequest extends StringRequest {
    public final Reportcard_studetailsteacher activity;

    public StudentDetailsRequest(Reportcard_studetailsteacher activity, int method, String url,
                                 Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("student_id", activity.userId);
        params.put("term_id", activity.termId);
        params.put("assessment_id", activity.assessmentId);
        return params;
    }
}
