package app.ui.profile;

import com.jaldarix.greenappsolution.admin.ui.Profile.SendFragment;

import app.rating.AppConfig;

import f.a.b.o_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Notice list request posting a single form parameter.
 */
public class NoticeRequest extends f.a.b.u.i {
    public NoticeRequest(SendFragment sendFragment, int i, String str, o_2.b_2 responseListener, o_2.a_2 errorListener) {
        super(i, str, responseListener, errorListener);
    }

    @Override
    public Map<String, String> c() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("subdomain", AppConfig.subdomain);
        return hashMap;
    }
}
