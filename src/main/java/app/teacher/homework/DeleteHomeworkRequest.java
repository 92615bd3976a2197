/*
 * Volley string request for deleting one homework. It sends the subdomain, the faculty id taken
 * from the homework activity at send time and the homework id fixed at construction.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

public class DeleteHomeworkRequest extends StringRequest {

    public final Homework_teacher.HomeworkAdapter listState;
    public final String homeworkId;

    public DeleteHomeworkRequest(Homework_teacher.HomeworkAdapter listState, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String homeworkId) {
        super(method, url, responseListener, errorListener);
        this.listState = listState;
        this.homeworkId = homeworkId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("faculty_id", listState.homeworkTeacher.userId);
        // The id comes from DeleteHomeworkClickListener, which read it from the row before
        // queuing.
        params.put("homework_id", this.homeworkId);
        return params;
    }

}
