/*
 * Parses a subject list reply for a homework row and appends each subject to the adapter's
 * subjects list. When that list has entries, it binds the list to the given spinner.
 */
package app.teacher.homework;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.SubjectItem;
import app.rating.AppConfig;

import com.android.volley.Response;

public class SubjectResponseListener implements Response.Listener {
    public final Homework_teacher.HomeworkAdapter holder;
    public final Spinner spinner;

    public SubjectResponseListener(Homework_teacher.HomeworkAdapter homeworkAdapter, Spinner sp) {
        holder = homeworkAdapter;
        spinner = sp;
    }

    @Override
    public void onResponse(Object response) {
        String resp = (String) response;
        // Closed before parsing, so the dialog goes away even when the reply cannot be read.
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee", resp);
        try {
            JSONObject jsonObject = new JSONObject(resp);
            boolean errorFlag = jsonObject.optBoolean("error");
            if (errorFlag == false) {
                JSONArray subjectArray = jsonObject.getJSONArray("subject");
                for (int i = 0; i < subjectArray.length(); i++) {
                    JSONObject jsonobject = subjectArray.optJSONObject(i);
                    String sub_id = jsonobject.optString("id");
                    // Display text comes from subject_name; a missing field becomes an empty
                    // string through optString.
                    String subject = jsonobject.optString("subject_name");
                    // Appends without clearing, so the list grows with each reply handled.
                    holder.subjects.add(new SubjectItem(sub_id, subject));
                }

                // With no subjects, the spinner keeps its previous adapter.
                if (holder.subjects.size()>0) {
                ArrayAdapter arrayAdapter = new ArrayAdapter(holder.homeworkTeacher.context, android.R.layout.simple_spinner_dropdown_item, holder.subjects);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(arrayAdapter);
            }}
        }catch (Exception e)
        {
            // Parse failures are logged only, and the user sees no message.
            Log.e("dashboard_imagee", "Failed to parse subject reply", e);

        }
    }
}
