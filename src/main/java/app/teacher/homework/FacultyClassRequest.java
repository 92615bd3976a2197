package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Create_homework;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Form body carries the faculty, the subdomain and one class. facultyId is read from the activity
 * each time getParams() runs, not at construction.
 */
public class FacultyClassRequest extends StringRequest {
    public final Create_homework createHomework;
    public final String classId;

    public FacultyClassRequest(Create_homework activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String classId) {
        super(method, url, responseListener, errorListener);
        this.createHomework = activity;
        this.classId = classId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("faculty_id", createHomework.userId);
        params.put("subdomain",AppConfig.subdomain);
        params.put("class_id",classId);

        return params;
    }
}
