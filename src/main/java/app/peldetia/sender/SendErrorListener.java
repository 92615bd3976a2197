package app.peldetia.sender;

import android.widget.Toast;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.rating.AppConfig;
import f.a.b.a_2;
import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Turns request failures into a short toast after closing the shared dialog.
 */
public class SendErrorListener implements o_2.a_2 {
    public final PeldetiaActivity activity;


    @Override
    public void a(final s error) {
        Toast t;
        // Dismissed first so the dialog closes even for error types that show no message.
        AppConfig.dialog.dismiss();
        // The first matching type wins, so a subclass must be tested before its parent.
        if (error instanceof j_2) {
                 t = Toast.makeText(activity.activityContext, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof q_2) {
             t = Toast.makeText(activity.activityContext, "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);
        } else if (error instanceof a_2) {
             t = Toast.makeText(activity.activityContext, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof l_2) {
             t = Toast.makeText(activity.activityContext, " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof r) {

             t = Toast.makeText(activity.activityContext, "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);
        } else {
            // Any other error type closes the dialog without a message.
            return;
        }
        t.show();
    }
    public SendErrorListener(PeldetiaActivity activity) {

        this.activity = activity;
    }
}
