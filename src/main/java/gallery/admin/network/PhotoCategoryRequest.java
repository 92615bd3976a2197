/*
 * Request parameters for the PhotoCategorywiseAdmin screen: the shared subdomain, the activity's
 * slug read when Volley builds the body, and a status fixed to "approved". Only that status is
 * ever sent, whatever the screen's state.
 */
package gallery.admin.network;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotoCategorywiseAdmin;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class PhotoCategoryRequest extends StringRequest {
    public final PhotoCategorywiseAdmin activity;

    public PhotoCategoryRequest(PhotoCategorywiseAdmin activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;

    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("gallery_slug", activity.slug);
        params.put("status", "approved");
        return params;
    }
}
