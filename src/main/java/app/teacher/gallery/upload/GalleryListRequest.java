package app.teacher.gallery.upload;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.PhotoCategorywiseTeacher;

import app.rating.AppConfig;
import f.a.b.o_2;

import java.util.HashMap;
import java.util.Map;

public class GalleryListRequest extends f.a.b.u.i {
    public final PhotoCategorywiseTeacher teacher;

    public GalleryListRequest(PhotoCategorywiseTeacher activity, int method,
                           String url, o_2.b_2<String> responseListener,
                           o_2.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        teacher = activity;
    }

    /**
     * Returns subdomain, the activity's gallery slug and status "approved". teacher.slug is read
     * each time this is called, not at construction.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("gallery_slug",teacher.slug);
        params.put("status","approved");

        return params;
    }
}
