// The SMS request app.peldetia.sender.SmsRequest under the name PeldetiaActivity uses.
package app.rating.principal.sms;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.peldetia.sender.SmsRequest;
import com.android.volley.Response;

public class SendSmsRequest extends SmsRequest {

    /**
     * Hands every argument unchanged to SmsRequest, including the activity and the message; the
     * class adds no fields or behaviour, so these requests act just as SmsRequest's do.
     */
    public SendSmsRequest(PeldetiaActivity activity, int requestMethod, String url,
                          Response.Listener responseListener, Response.ErrorListener errorListener, String message) {
        super(activity, requestMethod, url, responseListener, errorListener, message);
    }
}
