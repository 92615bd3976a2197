/*
 * Builds the form POST body for fetching one gallery category's images, taking the slug from the
 * activity when Volley asks for parameters.
 */
package app.gallery.http;

import app.school.main.CommonUtils;

import com.jaldarix.greenappsolution.Parent.ui.gallery.Approve_images_student;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ApproveImagesRequest extends StringRequest {
    public final Approve_images_student activity;

    public ApproveImagesRequest(Approve_images_student activity, int method, String requestURL, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, requestURL, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        // Read each time Volley encodes the body, so activity.slug must be set before the request
        // is queued; subdomain comes from CommonUtils.
        Map<String, String> param = new HashMap<>();
        param.put("subdomain", CommonUtils.subdomain);
        param.put("gallery_categories_slug", activity.slug);

        return param;
    }
}
