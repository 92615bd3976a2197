/*
 * Handles a successful send: closes the shared progress dialog, shows a long "Sent Successfully"
 * toast and clears the activity's message and phone fields for the next entry. The response is
 * cast to String but not otherwise used.
 */
package app.peldetia.sender;

import android.widget.Toast;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.rating.AppConfig;
import com.android.volley.Response;

public class SendSuccessListener implements Response.Listener {
    public final PeldetiaActivity activity;

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        AppConfig.dialog.dismiss();
        Toast.makeText(activity.activityContext, "Sent Successfully", Toast.LENGTH_LONG).show();
        activity.messageEditText.setText("");
        activity.phoneEditText.setText("");
    }
    public SendSuccessListener(PeldetiaActivity activity) {

        this.activity = activity;
    }
}
