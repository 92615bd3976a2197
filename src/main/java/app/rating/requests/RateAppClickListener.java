/*
 * Dialog button handler that opens this app's store page. It first tries a market: URI built from
 * the package name. If starting that throws, it falls back to AppConfig.playStoreUrl plus the
 * package name. It then dismisses the dialog.
 */
package app.rating.requests;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import app.rating.AppConfig;

public class RateAppClickListener implements DialogInterface.OnClickListener {

    public final Parent_dashboard.UpdateCheckTask task;

    public RateAppClickListener(Parent_dashboard.UpdateCheckTask view) {
        task = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            task.dashboard.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + task.dashboard.getPackageName())));
        } catch (Exception e2) {
            // Reached, for example, on ActivityNotFoundException, when no app handles market:
            // links.
            task.dashboard.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.playStoreUrl + task.dashboard.getPackageName())));
        }
        dialog.dismiss();
    }

}
