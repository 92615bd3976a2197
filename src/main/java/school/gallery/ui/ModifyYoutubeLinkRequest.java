package school.gallery.ui;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

/**
 * Sends an edited title and link for the existing entry identified by linkId.
 */
public class ModifyYoutubeLinkRequest extends f.a.b.u.i {
    public final YoutubeAdapter adapter;

    public ModifyYoutubeLinkRequest(YoutubeAdapter adapter,
     int method, String url,
     f.a.b.o_2.b_2 listener,
     f.a.b.o_2.a_2 errorListener,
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
    public Map<String, String> c() {
        Map<String, String> params = new HashMap();
        params.put("subdomain", AppConfig.subdomain);
        // faculty_id and academic_session are read from the adapter when this map is built, not at
        // construction, and are "N/A" when preferences lacked them.
        params.put("faculty_id", this.adapter.facultyId);
        params.put("links", this.links);
        params.put("link_id", this.linkId);
        params.put("academic_session", this.adapter.academicSession);
        params.put("title", this.title);
        return params;
    }
}
