/*
 * Builds the Volley string request for one student's final marks. It sends the subdomain,
 * student_id, term_id and assessment_id, all taken from the final-student screen.
 */
package app.reportcard.net;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcardfinal_student;

import app.rating.AppConfig;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class ReportCardFinalRequest extends StringRequest {

    public final Reportcardfinal_student finalStudent;

    public ReportCardFinalRequest(Reportcardfinal_student reportcardfinal_student, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // Volley delivers the reply to the listener or the error listener given here. The screen
        // is stored so that its ids can be read later.
        super(method, url, listener, errorListener);

        this.finalStudent = reportcardfinal_student;
    }

    /**
     * The ids are read when getParams() runs. HashMap accepts null values, so a missing id is not caught
     * here.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("subdomain", AppConfig.subdomain);
        // student_id comes from the screen's userId field.
        params.put("student_id", this.finalStudent.userId);
        params.put("term_id", this.finalStudent.termId);
        // assessment_id is read from a field named getAssessmentId, not from a method call.
        params.put("assessment_id", this.finalStudent.getAssessmentId);

        return params;
    }
}
