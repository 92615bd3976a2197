/*
 * Volley string request that sends the faculty id and subdomain for the homework creation screen.
 */
package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Create_homework;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

/**
 * Like FacultyClassRequest without a class id. The faculty id and subdomain are read when getParams()
 * runs.
 */
public class FacultyRequest extends StringRequest {
    /**
     * Kept so that userId is read at send time; a value set on the activity after construction
     * still goes out.
     */
    public final Create_homework createHomework;

    public FacultyRequest(Create_homework activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.createHomework = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map on each call, holding exactly two entries.
        Map<String, String> params = new HashMap<>();

        params.put("faculty_id", createHomework.userId);
        params.put("subdomain",AppConfig.subdomain);

        return params;
    }
}
