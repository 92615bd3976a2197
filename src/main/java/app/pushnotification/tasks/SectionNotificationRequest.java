/*
 * Builds the form parameters for a notification aimed at one class and section. The title, message
 * and group are fixed at construction, while the class and section names come from the activity.
 */
package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SectionNotificationRequest extends StringRequest {

    public final String title;
    public final String message;
    public final String group;
    public final PushnotificationActivity activity;

    /**
     * The activity is kept so that className and sectionName can be read later, when the
     * parameters are built.
     */
    public SectionNotificationRequest(PushnotificationActivity activity, int post, String url, Response.Listener responseListener, Response.ErrorListener errorListener,
                                      String title, String message, String group) {

        super(post, url, responseListener, errorListener);
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.group = group;
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("title", title);
        params.put("message", message);
        // Lower-cased before sending, so "Students" becomes "students". A null group throws here.
        params.put("group", group.toLowerCase());
        params.put("subdomain", AppConfig.subdomain);
        // These values are read when the parameters are built, so a class or section chosen after
        // construction is what gets sent.
        params.put("class", activity.className);
        params.put("section", activity.sectionName);

        return params;
    }


}
