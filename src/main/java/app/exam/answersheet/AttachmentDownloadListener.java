/*
 * Handles a tap on an exam's attachment. If the exam has no usable attachment URL it shows a
 * toast. Otherwise it starts the adapter's DownloadTask and re-registers the activity's
 * download-complete and notification-click receivers. It then enqueues the URL with the system
 * DownloadManager and prepares a notification builder whose intent opens the downloads list. The
 * download manager, download id, notification manager and builder are stored in the adapter's
 * fields. The check reads the exam's attachmentUrl, while both downloads use the url passed in at
 * construction.
 */
package app.exam.answersheet;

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

import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;
import com.jaldarix.greenappsolution.R;

public class AttachmentDownloadListener implements View.OnClickListener{

    public final OnlineExamParentActivity.ExamAdapter adapter;
    public final int position;
    public final String url;

    public AttachmentDownloadListener(OnlineExamParentActivity.ExamAdapter adapter, int position, String url) {
        this.adapter = adapter;
        this.position = position;
        this.url = url;
    }

    @Override
    public void onClick(View v) {

        // Null, empty and the literal text "null" in any case all count as no attachment.
        if (adapter.exams.get(position).attachmentUrl == null || adapter.exams.get(position).attachmentUrl.isEmpty() || adapter.exams.get(position).attachmentUrl.equalsIgnoreCase("") || adapter.exams.get(position).attachmentUrl.equalsIgnoreCase("null")) {
            Toast.makeText(adapter.context, "Attacment not Available", Toast.LENGTH_SHORT).show();
        } else {

            // DownloadTask is an inner class of the adapter, hence the adapter.new form; it is
            // started with the same url before the DownloadManager request.
            adapter.new DownloadTask().execute(url);

            adapter.downloadManager = (DownloadManager) adapter.context.getSystemService(Context.DOWNLOAD_SERVICE);

            // Both receivers are registered on the activity's context on every click that reaches
            // here, after any earlier registration of them is removed.
            try { adapter.activity.context.unregisterReceiver(adapter.activity.downloadCompleteReceiver); } catch (IllegalArgumentException ignored) { }
            try { adapter.activity.context.unregisterReceiver(adapter.activity.greetingReceiver); } catch (IllegalArgumentException ignored) { }
            // The catches above swallow the IllegalArgumentException thrown for a receiver that is
            // not registered yet, as on the first click.
            adapter.activity.context.registerReceiver(adapter.activity.downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            adapter.activity.context.registerReceiver(adapter.activity.greetingReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));

            // Creates the public Downloads directory if it is missing. The request below sets no
            // destination, so DownloadManager picks where the file goes.
            java.io.File direct = new java.io.File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

            if (!direct.exists()) { direct.mkdirs(); }

            DownloadManager.Request req = new DownloadManager.Request(Uri.parse(url));

            Toast.makeText(adapter.context, "Downloading Started..", Toast.LENGTH_SHORT).show();
            // enqueue returns the system id for this download, and the completion broadcast
            // reports that same id.
            adapter.downloadId = adapter.downloadManager.enqueue(req);

            adapter.notificationManager = (NotificationManager) adapter.context.getSystemService(Context.NOTIFICATION_SERVICE);

            adapter.notificationBuilder = new h_2(adapter.context ,null);
            h_2 builder = adapter.notificationBuilder;
            builder.b("File Download");
            builder.a("Download in progress");
            builder.N.icon = R.drawable.ic_file_download_black_24dp;

            // Wrapped by PendingIntent.getActivity with request code 0 and no flags, this intent
            // opens DownloadManager's view-downloads screen.
            Intent notificationIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            PendingIntent contentIntent = PendingIntent.getActivity(adapter.context, 0, notificationIntent, 0);
            adapter.notificationBuilder.f = contentIntent;


        }

    }
}
