/*
 * Request body for changing the status of a gallery on Approve_rejectadminActivity. getParams
 * sends the shared subdomain with the activity's slug and status, both read when Volley builds the
 * body. The status field must therefore be set before the request is sent for the chosen value to
 * go out.
 */
package gallery.admin.network;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class ApproveRequest extends StringRequest {
    public final Approve_rejectadminActivity activity;

    public ApproveRequest(Approve_rejectadminActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("gallery_slug", activity.slug);
        params.put("status",activity.status);
        return params;
    }
}
