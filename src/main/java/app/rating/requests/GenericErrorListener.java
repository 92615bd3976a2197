/*
 * Volley error callback that closes the shared progress dialog in AppConfig and shows a short
 * generic failure toast. It does not look at the error type.
 */
package app.rating.requests;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import app.rating.AppConfig;
import com.android.volley.Response;

import com.android.volley.VolleyError;

public class GenericErrorListener implements Response.ErrorListener {

    public final Parent_dashboard dashboard;

    public GenericErrorListener(Parent_dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed first so the spinner does not stay open after a failed request.
        AppConfig.progressDialog.dismiss();
        Toast.makeText(this.dashboard.getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
    }

}
