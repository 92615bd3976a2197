/*
 * Reply handler for a homework submission that closes the progress dialog and restores the submit
 * button. When the JSON "error" flag is false it starts Homework_teacher and finishes the form. A
 * true flag keeps the form open without any message, and unreadable replies are logged with a long
 * toast.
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

public class SubmitHomeworkResponseListener implements Response.Listener {

    public final Create_homework activity;

    public SubmitHomeworkResponseListener(Create_homework activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        AppConfig.progressDialog.dismiss();
        // The button is reset before parsing, so it is usable again whatever the reply holds.
        activity.submitButton.setText("SUBMIT");
        activity.submitButton.setEnabled(true);
        Log.i("dashboard_imagee", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean    is_error = jsonObject.optBoolean("error");
            if (!is_error) {
                Intent inti = new Intent(activity.getApplicationContext(), Homework_teacher.class);
                activity.startActivity(inti);
                activity.finish();
            }
        } catch (Exception e) {
            Log.e("dashboard_imagee", "Could not read submit reply", e);
            Toast.makeText(activity, "Could not confirm the homework was submitted", Toast.LENGTH_LONG).show();
        }
    }
}
