/*
 * Fills the subject spinner of the Create_homework screen and closes the shared progress dialog.
 * Each "subject" array entry becomes a SubjectItem built from its "id" and "subject_name" and is
 * appended to the activity's subjectItems. When that list is non-empty, the spinner gets a
 * dropdown adapter over it. Parse failures are only logged.
 */
package app.teacher.homework;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.jaldarix.greenappsolution.Teacher.Create_homework;

import org.json.JSONArray;
import org.json.JSONObject;

import app.rating.AppConfig;
import app.model2.SubjectItem;

public class SubjectListResponseListener implements Response.Listener {

    public final Create_homework activity;

    public SubjectListResponseListener(Create_homework activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        String id;
        String subject;
        // The dialog is closed before parsing, so it goes away even when the reply is unreadable.
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean is_error = jsonObject.optBoolean("error");
            if (!is_error) {
                JSONArray stu = jsonObject.getJSONArray("subject");
                for (int j = 0; j < stu.length(); j++) {
                    JSONObject total = stu.optJSONObject(j);
                    id = total.optString("id");
                    subject = total.optString("subject_name");
                    // Items are appended and nothing here clears subjectItems first, so a second
                    // reply adds to the first.
                    activity.subjectItems.add(new SubjectItem(id,subject));
                }
                if(activity.subjectItems.size()>0){
                    ArrayAdapter<SubjectItem> dataAdapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_spinner_dropdown_item,activity.subjectItems);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.subjectSpinner.setAdapter(dataAdapter);
                }
            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Could not read subject list", e);
        }
    }
}
