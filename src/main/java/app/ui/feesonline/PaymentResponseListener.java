/*
 * Handles the payment request's reply: it closes the shared progress dialog, logs the body, and
 * shows a success toast only when the JSON error flag is false.
 */
package app.ui.feesonline;

import android.util.Log;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.ui.feesonline.FeesOnlinepaymentActivity;

import app.rating.AppConfig;

import com.android.volley.Response;

import org.json.JSONObject;

public class PaymentResponseListener implements Response.Listener {

    public final FeesOnlinepaymentActivity activity;

    public PaymentResponseListener(FeesOnlinepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        AppConfig.progressDialog.dismiss();
        Log.i("fetchdetail2",response);

        try {
            JSONObject jsonObj = new JSONObject(response);
            // getBoolean throws when error is missing or not boolean-like, so such a body, like
            // malformed JSON, only prints a stack trace; error true ends silently.
            boolean isError = jsonObj.getBoolean("error");
            if (!isError)
                Toast.makeText(activity.context, "Data saved Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
