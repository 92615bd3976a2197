/*
 * Click handler for a homework attachment in the principal's homework list. When the item at the
 * given position has an attachment, it starts the adapter's download task and a DownloadManager
 * download for the same url, registers the activity's completion and notification-click receivers,
 * and prepares a download notification on the adapter's shared fields; otherwise it shows a toast.
 * State lives on the adapter and its activity, so the listener itself holds only the adapter,
 * position and url.
 */
package app.homework.teacher;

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
import com.jaldarix.greenappsolution.principal.homework.HomeworkprincipalActivity;

public class AttachmentDownloadListener   implements View.OnClickListener {
    public final HomeworkprincipalActivity.HomeworkAdapter holder;
    public final int position;
    public final String url;

    public AttachmentDownloadListener(HomeworkprincipalActivity.HomeworkAdapter holder, int position, String url) {
        this.holder = holder;
        this.position = position;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The attachment counts as missing when null, empty, or the literal text "null"; the test
        // reads the item at click time, while the download uses the url fixed at construction.
        if(holder.homeworkItems.get(position).attachment!= null && !holder.homeworkItems.get(position).attachment.isEmpty()&& !holder.homeworkItems.get(position).attachment.equalsIgnoreCase("")&& !holder.homeworkItems.get(position).attachment.equalsIgnoreCase("null")) {

            // The task is an inner class, so it is created through the adapter instance.
            HomeworkprincipalActivity.HomeworkAdapter.AttachmentDownloadTask downloadTask = holder.new AttachmentDownloadTask();
            downloadTask.execute(new String[]{url});

            holder.downloadManager = (DownloadManager) holder.context.getSystemService(Context.DOWNLOAD_SERVICE);

            // These receivers are registered on the activity, so download completion and
            // notification clicks arrive there rather than here. Any earlier registration of them
            // is removed first.
            try { holder.activity.unregisterReceiver(holder.activity.downloadCompleteReceiver); } catch (IllegalArgumentException ignored) { }
            try { holder.activity.unregisterReceiver(holder.activity.greetingReceiver); } catch (IllegalArgumentException ignored) { }
            holder.activity.registerReceiver(holder.activity.downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            holder.activity.registerReceiver(holder.activity.greetingReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));

            // Creates the public Downloads directory if it is absent; the result of mkdirs is
            // ignored.
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            Toast.makeText(holder.context, "Downloading Started..", Toast.LENGTH_SHORT).show();

            // enqueue returns the new download's id, which overwrites any earlier id kept on the
            // adapter.
            holder.lastDownloadId = holder.downloadManager.enqueue(request);
            holder.notificationManager = (NotificationManager) holder.context.getSystemService(Context.NOTIFICATION_SERVICE);
            holder.notificationBuilder = new h_2(holder.context, null);
            holder.notificationBuilder.b("File Download");
            holder.notificationBuilder.a("Download in progress");
            holder.notificationBuilder.N.icon = R.drawable.ic_file_download_black_24dp;

            // Tapping the notification opens the system downloads list, using request code 0 and
            // no flags.
            Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            PendingIntent pending = PendingIntent.getActivity(holder.context, 0, intent, 0);
            holder.notificationBuilder.f = pending;

        } else {
            Toast.makeText(holder.context, "Attacment not Available", Toast.LENGTH_SHORT).show();

        }

    }}
