/*
 * A string request that sends the school subdomain and a section value as form parameters. The
 * section string is fixed when the request is built, and no teacher id is sent, unlike the class
 * and faculty requests.
 */
package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

public class SectionRequest extends StringRequest {
    public final String section;

    public SectionRequest(Reportcard_teacher activity, int method, String url,
                          Response.Listener responseListener, Response.ErrorListener errorListener, String section) {
        super(method, url, responseListener, errorListener);
        this.section = section;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("section", section);
        return params;
    }
}
