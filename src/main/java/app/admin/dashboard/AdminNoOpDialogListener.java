/*
 * Dialog click handler that does nothing when pressed; it accepts the dashboard in its constructor
 * but keeps no reference to it.
 */
package app.admin.dashboard;

import android.content.DialogInterface;

import com.jaldarix.greenappsolution.admin.Admin_dashboard;

public class AdminNoOpDialogListener implements DialogInterface.OnClickListener {
  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
  }

  public AdminNoOpDialogListener(Admin_dashboard admin_dashboard) {
  }
}
