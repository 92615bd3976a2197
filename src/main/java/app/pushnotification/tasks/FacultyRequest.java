package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

public class FacultyRequest extends i {

    public final PushnotificationActivity activity;

    public FacultyRequest(PushnotificationActivity activity, int post, String url, o_2.b_2 responseListener, o_2.a_2 errorListener) {

        super(post, url, responseListener, errorListener);
        this.activity = activity;

    }

    /**
     * Only the faculty id and subdomain are sent. userId is read from the activity at the time
     * this runs.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("faculty_id", activity.userId);
        params.put("subdomain", AppConfig.subdomain);

        return params;
    }
}
