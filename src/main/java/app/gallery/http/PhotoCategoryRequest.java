package app.gallery.http;

import app.school.main.CommonUtils;

import com.jaldarix.greenappsolution.Parent.ui.gallery.PhotoCategorywiseStudent;

import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

public class PhotoCategoryRequest extends i {
    public final PhotoCategorywiseStudent activity;

    public PhotoCategoryRequest(PhotoCategorywiseStudent activity, int method, String requestURL, o_2.b_2 responseListener, o_2.a_2 errorListener) {
        super(method, requestURL, responseListener, errorListener);
        this.activity = activity;
    }

    /**
     * Built fresh on each call, so the slug is whatever the activity holds at that moment.
     */
    @Override
    public Map<String, String> c() {
        Map<String, String> param = new HashMap<>();
        param.put("subdomain", CommonUtils.subdomain);
        param.put("gallery_slug", activity.slug);
        // Fixed value: only approved entries are requested, whatever the activity's state.
        param.put("status", "approved");

        return param;
    }
}
