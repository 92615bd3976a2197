/*
 * Error listener for the homework creation screen that ignores every Volley error; the screen
 * argument is not kept.
 */
package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Create_homework;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmptyErrorListener implements Response.ErrorListener {
    public EmptyErrorListener(Create_homework homework) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
