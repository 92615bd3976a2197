/*
 * Error listener for the homework list adapter that drops every Volley error without feedback; the
 * adapter argument is not stored.
 */
package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class IgnoreErrorListener implements Response.ErrorListener {
    public IgnoreErrorListener(Homework_teacher.HomeworkAdapter homeworkAdapter){
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
