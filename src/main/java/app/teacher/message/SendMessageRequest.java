package app.teacher.message;

import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

/**
 * Request carrying a teacher's reply. The message, from and classId values are fixed when it is
 * built.
 */
public class SendMessageRequest extends i {

    public final TeacherReplyFragment fragment;
    public final String message, from, classId;

    public SendMessageRequest(TeacherReplyFragment fragment, int method, String url,
                              o_2.b_2 listener, o_2.a_2 errorListener,
                              String message, String from, String classId) {
        super(method, url, listener, errorListener);

        this.fragment = fragment;
        this.message = message;
        this.from = from;
        this.classId = classId;
    }

    /**
     * subdomain and teacher_id come from the fragment when this runs, not when the request was
     * built. Returns a new map on each call.
     */
    @Override
    public Map<String, String> c()  {

        Map<String, String> params = new HashMap<>();
        params.put("subdomain", fragment.subdomain);
        params.put("message", message);
        params.put("teacher_id", fragment.userId);
        params.put("from", from);
        params.put("c_id", classId);

        return params;
    }
}
