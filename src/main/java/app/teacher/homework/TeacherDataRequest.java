/*
 * Volley string request carrying only two values: the faculty id, taken from the homework activity
 * when Volley builds the body, and the configured subdomain. The caller supplies the method, url
 * and both callbacks.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

public class TeacherDataRequest extends StringRequest {

    public final Homework_teacher.HomeworkAdapter listState;

    public TeacherDataRequest(Homework_teacher.HomeworkAdapter listState, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.listState = listState;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id",listState.homeworkTeacher.userId);
        params.put("subdomain", AppConfig.subdomain);
        return params;
    }
}
