/*
 * Sends a set of gallery ids, passed to the constructor, from Approve_rejectadminActivity. The ids
 * go along with the activity's slug and the shared subdomain, all read when Volley builds the form
 * body, so the list must be filled before the request is sent.
 */
package gallery.admin.network;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class GalleryImagesRequest extends StringRequest {
    public final Approve_rejectadminActivity activity;
    public final ArrayList items;

    public GalleryImagesRequest(Approve_rejectadminActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener,ArrayList items) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.items = items;

    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("subdomain", AppConfig.subdomain);
        params.put("gallery_slug", activity.slug);
        // ArrayList.toString joins elements in brackets, so ids 12 and 15 are sent as "[12, 15]"
        // and an empty list as "[]".
        params.put("gallery_id",items.toString());
        return params;
    }
}
