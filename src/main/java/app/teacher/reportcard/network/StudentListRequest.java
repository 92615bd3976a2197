package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcardstulist_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.u.i;

/**
 * Requests marks for all students in one term and assessment; no student id is sent.
 */
public class StudentListRequest extends i {
    public final Reportcardstulist_teacher activity;

    public StudentListRequest(Reportcardstulist_teacher activity, int method, String url, f.a.b.o_2.b_2 responseListener, f.a.b.o_2.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> c() {
        // termId and assessmentId are read from the activity each time the map is built.
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("term_id", activity.termId);
        params.put("assessment_id", activity.assessmentId);
        return params;
    }
}
