package app.rating.requests;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request class for the profile view
 */
public class ProfileRequest extends StringRequest {

    public final ProfileFragment owner;

    public ProfileRequest(ProfileFragment owner, int method, String url,
                           Response.Listener listener, Response.ErrorListener err_listener) {
        super(method, url, listener, err_listener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getParams() {
        // Values are read from owner when getParams() runs, not when the request is built.
        Map<String, String> params = new HashMap<>();
        params.put("API", "PROFILE");
        params.put("student_id", owner.userId);
        params.put("subdomain", owner.subdomain);
        return params;
    }
}
