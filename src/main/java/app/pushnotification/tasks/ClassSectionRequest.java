package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

public class ClassSectionRequest extends i {

    public final PushnotificationActivity activity;
    public final String classId;

    public ClassSectionRequest(PushnotificationActivity activity, int post, String url, o_2.b_2 responseListener, o_2.a_2 errorListener, String classId) {

        super(post, url, responseListener, errorListener);
        this.activity = activity;
        this.classId = classId;
    }

    /**
     * userId is read from the activity each time this runs, not captured at construction. classId
     * is fixed when the request is built.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("class_id", classId);
        return params;
    }


}
