package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.o_2.a_2;
import f.a.b.o_2.b_2;
import f.a.b.u.i;

public class SectionListRequest extends i {
    public final UpdateExamFragment host;
    public final String classId;

    /**
     * classId is fixed at construction. faculty_id is read from the host and subdomain from
     * AppConfig when the fields are built.
     */
    public SectionListRequest(UpdateExamFragment fragment, int method, String url,
            b_2 responseListener, a_2 errorListener, String classId) {
        super(method, url, responseListener, errorListener);
        host = fragment;
        this.classId = classId;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", host.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        return params;
    }
}
