/*
 * Drops failures entirely: the activity argument is not kept, and the empty handler leaves the
 * button and any dialog as they were.
 */
package app.teacher.homework;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldarix.greenappsolution.Teacher.Create_homework;

/**
 * Ignores request errors.
 */

public class CreateHomeworkSilentErrorListener implements Response.ErrorListener {


    public CreateHomeworkSilentErrorListener(Create_homework activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
