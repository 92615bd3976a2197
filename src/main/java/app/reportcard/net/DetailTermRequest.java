/*
 * Builds the Volley string request that fetches the assessments of one term. It sends the shared
 * subdomain and the detail-student screen's termId as parameters.
 */
package app.reportcard.net;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcard_detailstudent;

import app.rating.AppConfig;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class DetailTermRequest extends StringRequest {

    public final Reportcard_detailstudent detailStudent;

    public DetailTermRequest(Reportcard_detailstudent reportcard_detailstudent, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        // The listener and the error listener passed here receive the reply. The screen reference
        // is kept only for getParams.
        super(method, url, listener, errorListener);

        this.detailStudent = reportcard_detailstudent;
    }

    /**
     * termId is read when getParams() runs, not at construction.
     */
    @Override
    public Map<String, String> getParams() {
        // Volley sends this map as a form-encoded body for POST or PUT requests, and a GET request
        // does not use it.
        Map<String, String> params = new HashMap<>();

        params.put("subdomain", AppConfig.subdomain);
        params.put("term_id", this.detailStudent.termId);

        return params;
    }
}
