/*
 * Swallows every request error without any visible effect.
 */
package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SilentErrorListener implements Response.ErrorListener {

    public SilentErrorListener(PushnotificationActivity activity) {
    }

    /**
     * Empty on purpose in effect: the progress dialog is not dismissed, and the user gets no
     * message.
     */
    @Override
    public void onErrorResponse(VolleyError apiError) {

    }
}
