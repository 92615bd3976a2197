/*
 * Carries the form body for a timetable fetch. When Volley builds the body, getParams sends the
 * global subdomain from AppConfig plus the user id and day read from the activity at that moment.
 * The activity's userId and day must therefore be set before the request is queued.
 */
package app.teacher.timetable;

import com.jaldarix.greenappsolution.Teacher.ui.timetable.Timetable_detailsteacher;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class TimetableRequest extends StringRequest {

    public final Timetable_detailsteacher activity;

    public TimetableRequest(Timetable_detailsteacher activity,
                            int method,
                            String url,
                            Response.Listener listener,
                            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.activity = activity;

    }


    @Override
    public Map<String, String> getParams() {

        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("subdomain", AppConfig.subdomain);
        // The activity's userId is posted under the student_id key.
        params1.put("student_id", activity.userId);
        params1.put("day", activity.day);

        return params1;

    }


}
