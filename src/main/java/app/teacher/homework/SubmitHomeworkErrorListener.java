/*
 * When submitting fails, resets the submit button's label, enables it again for another attempt
 * and closes the shared progress dialog; no message is shown.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldarix.greenappsolution.Teacher.Create_homework;

import app.rating.AppConfig;

public class SubmitHomeworkErrorListener implements Response.ErrorListener {

    public final Create_homework activity;

    public SubmitHomeworkErrorListener(Create_homework activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.submitButton.setText("SUBMIT");
        activity.submitButton.setEnabled(true);
        AppConfig.progressDialog.dismiss();
    }
}
