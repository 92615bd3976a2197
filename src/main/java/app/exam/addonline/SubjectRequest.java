package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.o_2.a_2;
import f.a.b.o_2.b_2;
import f.a.b.u.i;

public class SubjectRequest extends i {
    public final UpdateExamFragment host;

    public SubjectRequest(UpdateExamFragment fragment, int method, String url,
                   b_2 responseListener, a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        host = fragment;
    }

    /**
     * The user id is sent under "faculty_id", not "user_id" as in the update and class-section
     * requests.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", host.userId);
        params.put("subdomain", AppConfig.subdomain);
        return params;
    }
}
