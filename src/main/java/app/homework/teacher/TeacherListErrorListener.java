/*
 * Failure callback for the teacher list request: it closes the shared loading dialog and shows a
 * generic toast.
 */
package app.homework.teacher;

import android.widget.Toast;

import com.jaldarix.greenappsolution.principal.homework.TeacherlistActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.rating.AppConfig;

public class TeacherListErrorListener implements Response.ErrorListener {
    public final TeacherlistActivity activity;

    public TeacherListErrorListener(TeacherlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed here as well as on success, so the loading dialog does not stay up after a
        // failed call.
        AppConfig.loadingDialog.dismiss();
        Toast.makeText(activity.context, "Something went wrong", Toast.LENGTH_SHORT).show();

    }
}
