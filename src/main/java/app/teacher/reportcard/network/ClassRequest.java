/*
 * A Volley string request whose form parameters carry the teacher id, the school subdomain and one
 * class id. The reply and any error go to whichever listeners the caller passes in.
 */
package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public class ClassRequest extends StringRequest {
    public final Reportcard_teacher activity;
    public final String classId;

    public ClassRequest(Reportcard_teacher activity, int method, String url,
                        Response.Listener responseListener, Response.ErrorListener errorListener, String classId) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        return params;
    }
}
