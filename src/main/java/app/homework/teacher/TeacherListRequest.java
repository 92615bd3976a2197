/*
 * Volley string request for the teacher list whose only form parameter is the activity's
 * subdomain.
 */
package app.homework.teacher;

import com.jaldarix.greenappsolution.principal.homework.TeacherlistActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class TeacherListRequest extends StringRequest {
    public final TeacherlistActivity activity;

    public TeacherListRequest(TeacherlistActivity activity,int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {

        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The subdomain is read from the activity when Volley builds the parameters, not when the
        // request is created.
        params.put("subdomain", activity.subdomain);
        return params;
    }
}
