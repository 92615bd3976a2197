package app.exam.addonline;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failures are dropped here. This listener neither dismisses the progress dialog nor tells the
 * user.
 */
public class QuietErrorListener implements Response.ErrorListener {
    public QuietErrorListener(UpdateExamFragment fragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
