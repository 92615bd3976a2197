/*
 * Builds a Volley string request whose form parameters scope a lookup to one class in the
 * teacher's current academic session.
 */
package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Sends subdomain, class id and academic session. sessionId is read from the owning screen each
 * time getParams() runs.
 */
public class ClassSessionRequest extends StringRequest {
    public final Homework_teacher.HomeworkAdapter screen;
    /**
     * Fixed at construction, unlike sessionId.
     */
    public final String classId;

    public ClassSessionRequest(Homework_teacher.HomeworkAdapter homeworkAdapter, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String class_id) {
        super(method, url, responseListener, errorListener);
        this.screen = homeworkAdapter;
        this.classId = class_id;

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // subdomain comes from the static AppConfig value at send time.
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        params.put("academic_session", screen.homeworkTeacher.sessionId);
        return params;
    }
}
