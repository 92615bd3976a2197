package app.teacher.gallery.upload;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.Approve_images_teacher;

import app.rating.AppConfig;
import f.a.b.o_2;

import java.util.HashMap;
import java.util.Map;

public class ImagesRequest extends f.a.b.u.i {
    public final Approve_images_teacher activity;

    /**
     * These are the parameters sent with the request. activity.slug is read each time this runs,
     * not when the request is built.
     */
    @Override
    public Map<String, String> c() {
        HashMap hashMap = new HashMap();
        hashMap.put("subdomain", AppConfig.subdomain);
        hashMap.put("gallery_categories_slug", activity.slug);
        return hashMap;
    }

    public ImagesRequest(Approve_images_teacher approve_images_teacher, int i, String str, o_2.b_2 responseListener, o_2.a_2 errorListener) {
        super(i, str, responseListener, errorListener);
        activity = approve_images_teacher;
    }
}
