/*
 * Volley success callback for the class list. It dismisses the shared progress dialog and parses
 * the reply. Each entry of the "class" array becomes a ClassItem on the adapter's classes list,
 * and a non-empty list gets a dropdown adapter on the spinner. Unreadable replies are logged and
 * reported with a toast.
 */
package app.teacher.homework;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Response;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.rating.AppConfig;
import app.model2.ClassItem;

public class ClassListResponseListener implements Response.Listener {

    public final Homework_teacher.HomeworkAdapter listState;
    public final Spinner classSpinner;

    public ClassListResponseListener(Homework_teacher.HomeworkAdapter listState, Spinner classSpinner) {
        this.listState = listState;
        this.classSpinner = classSpinner;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        String id;
        String section;
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optBoolean yields false when "error" is absent, so a reply without that key is
            // treated as success.
            boolean is_error = jsonObject.optBoolean("error");
            if (!is_error) {
                JSONArray stu = jsonObject.getJSONArray("class");
                for (int j = 0; j < stu.length(); j++) {
                    JSONObject total = stu.optJSONObject(j);
                    // optString gives "" for a missing key, so an entry without "id" still becomes
                    // an item with an empty id.
                    id = total.optString("id");
                    section = total.optString("class");
                    // Items are added to whatever classes already holds; nothing here clears it
                    // first.
                    listState.classes.add(new ClassItem(id,section));
                }

                if(listState.classes.size()>0){
                    ArrayAdapter<ClassItem> dataAdapter = new ArrayAdapter<>(listState.homeworkTeacher.context,
                            android.R.layout.simple_spinner_dropdown_item,listState.classes);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    classSpinner.setAdapter(dataAdapter);
                }
            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Could not read class list", e);
            Toast.makeText(listState.homeworkTeacher.context, "Could not load classes", Toast.LENGTH_SHORT).show();
        }

    }
}
