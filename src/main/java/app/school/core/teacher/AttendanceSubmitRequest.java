package app.school.core.teacher;

import android.text.TextUtils;

import com.jaldarix.greenappsolution.Teacher.Verify_mark_attendance;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Posts one section's attendance for today: the absent students' ids and names, comma separated
 * and in the same order. Everyone in the section not listed is present.
 */
public class AttendanceSubmitRequest extends StringRequest {

    public final Verify_mark_attendance activity;

    public AttendanceSubmitRequest(Verify_mark_attendance activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    /**
     * The lists are read when the request is sent, after the submit tap has rebuilt them.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("faculty_id", activity.username);
        params.put("section_id", activity.sectionId);
        params.put("academic_session", activity.sesId);
        params.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        params.put("absent_ids", TextUtils.join(",", activity.absentIds));
        params.put("absent_names", TextUtils.join(",", activity.absentNames));
        return params;
    }
}
