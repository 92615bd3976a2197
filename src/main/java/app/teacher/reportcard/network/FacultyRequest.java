/*
 * A string request that sends the teacher's id and the school subdomain as form parameters, with
 * no class id, unlike ClassRequest. The map is rebuilt on each getParams call from activity.userId
 * and AppConfig.subdomain as they stand then.
 */
package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public class FacultyRequest extends StringRequest {
    public final Reportcard_teacher activity;

    public FacultyRequest(Reportcard_teacher activity, int method, String url,
                          Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        return params;
    }
}
