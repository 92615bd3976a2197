/*
 * Reports the result of a homework update. It closes the progress dialog, parses the reply's error
 * flag and shows matching text both as a toast and as a snackbar on the given view.
 */
package app.teacher.homework;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import app.rating.AppConfig;

import com.android.volley.Response;

public class HomeworkUpdateResponseListener implements Response.Listener {
    public final Homework_teacher screen;
    public final View anchorView;

    public HomeworkUpdateResponseListener(Homework_teacher homeworkTeacher, View layout) {
        screen = homeworkTeacher;
        this.anchorView = layout;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            // Inside the try, so a failing dismiss goes to the catch and shows the retry toast.
            AppConfig.progressDialog.dismiss();
            Log.i("Response", responseStr);
            JSONObject jsonObject = new JSONObject(responseStr);
            // optBoolean yields false when the flag is missing, which counts as success.
            boolean error = jsonObject.optBoolean("error");

            if (error == false) {
                Toast.makeText(screen.context, "Updated Successfully", Toast.LENGTH_SHORT).show();

                Snackbar snackBar = Snackbar.make(anchorView, "Update Successfully", Snackbar.LENGTH_LONG);
                // Empty text with a null listener hides the action button, so only the message
                // shows.
                snackBar.setAction("", null);
                snackBar.show();
            } else if (error == true) {

                Toast.makeText(screen.context, "Please Try Again", Toast.LENGTH_SHORT).show();

                Snackbar snackBar = Snackbar.make(anchorView, "Please Try Again", Snackbar.LENGTH_LONG);
                snackBar.setAction("", null);
                snackBar.show();
            }
        } catch (Exception e) {
            Log.e("Response", "Homework update reply could not be handled", e);
            // Bad JSON gets the same retry toast but no snackbar.
            Toast.makeText(screen.context, "Please Try Again", Toast.LENGTH_SHORT).show();
        }
    }
}
