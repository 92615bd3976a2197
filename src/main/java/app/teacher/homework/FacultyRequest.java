package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Create_homework;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

/**
 * Like FacultyClassRequest without a class id. The faculty id and subdomain are read when c()
 * runs.
 */
public class FacultyRequest extends f.a.b.u.i {
    public final Create_homework createHomework;

    public FacultyRequest(Create_homework activity, int method, String url, f.a.b.o_2.b_2 responseListener, f.a.b.o_2.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.createHomework = activity;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();

        params.put("faculty_id", createHomework.userId);
        params.put("subdomain",AppConfig.subdomain);

        return params;
    }
}
