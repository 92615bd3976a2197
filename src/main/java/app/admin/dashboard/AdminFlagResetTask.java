/*
 * Runnable that clears the dashboard's backPressedOnce flag when it runs, so whoever schedules it
 * decides when that flag resets.
 */
package app.admin.dashboard;

import com.jaldarix.greenappsolution.admin.Admin_dashboard;

public class AdminFlagResetTask implements Runnable {
  public final Admin_dashboard dashboard;

  @Override
  public void run() {
    dashboard.backPressedOnce = false;
  }

  public AdminFlagResetTask(Admin_dashboard admin_dashboard) {
    dashboard = admin_dashboard;
  }
}
