/*
 * Handles the reply to a homework submission. It closes the progress dialog and re-enables the
 * submit button. When the "error" flag is false it opens the Homework_teacher screen and finishes
 * the current one. A true flag leaves the form open with no message, and a reply that is not JSON
 * is logged and reported with a long toast.
 */
package app.teacher.homework;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.jaldarix.greenappsolution.Teacher.Create_homework;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import org.json.JSONObject;

import app.rating.AppConfig;

public class SubmitHomeworkListener implements Response.Listener {

    public final Create_homework activity;

    public SubmitHomeworkListener(Create_homework activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        AppConfig.progressDialog.dismiss();
        activity.submitButton.setText("SUBMIT");
        activity.submitButton.setEnabled(true);
        Log.i("dashboard_imagee", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean    is_error = jsonObject.optBoolean("error");
            // optBoolean returns false for a missing key, so a JSON reply without "error" also
            // navigates away.
            if (is_error == false) {
                Intent inti = new Intent(activity.getApplicationContext(), Homework_teacher.class);
                activity.startActivity(inti);
                activity.finish();
            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Unreadable submit reply", e);
            Toast.makeText(activity, "Could not confirm that the homework was saved", Toast.LENGTH_LONG).show();
        }

    }
}
