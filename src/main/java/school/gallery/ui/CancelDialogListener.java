/*
 * Cancels the dialog whose button was pressed; YoutubeAdapter uses it for the No button of its
 * delete confirmation.
 */
package school.gallery.ui;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(YoutubeAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
