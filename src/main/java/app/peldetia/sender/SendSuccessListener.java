package app.peldetia.sender;

import android.widget.Toast;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.rating.AppConfig;
import f.a.b.o_2;

/**
 * Any response, whatever its content, counts as a successful send.
 */
public class SendSuccessListener implements o_2.b_2 {
    public final PeldetiaActivity activity;

    @Override
    public void a(Object response) {
        String result = (String) response;
        AppConfig.dialog.dismiss();
        Toast.makeText(activity.activityContext, "Sent Successfully", Toast.LENGTH_LONG).show();
        // Both fields are cleared so the next message starts empty.
        activity.messageEditText.setText("");
        activity.phoneEditText.setText("");
    }
    public SendSuccessListener(PeldetiaActivity activity) {

        this.activity = activity;
    }
}
