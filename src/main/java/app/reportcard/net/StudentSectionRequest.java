/*
 * Builds the Volley string request sent from the Report_Student screen. It passes the shared
 * subdomain and the screen's sectionsId as the "section" parameter.
 */
package app.reportcard.net;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Report_Student;

import app.rating.AppConfig;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class StudentSectionRequest extends StringRequest {

    public final Report_Student student;

    public StudentSectionRequest(Report_Student student, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // Only the screen reference is stored. Volley itself hands the reply to the given listener
        // or error listener.
        super(method, url, listener, errorListener);

        this.student = student;
    }

    /**
     * sectionsId is read when getParams() runs, not when the request is built.
     */
    @Override
    public Map<String, String> getParams() {
        // Volley encodes this map into the body of a POST or PUT request, and a GET request does
        // not send it.
        Map<String, String> params = new HashMap<>();

        params.put("subdomain", AppConfig.subdomain);
        params.put("section", this.student.sectionsId);

        return params;
    }
}
