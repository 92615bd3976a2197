// The SMS request app.peldetia.sender.SmsRequest under the name PeldetiaActivity uses.
package app.rating.principal.sms;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.peldetia.sender.SmsRequest;
import f.a.b.o_2;

public class SendSmsRequest extends SmsRequest {

    public SendSmsRequest(PeldetiaActivity activity, int requestMethod, String url,
                          o_2.b_2 responseListener, o_2.a_2 errorListener, String message) {
        super(activity, requestMethod, url, responseListener, errorListener, message);
    }
}
