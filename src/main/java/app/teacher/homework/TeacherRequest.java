package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Sends the dashboard's user id and role, the token given at construction and the subdomain. User
 * id and role are read when getParams() runs.
 */
public class TeacherRequest extends StringRequest {
    public final Teacher_dashboard teacher;
    public final String token;

    public TeacherRequest(Teacher_dashboard activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener,String token) {
        super(method, url, responseListener, errorListener);
        this.teacher = activity;
        this.token=token;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
       params.put("user_id",teacher.userId);
       params.put("token",token);
        params.put("role",teacher.userRole);
        params.put("subdomain",AppConfig.subdomain);

        return params;
    }
}
