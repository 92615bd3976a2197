/*
 * A Volley string request that posts the form fields the delete endpoint needs: the subdomain from
 * AppConfig, the faculty id held by YoutubeAdapter, and the id of the link to delete.
 */
package school.gallery.ui;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class DeleteYoutubeRequest extends StringRequest {
    public final YoutubeAdapter adapter;

    public DeleteYoutubeRequest(YoutubeAdapter adapter,
     int method,
     String url,
     Response.Listener listener,
     Response.ErrorListener errorListener,
     String linkId) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.linkId = linkId;
    }

    public final String linkId;

    // Parameters sent with the delete request
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("subdomain", AppConfig.subdomain);
        // facultyId is read when Volley asks for the request body, so it carries the value the
        // adapter loaded from preferences in onCreateViewHolder.
        params.put("faculty_id", this.adapter.facultyId);
        params.put("link_id", this.linkId);
        return params;
    }
}
