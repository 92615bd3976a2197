/*
 * Handles a failed payment request by closing the shared progress dialog and showing a generic
 * toast through the activity's application context.
 */
package app.ui.feesonline;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.ui.feesonline.FeesOnlinepaymentActivity;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class PaymentErrorListener implements Response.ErrorListener {

    public final FeesOnlinepaymentActivity activity;

    public PaymentErrorListener(FeesOnlinepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppConfig.progressDialog.dismiss();
        // Any exception from building or showing the toast is swallowed, and the dialog has
        // already been closed by then.
        try {
            Toast.makeText(activity.getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e)
        {

        }
    }
}
