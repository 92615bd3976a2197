/*
 * Handles the reply to the class-list request for Reportcard_teacher. It closes the shared
 * progress dialog, reads the JSON "class" array into ClassItem entries and appends them to
 * activity.classes. It then binds that list to the class spinner through an ArrayAdapter. New
 * entries are added after whatever the list already holds, so items from earlier replies stay in
 * the spinner.
 */
package app.teacher.reportcard.network;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.rating.AppConfig;
import app.model2.ClassItem;

import com.android.volley.Response;

public class ClassListResponseListener implements Response.Listener {
    public final Reportcard_teacher activity;

    public ClassListResponseListener(Reportcard_teacher activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        // The dialog is dismissed before parsing, so it closes even when the reply is malformed
        // and the catch runs.
        AppConfig.progressDialog.dismiss();
        Log.i("dashboard_imagee", res);
        try {
            JSONObject json = new JSONObject(res);
            // optBoolean returns false when "error" is absent, so a reply without that key counts
            // as success. With "error": true nothing is added and no message is shown.
            if (!json.optBoolean("error")) {
                JSONArray jsonArray = json.getJSONArray("class");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element gives null here and the following optString throws. The
                    // catch then ends the loop, and items added before it stay in the list without
                    // an adapter being set.
                    JSONObject object = jsonArray.optJSONObject(i);
                    String id = object.optString("id");
                    String name = object.optString("class");
                    activity.classes.add(new ClassItem(id, name));
                }
                // The adapter is attached only when the list holds at least one entry, so an empty
                // array on a fresh screen leaves the spinner unchanged.
                if (activity.classes.size() > 0) {
                    ArrayAdapter<ClassItem> adapter = new ArrayAdapter<>(activity.context,
                            android.R.layout.simple_spinner_dropdown_item, activity.classes);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.classSpinner.setAdapter(adapter);
                }
            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Failed to parse class list reply", e);
        }
    }
}
