/*
 * Error callback for a Dexter permission request. It shows a short toast whenever Dexter reports
 * an error and does not inspect which DexterError occurred.
 */
package app.admin.dashboard;

import android.widget.Toast;

import com.jaldarix.greenappsolution.admin.Admin_dashboard;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class AdminPermissionErrorListener implements PermissionRequestErrorListener {
  public final Admin_dashboard dashboard;

  @Override
  public void onError(DexterError error) {
    // The application context is used rather than the activity, so the toast does not depend on
    // the dashboard's window.
    Toast.makeText(dashboard.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
  }

  public AdminPermissionErrorListener(Admin_dashboard admin_dashboard) {
    dashboard = admin_dashboard;
  }
}
