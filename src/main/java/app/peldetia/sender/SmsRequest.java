package app.peldetia.sender;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.rating.AppConfig;
import f.a.b.o_2;
import f.a.b.u.i;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the message together with the activity's recipients and the configured subdomain.
 */
public class SmsRequest extends i {
    public final PeldetiaActivity activity;
    public final String message;

    public SmsRequest(PeldetiaActivity activity, int request_method, String my_url2,
                      o_2.b_2 responseListener, o_2.a_2 errorListener, String message) {
         super(request_method, my_url2, responseListener, errorListener);
        this.activity =  activity;
        this.message = message;
    }

    @Override
    public Map<String, String> c() {
        Map<String, String> params = new HashMap<>();
        params.put("message", message);
        // Read when the map is built, not at construction, so recipients changed after the request
        // was created are still sent.
        params.put("mobile", activity.phoneNumbers.toString());
        // Read from AppConfig on every call, not stored with the request.
        params.put("subdomain", AppConfig.subdomain);

        return params;
    }
}
