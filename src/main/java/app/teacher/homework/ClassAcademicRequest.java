/*
 * Volley string request that sends the configured subdomain, the class id given at construction
 * and the Create_homework activity's session id. Volley calls getParams while building the body,
 * so sessionId is read at send time and picks up any change made before the request leaves.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.Teacher.Create_homework;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

public class ClassAcademicRequest extends StringRequest {

    public final Create_homework activity;
    public final String classId;

    public ClassAcademicRequest(Create_homework activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String classId) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", this.classId);
        params.put("academic_session", activity.sessionId);
        return params;
    }
}
