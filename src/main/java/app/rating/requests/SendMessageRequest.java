package app.rating.requests;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request class for sending a message to the server.
 */
public class SendMessageRequest extends StringRequest {
    public final String message;
    public final String from;
    public final String classId;
    public final SendMessageFragment fragment;

    /**
     * The last three arguments are sent under the keys message, from and c_id.
     */
    public SendMessageRequest(SendMessageFragment outer, int method, String url,
                        Response.Listener listener, Response.ErrorListener err_listener,
                        String message, String from, String classId) {
        super(method, url, listener, err_listener);
        this.fragment = outer;
        this.message = message;
        this.from = from;
        this.classId = classId;
    }


    @Override
    public Map<String, String> getParams() {
        // subdomain and userId are read from the fragment when getParams() runs, not when the request is
        // built.
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", fragment.subdomain);
        params.put("message", message);
        params.put("student_id", fragment.userId);
        params.put("from", from);
        params.put("c_id", classId);
        return params;
    }
}
