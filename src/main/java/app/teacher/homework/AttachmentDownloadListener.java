/*
 * Handles a tap on a homework row's attachment. A row without a usable attachment only gets a
 * toast. Otherwise the listener runs the adapter's DownloadTask with the url, points the adapter
 * at the system DownloadManager, re-registers the activity's two download receivers, enqueues a
 * request for the same url and prepares a notification builder. Results go into fields on the
 * adapter, so each click replaces what an earlier click stored there.
 */
package app.teacher.homework;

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

import androidx.core.app.NotificationCompat;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import java.io.File;

/**
 * Bound to one row: position and url are fixed when the listener is built, so position must still
 * index the adapter's items when the tap arrives.
 */
public class AttachmentDownloadListener implements View.OnClickListener {

    public final Homework_teacher.HomeworkAdapter listState;
    public final int position;
    public final String url;

    public AttachmentDownloadListener(Homework_teacher.HomeworkAdapter listState, int position, String url) {
        this.listState = listState;
        this.position = position;
        this.url = url;
    }

    @Override
    public void onClick(View v) {

        // The test reads the attachment of the row at position, while the download below uses the
        // url field. Stored text "null" in any case, such as "NULL", counts as missing just like
        // null or empty.
        if (listState.items.get(position).attachment==null || listState.items.get(position).attachment.isEmpty() || listState.items.get(position).attachment.equalsIgnoreCase("") ||
                listState.items.get(position).attachment.equalsIgnoreCase("null")) {
            Toast.makeText(listState.context,"Attacment not Available",Toast.LENGTH_SHORT).show();

        } else {
            Homework_teacher.HomeworkAdapter.DownloadTask downloadTask= listState.new DownloadTask();
            downloadTask.execute(url);
            listState.downloadManager = (DownloadManager) listState.context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Both receivers are registered before enqueue, so the completion broadcast for this
            // download cannot arrive first. Every click registers them again, after any earlier
            // registration of them is removed.
            try { listState.homeworkTeacher.unregisterReceiver(listState.homeworkTeacher.downloadReceiver); } catch (IllegalArgumentException ignored) { }
            try { listState.homeworkTeacher.unregisterReceiver(listState.homeworkTeacher.easterEggReceiver); } catch (IllegalArgumentException ignored) { }
            listState.homeworkTeacher.registerReceiver(listState.homeworkTeacher.downloadReceiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            listState.homeworkTeacher.registerReceiver(listState.homeworkTeacher.easterEggReceiver,new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));
            // The public Downloads folder is created when absent; the result of mkdirs is not
            // checked, so a failure there does not stop the enqueue.
            File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!direct.exists()) {
                direct.mkdirs();
            }


            DownloadManager.Request rq = new DownloadManager.Request(
                    Uri.parse(url));
            Toast.makeText(listState.context, "Downloading Started..", Toast.LENGTH_SHORT).show();
            // The returned id is stored on the adapter, replacing the id from any earlier click.
            listState.downloadId = listState.downloadManager.enqueue(rq);

            listState.notificationManager = (NotificationManager) listState.context.getSystemService(Context.NOTIFICATION_SERVICE);
            listState.notificationBuilder = new b.h.e.h_2(listState.context,null);
            NotificationCompat.Builder builder = listState.notificationBuilder;
            builder.setContentTitle("File Download");
            builder.setContentText("Download in progress");
            builder.setSmallIcon(R.drawable.ic_file_download_black_24dp);
            // The pending intent targets the system view of all downloads, not the downloaded
            // file.
            Intent notificationIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            PendingIntent contentIntent = PendingIntent.getActivity(listState.context, 0, notificationIntent, 0);
            listState.notificationBuilder.f = contentIntent;

        }
    }
}
