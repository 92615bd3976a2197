/*
 * A string request that sends the message, the activity's phone numbers and the configured
 * subdomain as form parameters, and passes the result to the listeners it was given.
 */
package app.peldetia.sender;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class SmsRequest extends StringRequest {
    public final PeldetiaActivity activity;
    public final String message;

    public SmsRequest(PeldetiaActivity activity, int request_method, String my_url2,
                      Response.Listener responseListener, Response.ErrorListener errorListener, String message) {
         super(request_method, my_url2, responseListener, errorListener);
        this.activity =  activity;
        this.message = message;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("message", message);
        params.put("mobile", activity.phoneNumbers.toString());
        params.put("subdomain", AppConfig.subdomain);

        return params;
    }
}
