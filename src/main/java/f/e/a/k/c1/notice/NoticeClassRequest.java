package f.e.a.k.c1.notice;

import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;

import app.rating.AppConfig;
import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for one class. Sends faculty_id, the subdomain and the class id fixed at construction.
 */
public class NoticeClassRequest  extends i {
    public final NoticeteacherActivity activity;
    public final String classId;

    public NoticeClassRequest(NoticeteacherActivity activity, int method, String url, o_2.b_2 listener, o_2.a_2 errorListener, String classId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("faculty_id",activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id",classId);
        return params;
    }
}
