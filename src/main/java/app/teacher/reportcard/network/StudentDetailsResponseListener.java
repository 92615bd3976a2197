/*
 * Fills the student-details screen from the server reply. After closing the shared progress
 * dialog, it reads the "assessment" array into Record entries of subject, mark and total marks and
 * appends them to activity.items. It then creates a new AssessmentAdapter and attaches it to the
 * details list. Unlike the other list listeners, a parse failure here also shows a short toast.
 */
package app.teacher.reportcard.network;

import android.util.Log;
import android.widget.Toast;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_studetailsteacher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.rating.AppConfig;
import school.gallery.ui.AssessmentAdapter;
import app.model2.Record;

import com.android.volley.Response;

public class StudentDetailsResponseListener implements Response.Listener {
    public final Reportcard_studetailsteacher activity;

    public StudentDetailsResponseListener(Reportcard_studetailsteacher activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        AppConfig.progressDialog.dismiss();
        Log.i("response", res);
        try {
            JSONObject json = new JSONObject(res);
            // A missing "error" key counts as success. With "error": true the method ends
            // silently, with no toast.
            if (!json.optBoolean("error")) {
                JSONArray jsonArray = json.getJSONArray("assessment");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element gives null, the next line throws and the catch shows
                    // the toast. Records added before it stay in items.
                    JSONObject object = jsonArray.optJSONObject(i);
                    String subAssessment = object.optString("subject");
                    String mark = object.optString("mark");
                    String maxMark = object.optString("total_marks");
                    activity.items.add(new Record(subAssessment, mark, maxMark));
                }
                // A fresh adapter replaces activity.adapter on each successful reply but wraps the
                // same items list, so records from earlier replies appear beside the new ones.
                if (activity.items.size() > 0) {
                    activity.adapter = new AssessmentAdapter(activity.context,
                            R.layout.markdetailsteach_ui, activity.items);
                    activity.detailsList.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("response", "Unable to read assessment details", e);
            Toast.makeText(activity.context, "Unable to load details", Toast.LENGTH_SHORT).show();
        }
    }
}
