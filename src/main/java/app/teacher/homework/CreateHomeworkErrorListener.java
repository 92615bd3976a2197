/*
 * On a failed homework create request, puts the submit button back to its "SUBMIT" label and
 * enables it for another attempt. It shows no message and leaves the progress dialog alone.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldarix.greenappsolution.Teacher.Create_homework;

public class CreateHomeworkErrorListener implements Response.ErrorListener {

    public final Create_homework activity;

    public CreateHomeworkErrorListener(Create_homework activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.submitButton.setText("SUBMIT");
        activity.submitButton.setEnabled(true);
    }
}
