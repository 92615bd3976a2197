package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import f.a.b.u.i;

/**
 * Sends the activity's userId as faculty_id, the subdomain and the class id given at construction.
 */
public class ClassRequest extends i {
    public final Reportcard_teacher activity;
    public final String classId;

    public ClassRequest(Reportcard_teacher activity, int method, String url,
                        f.a.b.o_2.b_2 responseListener, f.a.b.o_2.a_2 errorListener, String classId) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public Map<String, String> c() {
        // userId is read when the map is built, so it must be set before the request runs.
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        return params;
    }
}
