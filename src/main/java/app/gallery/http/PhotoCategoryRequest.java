/*
 * Supplies the form fields for a category's photo request: the shared subdomain, the activity's
 * slug and a fixed status value.
 */
package app.gallery.http;

import app.school.main.CommonUtils;

import com.jaldarix.greenappsolution.Parent.ui.gallery.PhotoCategorywiseStudent;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class PhotoCategoryRequest extends StringRequest {
    public final PhotoCategorywiseStudent activity;

    public PhotoCategoryRequest(PhotoCategorywiseStudent activity, int method, String requestURL, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, requestURL, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> param = new HashMap<>();
        param.put("subdomain", CommonUtils.subdomain);
        // Read when Volley encodes the body, so the slug must be set on the activity before the
        // request is queued.
        param.put("gallery_slug", activity.slug);
        param.put("status", "approved");

        return param;
    }
}
