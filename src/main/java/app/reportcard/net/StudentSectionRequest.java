package app.reportcard.net;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Report_Student;

import app.rating.AppConfig;
import f.a.b.o_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the term list. Its parameters are the school subdomain and the screen's section id.
 */
public class StudentSectionRequest extends f.a.b.u.i {

    public final Report_Student student;

    public StudentSectionRequest(Report_Student student, int method, String url, o_2.b_2 listener, o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);

        this.student = student;
    }

    /**
     * sectionsId is read when c() runs, not when the request is built.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();

        params.put("subdomain", AppConfig.subdomain);
        params.put("section", this.student.sectionsId);

        return params;
    }
}
