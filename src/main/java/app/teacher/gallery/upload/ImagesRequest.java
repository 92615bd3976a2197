/*
 * A string request for one gallery category's images. Its form parameters carry the AppConfig
 * subdomain and the slug taken from the Approve_images_teacher screen. The listeners passed to the
 * constructor receive the outcome.
 */
package app.teacher.gallery.upload;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.Approve_images_teacher;

import app.rating.AppConfig;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class ImagesRequest extends StringRequest {
    public final Approve_images_teacher activity;

    @Override
    public Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("subdomain", AppConfig.subdomain);
        // The slug is read from the screen when Volley builds the body at send time, so it must
        // already be set by then.
        hashMap.put("gallery_categories_slug", activity.slug);
        return hashMap;
    }

    public ImagesRequest(Approve_images_teacher approve_images_teacher, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        // The screen is stored after the super call because getParams needs it later.
        activity = approve_images_teacher;
    }
}
