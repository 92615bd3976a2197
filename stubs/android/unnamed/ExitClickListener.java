// Stand-in for part of the payment gateway library (an outside service), written from PayActivity's calls.
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the dialog and the payment screen.
 */
public class ExitClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
