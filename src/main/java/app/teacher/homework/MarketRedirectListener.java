/*
 * Dialog button handler that opens this app's store listing, trying the market scheme first and a
 * web URL second.
 */
package app.teacher.homework;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import app.rating.AppConfig;

public class MarketRedirectListener implements DialogInterface.OnClickListener {
    public final Teacher_dashboard.UpdateCheckTask owner;

    public MarketRedirectListener(Teacher_dashboard.UpdateCheckTask task){
        owner =task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            owner.teacherDashboard.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.teacherDashboard.getPackageName())));
        } catch (Exception anfe) {
            owner.teacherDashboard.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.playStoreWebUrl + owner.teacherDashboard.getPackageName())));
        }
        // Runs after either branch and closes the dialog.
        dialogInterface.dismiss();
    }
}
