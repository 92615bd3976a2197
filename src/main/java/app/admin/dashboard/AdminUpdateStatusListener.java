/*
 * Listener that receives a b_2 object and shows the dashboard's update-downloaded snackbar when
 * a() returns 11; every other value is ignored.
 */
package app.admin.dashboard;

import com.jaldarix.greenappsolution.admin.Admin_dashboard;

public class AdminUpdateStatusListener implements f.g.a.c.a.b.c {
  public final Admin_dashboard dashboard;

  @Override
  public void a(Object param) {
    if (((f.g.a.c.a.b.b_2) param).a() == 11) {
      Admin_dashboard.showUpdateDownloadedSnackbar(dashboard);
    }
  }

  public AdminUpdateStatusListener(Admin_dashboard admin_dashboard) {
    dashboard = admin_dashboard;
  }
}
