/*
 * A Volley string request that posts the subdomain, student id and day for a timetable lookup,
 * reading the id and day from the given Timetable_details screen.
 */
package app.ui.timetable;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.Parent.ui.timetable.Timetable_details;

import app.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class TimetableRequest extends StringRequest {
    public final Timetable_details timetable;

    public TimetableRequest(Timetable_details timetable, int post, String url, Response.Listener listener,
                     Response.ErrorListener errorListener) {
        super(post, url, listener, errorListener);
        this.timetable = timetable;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", CommonUtils.subdomain);
        params.put("student_id", timetable.userId);
        params.put("day", timetable.day);
        return params;
    }
}
