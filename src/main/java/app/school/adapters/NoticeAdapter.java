/*
 * Lists MessageItem notices in noticedetails_ui rows and downloads the file named by a notice's
 * title when its message text is tapped. Binding builds a URL through AppConfig.fileUrl and hands
 * it to a DownloadClickListener. That listener starts DownloadTask and a DownloadManager request
 * and sets the shared manager, id and notification fields here. DownloadTask streams the file to a
 * timestamped name on external storage, reporting percentages to a dialog and a notification.
 * downloadReceiver opens the DownloadManager copy when completion is broadcast.
 */
package app.school.adapters;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.model.MessageItem;
import app.rating.AppConfig;
import com.jaldarix.greenappsolution.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoticeAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until the first onCreateViewHolder, since the constructors set only appContext.
     * DownloadTask's dialog and toast and downloadReceiver all depend on it.
     */
    public Context context;
    public Context appContext;
    /**
     * Stays empty for the one-argument constructor; the two-argument constructor replaces it with
     * the caller's list by reference.
     */
    public ArrayList<MessageItem> notices=new ArrayList<>();
     /**
      * DownloadClickListener sets these on each tap. DownloadTask's callbacks dereference both, so
      * they must be set before a task publishes.
      */
     public NotificationManager notificationManager;
     public b.h.e.h_2 notificationBuilder;
     /**
      * The id is fixed, so every download's progress and result share and overwrite a single
      * notification.
      */
     public int notificationId = 1;
    /**
     * DownloadClickListener writes this on each enqueue; openDownloadedFile gets its id from the
     * broadcast instead.
     */
    public long downloadId;
    public DownloadManager downloadManager=null;


    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView, titleView, messageView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date_tv);
            titleView=itemView.findViewById(R.id.title_tv);
            messageView=itemView.findViewById(R.id.message_tv);

        }
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        NoticeViewHolder viewHolder= (NoticeViewHolder) holder;
        viewHolder.dateView.setText(notices.get(position).timestamp);
        viewHolder.titleView.setText(notices.get(position).header);
        viewHolder.messageView.setText(notices.get(position).getTitle());
        // The notice's title, which is also the shown message text, becomes the last path segment
        // passed to AppConfig.fileUrl. DownloadTask later takes everything after the last '/' of
        // the resulting URL as the file name.
        final String url= AppConfig.fileUrl("http://erp.example/1/diary/" + notices.get(position).getTitle());
        // Only the message text view starts a download; the date and title views have no listener.
        viewHolder.messageView.setOnClickListener(new DownloadClickListener(this,url));


    }

    /**
     * notices keeps its empty initial list, so no rows show until a list is assigned.
     */
    public NoticeAdapter(Context context) {
        this.appContext=context;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        this.context = parent.getContext();
        View itemView = inflater.inflate(R.layout.noticedetails_ui, parent, false);
        return new NoticeViewHolder(itemView);
    }


    /**
     * Trigger File open using downloadId
     */
    public final void openDownloadedFile(Context context, long downloadId) {
        // The file is opened only when the row's status is STATUS_SUCCESSFUL and it has a local
        // URI. If no row matches, or the download failed or is still pending, nothing happens.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        try {
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = c.getInt(columnIndex);
            String fileUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mediaType = c.getString(c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if (status == DownloadManager.STATUS_SUCCESSFUL && fileUri != null) {

                Uri uri = Uri.parse(fileUri);
                if (uri != null) {
                    Uri contentUri = uri;
                    // A file URI is rewritten to a content URI from the app's FileProvider,
                    // registered under the package name plus ".provider"; other schemes pass
                    // through unchanged. The platform refuses to hand raw file URIs to other apps,
                    // which is why the rewrite is needed.
                    if ("file".equals(uri.getScheme())) {
                        File file = new File(uri.getPath());
                        contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    }

                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(contentUri, mediaType);
                    // The read grant lets the receiving app open the content URI. setFlags
                    // replaces any earlier flags on the intent.
                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(install);
                    } catch (Exception e) {
                        // The toast covers the case where no installed app accepts this media
                        // type, and any other start failure.
                        Toast.makeText(context, context.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        } finally {
            c.close();
        }
    }
    /**
     * DownloadClickListener registers this for ACTION_DOWNLOAD_COMPLETE. It opens files through
     * the adapter's context field rather than the context passed to onReceive.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //react only to download-complete broadcasts
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // 0 is the fallback when the broadcast carries no id extra.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedFile(NoticeAdapter.this.context,downloadId);
            }


        }
    };
    /**
     * Runs from noticeAdapter.new DownloadTask().execute(url). onPreExecute shows the dialog on
     * the calling thread, doInBackground copies the bytes, and the main-thread callbacks update
     * the dialog, notification and toast. The String result's "Downloaded at: " prefix is how
     * onPostExecute tells success from failure.
     */
    public class DownloadTask extends AsyncTask<String, String, Object> {


        public ProgressDialog progressDialog;
        public  String fileName;
        public  String filePath;

        @Override
        protected Object doInBackground(String... url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only url[0] is read; any further arguments are ignored.
                URL u = new URL(url[0]);
                URLConnection connection = u.openConnection();
                connection.connect();
                // getContentLength returns -1 when the length is unknown, and in that case no
                // progress is published.
                int fileSize = connection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(u.openStream(), 8192);

                // The timestamp prefix keeps repeated downloads of the same URL from overwriting
                // each other unless they start in the same second.
                String timeStamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());

                // Everything after the last '/' is kept, including any query string. A URL with no
                // '/' keeps the whole string, because lastIndexOf returns -1 and the substring
                // starts at 0.
                fileName = url[0].substring(url[0].lastIndexOf('/') + 1, url[0].length());
                fileName = timeStamp + "_" + fileName;
                // The trailing slash lets filePath + fileName form the full path. Whether mkdirs
                // below succeeds is not checked.
                filePath = Environment.getExternalStorageDirectory() + File.separator +"aattachmentschool/";
                // Output stream to write file in SD card
                File directory = new File(filePath);
                if (!directory.exists()) {
                    directory.mkdirs();

                }

                output = new FileOutputStream(filePath + fileName);

                // The loop copies 1024-byte chunks read from the 8192-byte buffered stream.
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    if (fileSize > 0) {
                        // Progress is a percentage string; for example, 512 of 2048 bytes gives
                        // (512*100)/2048 = 25. total is a long, so total*100 does not overflow for
                        // large files. One update is published per chunk.
                        publishProgress("" + (int) ((total * 100) / fileSize));
                    }


                    // writing data to file
                    output.write(data, 0, count);


                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                // Closing here, before the return, lets a close failure surface as an IOException.
                // The finally then closes again, which does nothing for an already closed stream.
                input.close();

                return "Downloaded at: " +filePath + fileName;

            } catch (IOException e) {
                e.printStackTrace();
                // Only IOException is caught, including MalformedURLException; other runtime
                // exceptions escape doInBackground.
                return "Something went wrong";
            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }

        }

        /**
         * Null streams are skipped, because either stream may never have been opened when an
         * exception came early.
         */
        private void closeQuietly(Closeable stream) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog uses the adapter's context, which onCreateViewHolder must already have
            // set to an Activity context for the dialog to show.
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be cancelled by the user, so it stays until onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
            // Each update re-posts under notificationId, so one notification entry changes as the
            // percentages arrive.
            notificationBuilder.a(100, Integer.parseInt(progress[0]), false);
            notificationManager.notify(notificationId,notificationBuilder.a());
        }

        @Override
        protected void onPostExecute(Object pathVal) {
            progressDialog.dismiss();
         // Success is recognized only by the prefix doInBackground puts on its success message, so
         // "Something went wrong" selects the failure text.
         notificationBuilder.a(pathVal.toString().startsWith("Downloaded at: ") ? "Download completed" : "Download failed");
        // Removes the progress bar
         notificationBuilder.a(0,0,false);
            // Posting under the same id makes this final state replace the progress notification.
            notificationManager.notify(notificationId, notificationBuilder.a());

            // The toast shows either the saved file's full path or the failure message.
            Toast.makeText(context, pathVal.toString(), Toast.LENGTH_LONG).show();


        }


    }


    /**
     * DownloadClickListener registers this for ACTION_NOTIFICATION_CLICKED. It only shows a toast
     * and does not open the download.
     */
    public  BroadcastReceiver notificationClickReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "Ummmm...hi!",Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * The caller's list is kept by reference, so later changes to it need notify calls.
     */
    public NoticeAdapter(Context appContext,ArrayList<MessageItem> noticeList) {
        this.appContext=appContext;
        this.notices=noticeList;
    }
}
