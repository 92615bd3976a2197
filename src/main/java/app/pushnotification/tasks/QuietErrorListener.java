/*
 * Accepts request errors and discards them, with no toast, log or dialog change.
 */
package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class QuietErrorListener implements Response.ErrorListener {

    public QuietErrorListener(PushnotificationActivity activity) {
    }

    /**
     * Does nothing, so any progress dialog shown for the request stays open.
     */
    @Override
    public void onErrorResponse(VolleyError apiError) {

    }
}
