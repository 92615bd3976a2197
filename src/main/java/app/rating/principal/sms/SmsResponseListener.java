// The listener app.peldetia.sender.SendSuccessListener under the name PeldetiaActivity uses.
package app.rating.principal.sms;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.peldetia.sender.SendSuccessListener;

public class SmsResponseListener extends SendSuccessListener {

    public SmsResponseListener(PeldetiaActivity activity) {
        super(activity);
    }
}
