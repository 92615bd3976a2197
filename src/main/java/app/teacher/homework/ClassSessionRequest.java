package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

/**
 * Sends subdomain, class id and academic session. sessionId is read from the owning screen each
 * time c() runs.
 */
public class ClassSessionRequest extends f.a.b.u.i {
    public final Homework_teacher.HomeworkAdapter screen;
    public final String classId;

    public ClassSessionRequest(Homework_teacher.HomeworkAdapter homeworkAdapter, int method, String url, f.a.b.o_2.b_2 responseListener, f.a.b.o_2.a_2 errorListener, String class_id) {
        super(method, url, responseListener, errorListener);
        this.screen = homeworkAdapter;
        this.classId = class_id;

    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();

        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        params.put("academic_session", screen.homeworkTeacher.sessionId);
        return params;
    }
}
