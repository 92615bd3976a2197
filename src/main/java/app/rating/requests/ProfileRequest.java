package app.rating.requests;

import java.util.HashMap;
import java.util.Map;

import f.a.b.o_2;
import f.a.b.u.i;

/**
 * Request class for the profile view
 */
public class ProfileRequest extends i {

    public final ProfileFragment owner;

    public ProfileRequest(ProfileFragment owner, int method, String url,
                           o_2.b_2 listener, o_2.a_2 err_listener) {
        super(method, url, listener, err_listener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> c() {
        // Values are read from owner when c() runs, not when the request is built.
        Map<String, String> params = new HashMap<>();
        params.put("API", "PROFILE");
        params.put("student_id", owner.userId);
        params.put("subdomain", owner.subdomain);
        return params;
    }
}
