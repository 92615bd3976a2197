/*
 * Starts two downloads of the same notice URL when a message is tapped: NoticeAdapter's
 * DownloadTask, which streams the file itself, and a request queued with the system
 * DownloadManager. The task is gated: when b.w.w.g() is true, it runs only if f.g.a.b.d0.d_2.a
 * returns true for the storage-write permission; otherwise it always runs. The DownloadManager
 * part always runs. It re-registers the adapter's two receivers and overwrites the adapter's
 * shared manager, download id, notification manager and builder, so the latest tap owns that
 * state.
 */
package app.school.adapters;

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

import com.jaldarix.greenappsolution.R;

public class DownloadClickListener implements View.OnClickListener {

    public final NoticeAdapter noticeAdapter;
    public  final  String url;

    public DownloadClickListener(NoticeAdapter noticeAdapter, String url) {
        this.noticeAdapter = noticeAdapter;
        this.url=url;
    }

    @Override
    public void onClick(View view) {
        if (b.w.w.g()) {
            if (f.g.a.b.d0.d_2.a(noticeAdapter.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {

                    // DownloadTask's progress and completion callbacks use the notificationManager
                    // and notificationBuilder set at the end of this method. Those callbacks are
                    // posted to the main thread, so they run only after onClick returns.
                    noticeAdapter.new DownloadTask().execute(url);

            }
        } else {

                noticeAdapter.new DownloadTask().execute(url);

        }
        noticeAdapter.downloadManager = (DownloadManager) noticeAdapter.context.getSystemService(Context.DOWNLOAD_SERVICE);

        //register receivers for download completion and notification clicks
        unregisterQuietly(noticeAdapter.downloadReceiver);
        // Unregistering both receivers first lets repeated taps reuse the same receiver objects.
        // On the first tap nothing is registered yet, and unregisterQuietly absorbs the resulting
        // error.
        unregisterQuietly(noticeAdapter.notificationClickReceiver);
        noticeAdapter.context.registerReceiver(noticeAdapter.downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        noticeAdapter.context.registerReceiver(noticeAdapter.notificationClickReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));

        // The return value of mkdirs is ignored, so a directory that already exists, or one that
        // could not be made, goes unnoticed.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();


        // No destination or title is set on the request, so DownloadManager's defaults apply.
        DownloadManager.Request download = new DownloadManager.Request(Uri.parse(url));
        Toast.makeText(noticeAdapter.context, "Downloading Started..",Toast.LENGTH_SHORT).show();
        // Only the latest enqueue is kept here; downloadReceiver opens the id carried in the
        // completion broadcast, not this field.
        noticeAdapter.downloadId = noticeAdapter.downloadManager.enqueue(download);
        noticeAdapter.notificationManager = (NotificationManager) noticeAdapter.context.getSystemService(Context.NOTIFICATION_SERVICE);
       // The builder is recreated on every tap and replaces the one any still-running DownloadTask
       // reads, so that task's later updates go through the new builder.
       noticeAdapter.notificationBuilder = new b.h.e.h_2(noticeAdapter.context,null);
        noticeAdapter. notificationBuilder.b( "File Download");
        noticeAdapter.notificationBuilder.a("Download in progress");
        noticeAdapter.notificationBuilder.N.icon = R.drawable.ic_file_download_black_24dp;

        //this is our intent that will fire when the notification is clicked
        Intent notificationIntent = new Intent("android.intent.action.VIEW_DOWNLOADS");

        //this pending intent opens the system downloads list
        PendingIntent intent = PendingIntent.getActivity(noticeAdapter.context, 0,
                notificationIntent, 0);

        // Nothing is posted here; DownloadTask's onProgressUpdate and onPostExecute post the
        // builder's notification under notificationId.
        noticeAdapter.notificationBuilder.f = intent;

    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * currently registered. Only that exception is swallowed; any other still propagates.
     */
    private void unregisterQuietly(android.content.BroadcastReceiver receiver) {
        try {
            noticeAdapter.context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered yet
        }
    }


}
