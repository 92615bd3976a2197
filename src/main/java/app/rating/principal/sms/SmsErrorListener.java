// The listener app.peldetia.sender.SendErrorListener under the name PeldetiaActivity uses.
package app.rating.principal.sms;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.peldetia.sender.SendErrorListener;

public class SmsErrorListener extends SendErrorListener {

    public SmsErrorListener(PeldetiaActivity activity) {
        super(activity);
    }
}
