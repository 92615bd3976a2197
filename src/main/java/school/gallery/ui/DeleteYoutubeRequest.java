package school.gallery.ui;

import java.util.HashMap;
import java.util.Map;

import app.rating.AppConfig;

/**
 * Delete request for one YouTube entry. faculty_id is read from the adapter when the parameters
 * are built.
 */
public class DeleteYoutubeRequest extends f.a.b.u.i {
    public final YoutubeAdapter adapter;

    public DeleteYoutubeRequest(YoutubeAdapter adapter,
     int method,
     String url,
     f.a.b.o_2.b_2 listener,
     f.a.b.o_2.a_2 errorListener,
     String linkId) {
        super(method, url, listener, errorListener);
        this.adapter = adapter;
        this.linkId = linkId;
    }

    public final String linkId;

    // Parameters sent with the delete request
    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap();
        params.put("subdomain", AppConfig.subdomain);
        params.put("faculty_id", this.adapter.facultyId);
        // This is the linkId captured when the user confirmed deletion.
        params.put("link_id", this.linkId);
        return params;
    }
}
