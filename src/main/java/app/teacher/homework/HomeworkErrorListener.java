/*
 * On a failed homework request, closes the shared progress dialog and toasts a generic message
 * using the screen's context.
 */
package app.teacher.homework;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HomeworkErrorListener implements Response.ErrorListener {
    public final Homework_teacher screen;

    public HomeworkErrorListener(Homework_teacher activity) {
        screen = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both steps share one try, so if dismiss throws, the toast is skipped and the error is
        // swallowed.
        try {
            AppConfig.progressDialog.dismiss();
            Toast.makeText(screen.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
