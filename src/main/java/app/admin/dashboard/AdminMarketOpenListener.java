/*
 * Dialog button handler that opens the app's own store page and then closes the dialog. It first
 * tries the market: URI built from the package name; if starting that activity throws, for example
 * because no app handles that scheme, it retries with CommonUtils.webStoreUrl plus the package
 * name.
 */
package app.admin.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jaldarix.greenappsolution.admin.Admin_dashboard;

import app.school.core.CommonUtils;

public class AdminMarketOpenListener implements DialogInterface.OnClickListener {
  public final Admin_dashboard dashboard;

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    try {
      dashboard.startActivity(new Intent(
         "android.intent.action.VIEW", Uri.parse(
         "market://details?id=" +
         dashboard.getPackageName())));
    } catch (Exception e) {
      dashboard.startActivity(
         new Intent("android.intent.action.VIEW",
         Uri.parse(CommonUtils.webStoreUrl +
         dashboard.getPackageName())));
    }
    // Reached only when one of the two launches did not throw, so the dialog closes once a store
    // page was started.
    dialogInterface.dismiss();
  }

  public AdminMarketOpenListener(Admin_dashboard admin_dashboard) {
    dashboard = admin_dashboard;
  }
}
