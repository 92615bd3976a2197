package app.ui.feesonline;

import com.jaldarix.greenappsolution.Parent.ui.feesonline.FeesOnlinepaymentActivity;

import app.rating.AppConfig;
import app.school.adapters.PaymentSummaryAdapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class FeesPaymentRequest extends StringRequest {

    public final FeesOnlinepaymentActivity fragment;

    public FeesPaymentRequest(FeesOnlinepaymentActivity frag, int method, String url,
                       Response.Listener listener, Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);
        fragment = frag;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("student_id", fragment.studentId);
        params.put("subdomain", AppConfig.subdomain);
        params.put("keys", fragment.responseKeys.toString());
        params.put("values", fragment.responseValues.toString());
        params.put("fee_ids", PaymentSummaryAdapter.titles.toString());
        params.put("amount", PaymentSummaryAdapter.amounts.toString());
        return params;
    }
}
