/*
 * Volley string request for one category's photos, whose form body carries the app subdomain, the
 * category slug held by the teacher activity and a fixed approved status.
 */
package app.teacher.gallery.upload;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.PhotoCategorywiseTeacher;

import app.rating.AppConfig;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class GalleryListRequest extends StringRequest {
    public final PhotoCategorywiseTeacher teacher;

    public GalleryListRequest(PhotoCategorywiseTeacher activity, int method,
                           String url, Response.Listener<String> responseListener,
                           Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        teacher = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        // The slug is read when Volley builds the body at dispatch, not at construction, so
        // teacher.slug must be set before the request is queued.
        params.put("gallery_slug",teacher.slug);
        params.put("status","approved");

        return params;
    }
}
