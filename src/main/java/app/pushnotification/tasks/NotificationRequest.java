/*
 * Builds the form parameters for a notification with a title, a message and a target group, scoped
 * by the subdomain. The activity passed in is not kept.
 */
package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class NotificationRequest extends StringRequest {

    public final String title;
    public final String message;
    public final String group;

    /**
     * The activity argument is accepted but not stored; only title, message and group are kept.
     */
    public NotificationRequest(PushnotificationActivity activity, int post, String url, Response.Listener responseListener, Response.ErrorListener errorListener,
                               String title, String message, String group) {

        super(post, url, responseListener, errorListener);
        this.title = title;
        this.message = message;
        this.group = group;
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("title", title);
        params.put("message", message);
        // The group is sent in lower case, so "Teachers" becomes "teachers". A null group throws
        // here when the parameters are built.
        params.put("group", group.toLowerCase());
        params.put("subdomain", AppConfig.subdomain);

        return params;
    }


}
