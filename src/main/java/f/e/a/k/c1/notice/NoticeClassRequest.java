/*
 * A StringRequest for NoticeteacherActivity that sends the activity's userId as faculty_id, the
 * shared subdomain, and the class id fixed at construction.
 */
package f.e.a.k.c1.notice;

import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class NoticeClassRequest  extends StringRequest {
    public final NoticeteacherActivity activity;
    public final String classId;

    public NoticeClassRequest(NoticeteacherActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String classId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley builds this map when it writes the body, so userId and subdomain reflect their
        // values at send time, while classId is the one passed in.
        Map<String, String> params = new HashMap<String, String>();
        params.put("faculty_id",activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id",classId);
        return params;
    }
}
