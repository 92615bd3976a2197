package app.teacher.gallery.upload;

import app.rating.AppConfig;
import f.a.b.o_2;

import java.util.HashMap;
import java.util.Map;

public class CategoriesRequest extends f.a.b.u.i {
    @Override
    public Map<String, String> c() {
        HashMap hashMap = new HashMap();
        hashMap.put("subdomain", AppConfig.subdomain);
        return hashMap;
    }

    public CategoriesRequest(PhotoUploadSheet fragment, int i, String str, o_2.b_2 responseListener, o_2.a_2 errorListener) {
        super(i, str, responseListener, errorListener);
    }
}
