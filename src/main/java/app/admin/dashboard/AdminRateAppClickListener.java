/*
 * Click handler that reads the dashboard's appUpdateManager as a d_2 and calls b on its field a,
 * passing the package name taken from its field c.
 */
package app.admin.dashboard;

import android.view.View;

import com.jaldarix.greenappsolution.admin.Admin_dashboard;

public class AdminRateAppClickListener implements View.OnClickListener {
  public final Admin_dashboard dashboard;

  @Override
  public void onClick(View v) {
    // The cast throws ClassCastException if appUpdateManager holds any other type.
    f.g.a.c.a.a.d_2 updateManager = (f.g.a.c.a.a.d_2) dashboard.appUpdateManager;
    updateManager.a.b(updateManager.c.getPackageName());
  }

  public AdminRateAppClickListener(Admin_dashboard admin_dashboard) {
    dashboard = admin_dashboard;
  }
}
