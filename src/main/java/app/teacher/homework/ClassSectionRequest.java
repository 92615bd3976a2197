/*
 * Volley string request that sends the homework activity's user id as faculty_id, the configured
 * subdomain and the class id given at construction. Volley calls getParams when it builds the
 * body, so userId is read at send time rather than when the request is created.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

public class ClassSectionRequest extends StringRequest {

    public final Homework_teacher.HomeworkAdapter listState;
    public final String classId;

    public ClassSectionRequest(Homework_teacher.HomeworkAdapter listState, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String classId) {
        super(method, url, responseListener, errorListener);
        this.listState = listState;
        this.classId = classId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id",listState.homeworkTeacher.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", this.classId);
        return params;
    }
}
