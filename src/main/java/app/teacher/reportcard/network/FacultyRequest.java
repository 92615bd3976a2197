package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.u.i;

/**
 * Sends only the activity's userId as faculty_id and the subdomain, both read each time the params
 * are built.
 */
public class FacultyRequest extends i {
    public final Reportcard_teacher activity;

    public FacultyRequest(Reportcard_teacher activity, int method, String url,
                          f.a.b.o_2.b_2 responseListener, f.a.b.o_2.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        return params;
    }
}
