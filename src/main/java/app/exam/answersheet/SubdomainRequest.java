/*
 * Volley string request whose form body carries one parameter, "subdomain", set from AppConfig.
 */
package app.exam.answersheet;

import app.rating.AppConfig;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class SubdomainRequest extends StringRequest {

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The value is read on each getParams call, so a later change to AppConfig.subdomain is
        // picked up; Volley uses these params only for methods with a body, such as POST.
        params.put("subdomain", AppConfig.subdomain);

        return params;
    }

    /**
     * The fragment argument is accepted but not kept.
     */
    public SubdomainRequest(ExamViewFragment StudentMobileFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
