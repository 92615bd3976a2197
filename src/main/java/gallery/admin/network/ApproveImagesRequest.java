/*
 * Form parameters for the Approve_images_admin screen's request, read from the activity when
 * Volley builds the body: the shared subdomain and the activity's current slug, sent as
 * gallery_categories_slug. Volley sends these only for methods that carry a body, such as POST.
 */
package gallery.admin.network;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_images_admin;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class ApproveImagesRequest extends StringRequest {
    public final Approve_images_admin activity;

    public ApproveImagesRequest(Approve_images_admin activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("gallery_categories_slug", activity.slug);
        return params;
    }
}
