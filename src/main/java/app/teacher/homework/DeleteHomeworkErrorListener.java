/*
 * On a failed delete, closes the shared progress dialog and shows a generic toast.
 */
package app.teacher.homework;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import app.rating.AppConfig;

public class DeleteHomeworkErrorListener implements Response.ErrorListener {

    public final Homework_teacher.HomeworkAdapter listState;

    public DeleteHomeworkErrorListener(Homework_teacher.HomeworkAdapter listState) {
        this.listState = listState;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any exception from the dismiss or the toast is swallowed, so this callback never throws
        // back into Volley.
        try {
            AppConfig.progressDialog.dismiss();
            Toast.makeText(listState.homeworkTeacher.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
