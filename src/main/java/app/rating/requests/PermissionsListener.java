/*
 * Dexter listener for a multi-permission request. When a rationale would be shown, it continues
 * the request at once. After the check, it asks the dashboard to show its permission dialog only
 * if some permission was permanently denied.
 */
package app.rating.requests;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionsListener  implements MultiplePermissionsListener {

    public final Parent_dashboard dashboard;

    public PermissionsListener(Parent_dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing here lets the system prompt go ahead without an explanation step first.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        multiplePermissionsReport.areAllPermissionsGranted();

        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Parent_dashboard.showPermissionDialogFor(dashboard);
        }
    }
}
