/*
 * Callback that receives an a_2 result object and checks two values. If a() returns 11, the
 * dashboard's update-downloaded snackbar is shown; if field c equals 3, an immediate update is
 * started.
 */
package app.admin.dashboard;

import com.jaldarix.greenappsolution.admin.Admin_dashboard;

import f.g.a.c.a.a.l_2;

public class AdminUpdateCompleteListener implements f.g.a.c.a.f.a_2 {
  public final Admin_dashboard dashboard;

  @Override
  public void a(Object task) {
    f.g.a.c.a.a.a_2 appUpdateInfo = (f.g.a.c.a.a.a_2) task;
    if (appUpdateInfo.a() == 11) {
      Admin_dashboard.showUpdateDownloadedSnackbar(dashboard);
    }
    // The two checks are independent, so one result object can trigger both actions.
    if (((l_2) appUpdateInfo).c == 3) {
      dashboard.startImmediateUpdate(appUpdateInfo);
    }
  }

  public AdminUpdateCompleteListener(Admin_dashboard admin_dashboard) {
    dashboard = admin_dashboard;
  }
}
