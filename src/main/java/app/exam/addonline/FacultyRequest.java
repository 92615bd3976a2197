package app.exam.addonline;

import app.rating.AppConfig;

import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the bottom sheet's user id as faculty_id, together with the subdomain.
 */
public class FacultyRequest  extends i {
    public final ExamTeachBottomSheet activity;

    public FacultyRequest(ExamTeachBottomSheet activity, int method, String url, o_2.b_2 listener, o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        return params;
    }
}
