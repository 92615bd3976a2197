/*
 * Marks a gallery as rejected from Approve_rejectadminActivity. Unlike ApproveRequest, which takes
 * the status from the activity, this always sends "rejected", together with the shared subdomain
 * and the activity's slug read when Volley builds the body.
 */
package gallery.admin.network;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class RejectImageRequest extends StringRequest {
    public final Approve_rejectadminActivity activity;

    public RejectImageRequest(Approve_rejectadminActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("gallery_slug", activity.slug);
        params.put("status","rejected");
        return params;
    }
}
