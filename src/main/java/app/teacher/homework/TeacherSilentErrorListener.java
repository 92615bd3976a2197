/*
 * Error callback that drops every failure: the adapter argument is not kept and the handler is
 * empty, so nothing on screen changes.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

/**
 * Ignores request errors.
 */

public class TeacherSilentErrorListener implements Response.ErrorListener {


    public TeacherSilentErrorListener(Homework_teacher.HomeworkAdapter listState) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
