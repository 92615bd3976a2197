/*
 * Builds the student mark list for Reportcardstulist_teacher from the server reply. It closes the
 * shared progress dialog and turns each "assessment" element into a StudentMark of name, obtained
 * mark, maximum mark and student id. These are appended to activity.students, and a new
 * StudentMarkAdapter is installed on the student list. The adapter also receives the activity's
 * termId and assessmentId.
 */
package app.teacher.reportcard.network;

import android.util.Log;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcardstulist_teacher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.rating.AppConfig;
import school.gallery.ui.StudentMarkAdapter;
import app.model2.StudentMark;

import com.android.volley.Response;

public class StudentListResponseListener implements Response.Listener {
    public final Reportcardstulist_teacher activity;

    public StudentListResponseListener(Reportcardstulist_teacher activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        AppConfig.progressDialog.dismiss();
        Log.i("response", res);
        try {
            JSONObject json = new JSONObject(res);
            // An absent "error" key counts as success. A true value skips parsing and shows no
            // message, and a parse failure is only logged.
            if (!json.optBoolean("error")) {
                JSONArray jsonArray = json.getJSONArray("assessment");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element yields null here, so the next optString throws and the
                    // catch ends processing before any adapter is set.
                    JSONObject object = jsonArray.optJSONObject(i);
                    String name = object.optString("name");
                    String mark = object.optString("obtained");
                    String maxMark = object.optString("max_mark");
                    String studentId = object.optString("student_id");
                    activity.students.add(new StudentMark(name, mark, maxMark, studentId));
                }
                if (activity.students.size() > 0) {
                    // The adapter is replaced on each successful reply but keeps the same growing
                    // students list, so entries from earlier replies stay listed.
                    activity.adapter = new StudentMarkAdapter(activity.context, R.layout.markdetailsteacher_ui,
                            activity.students, activity.termId, activity.assessmentId);
                    activity.studentList.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Log.e("response", "Could not read the student list reply", e);
        }
    }
}
