package app.reportcard.net;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcardfinal_student;

import app.rating.AppConfig;
import f.a.b.o_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for one student's final marks. It sends the school subdomain plus the student, term and
 * assessment ids.
 */
public class ReportCardFinalRequest extends f.a.b.u.i {

    public final Reportcardfinal_student finalStudent;

    public ReportCardFinalRequest(Reportcardfinal_student reportcardfinal_student, int method, String url, o_2.b_2 listener, o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);

        this.finalStudent = reportcardfinal_student;
    }

    /**
     * The ids are read when c() runs. HashMap accepts null values, so a missing id is not caught
     * here.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();

        params.put("subdomain", AppConfig.subdomain);
        params.put("student_id", this.finalStudent.userId);
        params.put("term_id", this.finalStudent.termId);
        params.put("assessment_id", this.finalStudent.getAssessmentId);

        return params;
    }
}
