/*
 * A Volley error listener that ignores every failure and keeps no reference to the fragment it
 * receives.
 */
package app.exam.answersheet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener {
    EmptyErrorListener(ExamViewFragment examViewFragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
