/*
 * Starts downloading a notice file when its link row is tapped, working only through the shared
 * fields of the NotificationAdapter that created it. A click runs the adapter's DownloadTask for
 * the URL and enqueues the same URL with the system DownloadManager, storing its id. It also
 * re-registers the adapter's completion and notification-click receivers and prepares the
 * notification builder that DownloadTask later posts progress through.
 */
package app.school.adapters;

import android.Manifest;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import b.h.e.h_2;

import com.jaldarix.greenappsolution.R;

public class DownloadClickListener2 implements View.OnClickListener {
    public final NotificationAdapter owner;
    public final String url;

    public DownloadClickListener2(NotificationAdapter owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public void onClick(View v) {

        //start downloading
        if (b.w.w.g()) {
            // When b.w.w.g() returns true, the task starts only if d_2.a also returns true for
            // write-storage access; otherwise it starts directly.
            if (f.g.a.b.d0.d_2.a(this.owner.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                owner.new DownloadTask().execute(url);
            }
        } else {
            owner.new DownloadTask().execute(url);
        }

        owner.downloadManager = (DownloadManager) owner.context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // Unregistering first means repeated clicks leave each receiver registered once. On the
        // first click nothing is registered yet, so unregisterReceiver throws and the helper
        // swallows it.
        unregisterIfRegistered(owner.downloadReceiver);
        unregisterIfRegistered(owner.clickReceiver);
        owner.context.registerReceiver(owner.downloadReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        owner.context.registerReceiver(owner.clickReceiver, new IntentFilter(
                DownloadManager.ACTION_NOTIFICATION_CLICKED));
        Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .mkdirs();
        DownloadManager.Request req = new DownloadManager.Request(
                Uri.parse(url));
        Toast.makeText(owner.context, "Downloading Started..",
                Toast.LENGTH_SHORT).show();
        owner.downloadId = owner.downloadManager.enqueue(req);

        //notification
        owner.notificationManager = (NotificationManager) owner.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // DownloadTask's progress and result callbacks run on the main thread after this click
        // handler returns, so the builder and notificationManager set here are in place before the
        // task uses them.
        owner.builder = new h_2(owner.context, null);
        owner.builder.b("File Download");
        owner.builder.a("Download in progress");
        owner.builder.N.icon = R.drawable.ic_file_download_black_24dp;

        Intent notificationIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        PendingIntent intent = PendingIntent.getActivity(owner.context, 0,
                notificationIntent, 0);
        owner.builder.f = intent;
    }

    private void unregisterIfRegistered(android.content.BroadcastReceiver receiver) {
        try {
            owner.context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered yet
        }
    }
}
