package gallery.admin.network;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotoCategorywiseAdmin;

import java.util.HashMap;
import java.util.Map;

public class PhotoCategoryRequest extends f.a.b.u.i {
    public final PhotoCategorywiseAdmin activity;

    public PhotoCategoryRequest(PhotoCategorywiseAdmin activity, int method, String url, f.a.b.o_2.b_2 listener, f.a.b.o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;

    }

    /**
     * Fields are rebuilt on each call from the activity's current slug, and status is always sent
     * as approved.
     */
    @Override
    public Map<String, String> c() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("gallery_slug", activity.slug);
        params.put("status", "approved");
        return params;
    }
}
