/*
 * Dexter callback for the dashboard's multi-permission request. It reacts only when some
 * permission is permanently denied, by asking the dashboard to show its permission dialog.
 */
package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionsListener implements MultiplePermissionsListener {
    public final Teacher_dashboard screen;

    public PermissionsListener(Teacher_dashboard teacher_dashboard) {
        screen = teacher_dashboard;
    }

    /**
     * A denial that is not permanent leads to no action here.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {

        report.areAllPermissionsGranted();

        // check for permanent denial of any permission
        if (report.isAnyPermissionPermanentlyDenied()) {
            // permission is denied permanently
            Teacher_dashboard.showPermissionDialogFor(screen);
        }

    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues without showing a rationale of its own, so Dexter goes on with the system
        // request.
        token.continuePermissionRequest();
    }
}
