/*
 * Builds a form request for one online exam on behalf of an OnlineExamFragment.ExamAdapter.
 * getParams pairs the configured subdomain with the exam id passed at construction and the user id
 * of the fragment that owns the adapter.
 */
package app.exam.addonline;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class OnlineExamRequest extends StringRequest {
    public final OnlineExamFragment.ExamAdapter owner;
    public final String onlineExamId;

    public OnlineExamRequest(OnlineExamFragment.ExamAdapter adapter, int method, String url
            , Response.Listener responseListener, Response.ErrorListener errorListener, String id) {
        super(method, url, responseListener, errorListener);
        owner = adapter;
        // The exam id is fixed here, while the user id is read from the fragment each time the
        // body is built.
        onlineExamId = id;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        // user id of the fragment that owns the adapter
        params.put("user_id", owner.fragment.userId);
        params.put("online_exam_id", onlineExamId);
        return params;
    }

}
