/*
 * Turns a timetable reply into rows on a Timetable_details screen. It closes the shared progress
 * dialog, parses the JSON, appends one TimetableItem per entry of the "timetable" array to the
 * screen's timetableItems list and sets a TimetableAdapter on timelineList; it shows noRecordText
 * instead when the reply flags an error, yields no rows or cannot be parsed.
 */
package app.ui.timetable;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.jaldarix.greenappsolution.Parent.ui.timetable.Timetable_details;

import app.CommonUtils;
import app.model.TimetableItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimetableResponseListener implements Response.Listener {
    public final Timetable_details activity;

    public TimetableResponseListener(Timetable_details activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String stringResponse = (String) response;
        CommonUtils.progressDialog.dismiss();
        Log.i("mydetail", stringResponse);
        try {
            JSONObject json = new JSONObject(stringResponse);
            // optBoolean gives false for a missing "error" key, so such a reply goes on to read
            // the array.
            boolean error = json.optBoolean("error");
            if (!error) {
                JSONArray jArray = json.getJSONArray("timetable");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject object = jArray.getJSONObject(i);
                    // optString yields an empty string for a missing field, so an entry lacking,
                    // for example, "teacher" still becomes a row with an empty teacher instead of
                    // ending the loop.
                    String day = object.optString("day");
                    String periods = object.optString("period");
                    String startTime = object.optString("start_time");
                    String endTime = object.optString("end_time");
                    String subject = object.optString("subject_name");
                    String teacher = object.optString("teacher");
                    String gender = object.optString("gender");

                    // Rows are appended to the screen's existing list, so the size check below
                    // also counts any rows already there.
                    activity.timetableItems.add(new TimetableItem(day, periods, startTime, endTime,
                            subject, teacher, gender));
                }
                if (activity.timetableItems.size() > 0) {
                    activity.noRecordText.setVisibility(View.GONE);
                    // TimetableAdapter is an inner class of Timetable_details, hence the
                    // activity.new form to bind it to this screen.
                    activity.timelineList.setAdapter(activity.new TimetableAdapter(activity.timetableItems));
                } else
                    activity.noRecordText.setVisibility(View.VISIBLE);
            } else {

                activity.noRecordText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("mydetail", "Could not read timetable response", e);
            activity.noRecordText.setVisibility(View.VISIBLE);

        }
    }
}
