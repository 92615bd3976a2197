package app.exam.addonline;

import android.widget.Toast;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failure to load the subject list clears the shared progress dialog and shows one generic message.
 */
public class SilentErrorListener implements Response.ErrorListener {
    public final UpdateExamFragment host;

    public SilentErrorListener(UpdateExamFragment fragment) {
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
