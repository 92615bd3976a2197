package gallery.admin.network;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;

import java.util.HashMap;
import java.util.Map;

public class ApproveRequest extends f.a.b.u.i {
    public final Approve_rejectadminActivity activity;

    public ApproveRequest(Approve_rejectadminActivity activity, int method, String url, f.a.b.o_2.b_2 listener, f.a.b.o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;

    }

    /**
     * Status comes from the activity when fields are built, unlike the requests that always send
     * approved or rejected.
     */
    @Override
    public Map<String, String> c() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("gallery_slug", activity.slug);
        params.put("status",activity.status);
        return params;
    }
}
