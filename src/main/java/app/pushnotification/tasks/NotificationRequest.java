package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

public class NotificationRequest extends i {

    public final String title;
    public final String message;
    public final String group;

    public NotificationRequest(PushnotificationActivity activity, int post, String url, o_2.b_2 responseListener, o_2.a_2 errorListener,
                               String title, String message, String group) {

        super(post, url, responseListener, errorListener);
        this.title = title;
        this.message = message;
        this.group = group;
    }

    /**
     * Title and message are sent as given. Only group is changed before sending.
     */
    @Override
    public Map<String, String> c() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("title", title);
        params.put("message", message);
        // Group is lower-cased using the default locale, so "Teachers" and "teachers" reach the
        // server as the same value.
        params.put("group", group.toLowerCase());
        params.put("subdomain", AppConfig.subdomain);

        return params;
    }


}
