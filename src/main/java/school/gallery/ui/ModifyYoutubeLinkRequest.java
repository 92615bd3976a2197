/*
 * A Volley string request carrying the form fields for editing a YouTube link. These are the
 * subdomain, the faculty id and academic session read from YoutubeAdapter, and the new link text,
 * link id and title given to the constructor. YoutubeAdapter.showEditDialog builds it from the
 * edit dialog's fields and queues it.
 */
package school.gallery.ui;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

public class ModifyYoutubeLinkRequest extends StringRequest {
    public final YoutubeAdapter adapter;

    public ModifyYoutubeLinkRequest(YoutubeAdapter adapter,
     int method, String url,
     Response.Listener listener,
     Response.ErrorListener errorListener,
     String links,
     String linkId,
     String title) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.links = links;
        this.linkId = linkId;
        this.title = title;
    }

    public final String links;
    public final String linkId;
    public final String title;

    // Parameters sent with the modify request
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("subdomain", AppConfig.subdomain);
        params.put("faculty_id", this.adapter.facultyId);
        // The link and title are sent exactly as typed; only the emptiness check in showEditDialog
        // trims them.
        params.put("links", this.links);
        params.put("link_id", this.linkId);
        params.put("academic_session", this.adapter.academicSession);
        params.put("title", this.title);
        return params;
    }
}
