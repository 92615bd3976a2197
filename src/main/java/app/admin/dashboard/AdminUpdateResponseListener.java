/*
 * Callback that acts only when the result's c field equals 2. If a(0) is true, it registers the
 * dashboard's installStateListener with the update manager and then starts an immediate update; if
 * only a(1) is true, it starts the update without registering.
 */
package app.admin.dashboard;

import com.jaldarix.greenappsolution.admin.Admin_dashboard;

import f.g.a.c.a.a.l_2;

public class AdminUpdateResponseListener implements f.g.a.c.a.f.a_2 {
  public final Admin_dashboard dashboard;

  @Override
  public void a(Object task) {
    f.g.a.c.a.a.a_2 appUpdateInfo = (f.g.a.c.a.a.a_2) task;
    // Any other value of c leaves the dashboard untouched.
    if (((l_2) appUpdateInfo).c == 2) {

      if (appUpdateInfo.a(0)) {
        ((f.g.a.c.a.a.d_2) dashboard.appUpdateManager).a(dashboard.installStateListener);
        dashboard.startImmediateUpdate(appUpdateInfo);
      } else if (appUpdateInfo.a(1)) {

        dashboard.startImmediateUpdate(appUpdateInfo);
      }
    }
  }

  public AdminUpdateResponseListener(Admin_dashboard admin_dashboard) {
    dashboard = admin_dashboard;
  }
}
