/*
 * Turns a timetable response into rows on the teacher timetable screen. It closes the progress
 * dialog and parses the JSON body. When the error flag is false, each element of the timetable
 * array becomes a TimetableEntry appended to the activity's timetableItems. A non-empty list gets
 * a new TimetableAdapter on the recycler and hides the no-record text. An empty list, a true error
 * flag or any parse failure shows that text instead.
 */
package app.teacher.timetable;

import android.util.Log;
import android.view.View;

import com.jaldarix.greenappsolution.Teacher.ui.timetable.Timetable_detailsteacher;

import app.rating.AppConfig;
import app.model2.TimetableEntry;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimetableResponseListener implements Response.Listener {

    public final Timetable_detailsteacher activity;

    public TimetableResponseListener(Timetable_detailsteacher activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response_event) {

        String resultResponse = (String) response_event;
        AppConfig.progressDialog.dismiss();
        Log.i("mydetail", resultResponse);

        try {
            JSONObject jObj = new JSONObject(resultResponse);
            // optBoolean returns false when "error" is missing or not a boolean, so a body without
            // the flag is treated as success.
            boolean error = jObj.optBoolean("error");

            if (!error) {

                // A missing "timetable" key throws here. The catch below logs it, so no
                // adapter is set and the no-record text is shown.
                JSONArray subjectDetailsJSONArray = jObj.getJSONArray("timetable");

                for (int i = 0; i < subjectDetailsJSONArray.length(); i++) {


                    // getJSONObject throws if an element isn't an object, which ends the loop in
                    // the catch; entries added before that stay in the list, but no adapter is
                    // set.
                    JSONObject entryObject = subjectDetailsJSONArray.getJSONObject(i);

                    String day = entryObject.optString("day");
                    String period = entryObject.optString("period");
                    String startTime = entryObject.optString("start_time");
                    String endTime = entryObject.optString("end_time");
                    String subjectName = entryObject.optString("subject_name");
                    String teacher = entryObject.optString("teacher");
                    // The image URL argument is filled from the "gender" key.
                    String imageUrl = entryObject.optString("gender");

                    TimetableEntry entry = new TimetableEntry(day, period, startTime, endTime, subjectName, teacher, imageUrl);
                    // Entries are appended without clearing first, so the list keeps what it held
                    // before and the size check below counts those entries too.
                    activity.timetableItems.add(entry);

                }

                if (activity.timetableItems.size() > 0) {

                    activity.noRecordText.setVisibility(View.GONE);

                    Timetable_detailsteacher.TimetableAdapter adapter = activity.new TimetableAdapter(activity.timetableItems);
                    activity.timetableRecycler.setAdapter(adapter);
                } else {
                    activity.noRecordText.setVisibility(View.VISIBLE);
                }


            } else {
                activity.noRecordText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("mydetail", "Timetable response could not be read", e);
            activity.noRecordText.setVisibility(View.VISIBLE);
        }

    }
}
