/*
 * On any request failure, only the shared AppConfig progress dialog is dismissed, and the
 * constructor argument is not kept.
 */
package app.exam.addonline;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorDismissListener implements Response.ErrorListener {
    public ErrorDismissListener(ExamTeachBottomSheet examTeachBottomSheet) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppConfig.progressDialog.dismiss();
    }
}
