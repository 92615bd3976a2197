/*
 * Dexter listener for the dashboard's multi-permission request. When a rationale is due, it
 * continues the request without showing one. Once results arrive, it reacts only if some
 * permission was permanently denied, and then it asks the dashboard to show its permission dialog.
 */
package app.admin.dashboard;

import com.jaldarix.greenappsolution.admin.Admin_dashboard;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class AdminMultiplePermissionsListener implements MultiplePermissionsListener {
  public final Admin_dashboard dashboard;

  @Override
  public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
    token.continuePermissionRequest();
  }

  @Override
  public void onPermissionsChecked(MultiplePermissionsReport report) {
    report.areAllPermissionsGranted();
    // After a permanent denial the system no longer prompts, so the dashboard's dialog is the only
    // follow-up; granted or ordinarily denied results need nothing here.
    if (report.isAnyPermissionPermanentlyDenied()) {
      dashboard.showPermissionDialog();
    }
  }

  public AdminMultiplePermissionsListener(Admin_dashboard admin_dashboard) {
    dashboard = admin_dashboard;
  }
}
