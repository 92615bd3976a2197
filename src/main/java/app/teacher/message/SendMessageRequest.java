/*
 * Builds the form body for a teacher reply. The constructor keeps the message, sender and class
 * id. When Volley asks for parameters, getParams adds the subdomain and teacher id read from the
 * fragment at that moment, so the fragment must have filled those fields before the request is
 * queued.
 */
package app.teacher.message;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SendMessageRequest extends StringRequest {

    public final TeacherReplyFragment fragment;
    public final String message, from, classId;

    public SendMessageRequest(TeacherReplyFragment fragment, int method, String url,
                              Response.Listener listener, Response.ErrorListener errorListener,
                              String message, String from, String classId) {
        super(method, url, listener, errorListener);

        this.fragment = fragment;
        this.message = message;
        this.from = from;
        this.classId = classId;
    }

    @Override
    public Map<String, String> getParams()  {

        Map<String, String> params = new HashMap<>();
        params.put("subdomain", fragment.subdomain);
        params.put("message", message);
        params.put("teacher_id", fragment.userId);
        params.put("from", from);
        params.put("c_id", classId);

        return params;
    }
}
