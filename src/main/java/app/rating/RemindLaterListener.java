/*
 * Click handler for the rating dialog's remind-later button. It records the current time so a
 * later prompt can be scheduled from it, then closes the dialog.
 */
package app.rating;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * onClickListener for clicking "Remind Later" button
 */
public final class RemindLaterListener implements View.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public RemindLaterListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.editor != null) {
            // Record when the user chose to be reminded later
            this.editor.putBoolean("withoutclicked_nothanks", false);
            // Wall-clock milliseconds are stored, so changing the device clock shifts any delay
            // measured from this value.
            this.editor.putLong("currentmili_sec", System.currentTimeMillis());
            this.editor.commit();
        }
        this.dialog.dismiss();
    }

}
