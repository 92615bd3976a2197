package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_studetailsteacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.u.i;

/**
 * Builds the form parameters for one student's marks in one term and assessment.
 */
public class StudentDetailsRequest extends i {
    public final Reportcard_studetailsteacher activity;

    public StudentDetailsRequest(Reportcard_studetailsteacher activity, int method, String url,
                                 f.a.b.o_2.b_2 responseListener, f.a.b.o_2.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("student_id", activity.userId);
        params.put("term_id", activity.termId);
        params.put("assessment_id", activity.assessmentId);
        return params;
    }
}
