/*
 * Handles a failed request from UpdateExamFragment by dismissing the shared progress dialog and
 * showing one generic toast. An exception from either step is swallowed.
 */
package app.exam.addonline;

import android.widget.Toast;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class UpdateErrorListener implements Response.ErrorListener {
    public final UpdateExamFragment host;

    public UpdateErrorListener(UpdateExamFragment fragment) {
        host = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            AppConfig.progressDialog.dismiss();
            Toast.makeText(host.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
