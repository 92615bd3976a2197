package app.reportcard.net;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcard_detailstudent;

import app.rating.AppConfig;
import f.a.b.o_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for one term's assessments. It sends the school subdomain and the screen's termId.
 */
public class DetailTermRequest extends f.a.b.u.i {

    public final Reportcard_detailstudent detailStudent;

    public DetailTermRequest(Reportcard_detailstudent reportcard_detailstudent, int method, String url, o_2.b_2 listener, o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);

        this.detailStudent = reportcard_detailstudent;
    }

    /**
     * termId is read when c() runs, not at construction.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();

        params.put("subdomain", AppConfig.subdomain);
        params.put("term_id", this.detailStudent.termId);

        return params;
    }
}
