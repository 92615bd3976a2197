package app.teacher.timetable;

import com.jaldarix.greenappsolution.Teacher.ui.timetable.Timetable_detailsteacher;

import app.rating.AppConfig;

import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

/**
 * Timetable fetch for one day. The user and day come from the activity.
 */
public class TimetableRequest extends i {

    public final Timetable_detailsteacher activity;

    public TimetableRequest(Timetable_detailsteacher activity,
                            int method,
                            String url,
                            o_2.b_2 listener,
                            o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);

        this.activity = activity;

    }


    /**
     * Fields are read when this runs, so activity.day as it stands then is what gets sent. Returns
     * a new map on each call.
     */
    @Override
    public Map<String, String> c() {

        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("subdomain", AppConfig.subdomain);
        params1.put("student_id", activity.userId);
        params1.put("day", activity.day);

        return params1;

    }


}
