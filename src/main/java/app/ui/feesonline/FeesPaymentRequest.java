/*
 * A Volley string request that posts fee payment details taken from the activity and from
 * PaymentSummaryAdapter's static titles and amounts. Volley calls getParams when it builds the
 * body, not when the request is created. The activity's studentId, responseKeys and
 * responseValues, and the adapter's lists, must therefore be filled before the request is sent.
 */
package app.ui.feesonline;

import com.jaldarix.greenappsolution.Parent.ui.feesonline.FeesOnlinepaymentActivity;

import app.rating.AppConfig;
import app.school.adapters.PaymentSummaryAdapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class FeesPaymentRequest extends StringRequest {

    public final FeesOnlinepaymentActivity activity;

    public FeesPaymentRequest(FeesOnlinepaymentActivity activity, int method, String url,
                       Response.Listener listener, Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("student_id", activity.studentId);
        params.put("subdomain", AppConfig.subdomain);
        // Each of these four values is sent as its toString text in a single form field.
        params.put("keys", activity.responseKeys.toString());
        params.put("values", activity.responseValues.toString());
        params.put("fee_ids", PaymentSummaryAdapter.titles.toString());
        params.put("amount", PaymentSummaryAdapter.amounts.toString());
        return params;
    }
}
