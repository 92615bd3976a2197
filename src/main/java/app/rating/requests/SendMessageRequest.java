package app.rating.requests;

import java.util.HashMap;
import java.util.Map;

import f.a.b.o_2;
import f.a.b.u.i;

/**
 * Request class for sending a message to the server.
 */
public class SendMessageRequest extends i {
    public final String message;
    public final String from;
    public final String classId;
    public final SendMessageFragment fragment;

    /**
     * The last three arguments are sent under the keys message, from and c_id.
     */
    public SendMessageRequest(SendMessageFragment outer, int method, String url,
                        o_2.b_2 listener, o_2.a_2 err_listener,
                        String message, String from, String classId) {
        super(method, url, listener, err_listener);
        this.fragment = outer;
        this.message = message;
        this.from = from;
        this.classId = classId;
    }


    @Override
    public Map<String, String> c() {
        // subdomain and userId are read from the fragment when c() runs, not when the request is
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
