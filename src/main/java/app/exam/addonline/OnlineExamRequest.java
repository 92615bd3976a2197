package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.o_2.a_2;
import f.a.b.o_2.b_2;
import f.a.b.u.i;

public class OnlineExamRequest extends i {
    public final OnlineExamFragment.ExamAdapter owner;
    public final String onlineExamId;

    public OnlineExamRequest(OnlineExamFragment.ExamAdapter adapter, int method, String url
            , b_2 responseListener, a_2 errorListener, String id) {
        super(method, url, responseListener, errorListener);
        owner = adapter;
        onlineExamId = id;
    }

    /**
     * Builds the form fields. The subdomain is read from the static AppConfig when this runs, not
     * captured at construction.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        // user id of the fragment that owns the adapter
        params.put("user_id", owner.fragment.userId);
        params.put("online_exam_id", onlineExamId);
        return params;
    }

}
