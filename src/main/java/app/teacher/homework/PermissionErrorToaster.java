/*
 * Shows a generic error toast on the dashboard when Dexter reports a failure while requesting
 * permissions; the DexterError itself is not displayed.
 */
package app.teacher.homework;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class PermissionErrorToaster implements PermissionRequestErrorListener {
    public final Teacher_dashboard screen;

    public PermissionErrorToaster(Teacher_dashboard teacher_dashboard) {
        screen = teacher_dashboard;
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(screen.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();

    }

}
