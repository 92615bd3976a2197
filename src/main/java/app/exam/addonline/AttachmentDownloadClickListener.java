/*
 * Handles the download button on an exam row. When the row has a usable attachment name, it
 * fetches the same URL twice: once through the adapter's DownloadTask into a folder on external
 * storage, and once through the system DownloadManager. It also re-registers the fragment's two
 * receivers, so a finished system download is opened, and prepares the notification builder that
 * DownloadTask updates. Without a usable name it only shows a toast.
 */
package app.exam.addonline;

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

import b.h.e.h_2;

public class AttachmentDownloadClickListener implements View.OnClickListener {

	public final OnlineExamFragment.ExamAdapter adapter;
	public final int position;
	public final String pdfUrl;

	public AttachmentDownloadClickListener(OnlineExamFragment.ExamAdapter examAdapter, int position, String pdfPathURL) {
		adapter = examAdapter;
		this.position = position;
		pdfUrl = pdfPathURL;
	}

	@Override
	public void onClick(View view) {
		// The attachment name must be non-null, non-empty and not the text "null" in any letter
		// case; the URL itself is not checked.
		if (adapter.exams.get(position).attachmentName != null &&
				!adapter.exams.get(position).attachmentName.isEmpty() && !adapter.exams.get(position).attachmentName.equalsIgnoreCase("")
				&& !adapter.exams.get(position).attachmentName.equalsIgnoreCase("null")) {
			// Started before the notification fields below are assigned. This still works because
			// DownloadTask's progress callbacks run on the main thread, and so only after this
			// onClick has returned.
			adapter.new DownloadTask().execute(pdfUrl);

			adapter.downloadManager = (DownloadManager) adapter.context.getSystemService(Context.DOWNLOAD_SERVICE);
			// Registered on every click, after any earlier registration of them is removed; the
			// fragment's Y unregisters both.
			try { adapter.fragment.context.unregisterReceiver(adapter.fragment.downloadReceiver); } catch (IllegalArgumentException ignored) { }
			try { adapter.fragment.context.unregisterReceiver(adapter.fragment.greetingReceiver); } catch (IllegalArgumentException ignored) { }
			adapter.fragment.context.registerReceiver(adapter.fragment .downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
			adapter.fragment .context.registerReceiver(adapter.fragment.greetingReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));


			Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
			Uri uri = Uri.parse(pdfUrl);

			DownloadManager.Request request = new DownloadManager.Request(uri);
			Toast.makeText(adapter.context, "Downloading Started..", Toast.LENGTH_SHORT).show();

			// enqueue returns the id kept in adapter.downloadId. downloadReceiver takes its id
			// from the broadcast extra instead, so it opens whichever download completed.
			adapter.downloadId = adapter.downloadManager.enqueue(request);


			adapter.notificationManager =
					(NotificationManager) adapter.context.getSystemService(Context.NOTIFICATION_SERVICE);
			adapter.notificationBuilder = new h_2(adapter.context, null);
			h_2 builder = adapter.notificationBuilder;

			builder.b("File Download");

			builder.a("Download in progress");

			builder.N.icon = R.drawable.ic_file_download_black_24dp;
			Intent intent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);

			// Targets the system downloads list, with request code 0 and flags 0.
			PendingIntent pending = PendingIntent.getActivity(adapter.context, 0, intent, 0);

			adapter.notificationBuilder.f = pending;

		} else {
			Toast.makeText(adapter.context, "Attacment not Available", Toast.LENGTH_SHORT).show();

		}
	}
}
