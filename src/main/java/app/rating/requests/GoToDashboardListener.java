/*
 * Handles the button in the notice list's empty-month dialog. It restarts the app at the parent
 * dashboard and closes the dialog.
 */
package app.rating.requests;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

// Button listener of the NoticeAdapter's "no notice" dialog
public class GoToDashboardListener implements View.OnClickListener {
    public final NoticeAdapter adapter;
    public final Dialog dialog;

    public GoToDashboardListener(NoticeAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Dismiss dialog box
        // and go to parent dashboard
        Intent parentpanole = new Intent(adapter.context, Parent_dashboard.class);
        // These flags make the dashboard the root of a fresh task, so pressing back does not
        // return to the notice screen.
        parentpanole.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // adapter.context is set in NoticeAdapter.onCreateViewHolder, which runs before any dialog
        // using this listener exists.
        adapter.context.startActivity(parentpanole);

        dialog.dismiss();
    }

}
