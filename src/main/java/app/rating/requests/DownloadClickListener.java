package app.rating.requests;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.jaldarix.greenappsolution.R;

import java.io.File;

import b.h.e.h_2;
import b.w.w;

/**
 * On click, may start a DownloadTask, then enqueues the same url with DownloadManager and prepares
 * a notification builder.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final HomeworkAdapter downloader;
    public final String url;

    public DownloadClickListener(HomeworkAdapter downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }
    @Override
    public void onClick(View v) {

        // Permission check before downloading, Requires runtime permissions
        if (w.g()) {

            // Request for runtime permission if needed to write external storage
            if (f.g.a.b.d0.d_2.a(downloader.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                // We have permission. Now Download starts

                // Download file, a background AsyncTask

                downloader
                        .new AttachmentDownloadTask()
                        .execute(url);

            }
        } else {
            // No need for asking permission.

            // Download file, a background AsyncTask
            downloader
                    .new AttachmentDownloadTask()
                    .execute(url);
        }


        // Pass the URL to the DownloadManager by creating a DownloadManager.Request
        downloader.downloadManager                      = (DownloadManager) downloader.context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Registration happens on every click, whichever permission branch ran above.
        unregisterQuietly(downloader.downloadCompleteReceiver);
        unregisterQuietly(downloader.greetingReceiver);
        downloader.context.registerReceiver(downloader.downloadCompleteReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloader.context.registerReceiver(downloader.greetingReceiver,
                new IntentFilter("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED"));
        // The result of mkdirs is ignored; it returns false when the folder already exists.
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString());
        folder.mkdirs();

        // Enqueued whatever the permission check decided; Request throws IllegalArgumentException
        // for a url that is not http or https.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String tst = "Downloading Started..";
        Toast.makeText(downloader.context, tst, Toast.LENGTH_SHORT).show();
        // A later click overwrites downloadId, so only the latest download id is kept.
        downloader.downloadId = downloader.downloadManager.enqueue(request);


        // Notification Manager when downloading is running in background
        downloader.notificationManager = (NotificationManager)downloader.context
                .getSystemService(Context.NOTIFICATION_SERVICE);//to notify user about download

        // Notification Builder
        downloader.notificationBuilder = new h_2(downloader.context, null);
        h_2 b = downloader.notificationBuilder;
        b.b("File Download");
        b.a("Download in progress");
        b.N.icon = R.drawable.ic_file_download_black_24dp;
        Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        // Request code 0 and flags 0 are passed.
        PendingIntent pendingIntent = PendingIntent.getActivity(downloader.context, 0, intent, 0);
        downloader.notificationBuilder.f = pendingIntent;//opens the downloads list when the notification is clicked
    }

    private void unregisterQuietly(BroadcastReceiver receiver) {
        try {
            downloader.context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered yet
        }
    }

}
