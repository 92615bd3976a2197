/*
 * Binds a list of ContactItem notices into rows and downloads the file each row points to. Binding
 * sets a HomeworkClickListener on the description and a DownloadClickListener2 on the link. That
 * listener runs the inner DownloadTask, which streams the file to external storage while updating
 * a progress dialog and a notification through the shared builder and notificationManager fields.
 * The listener also registers downloadReceiver, which opens a finished system download through
 * openCompletedDownload, and clickReceiver; unregisterReceivers removes both. The context field is
 * set only in onCreateViewHolder, so the listeners and the task depend on a row having been
 * created.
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

import app.model.ContactItem;
import app.rating.AppConfig;
import b.h.e.h_2;

import com.jaldarix.greenappsolution.R;

import java.io.BufferedInputStream;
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

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 with the one-argument constructor. The two-argument
     * constructor replaces it with the caller's list reference.
     */
    public ArrayList<ContactItem> items = new ArrayList<>();
    /**
     * Set from the parent view in onCreateViewHolder, never by a constructor. The receivers,
     * dialog, toasts and registration all use it, and it is null until the first holder is
     * created.
     */
    public Context context;
    /**
     * Used only as the fallback in unregisterReceivers when unregistering through context throws.
     */
    public Context appContext;
    /**
     * Assigned by DownloadClickListener2 on each click, together with downloadManager, downloadId
     * and builder. DownloadTask reads it through getNotificationManager.
     */
    public NotificationManager notificationManager;
    /**
     * A fixed id, so every progress and result notification from DownloadTask replaces the same
     * entry.
     */
    public int notificationId = 1;
    public long downloadId;
    public android.app.DownloadManager downloadManager = null;
    public h_2 builder;

    public NotificationAdapter(Context appContext)
    {
        this.appContext = appContext;
    }

    public NotificationAdapter(Context appContext, ArrayList<ContactItem> n_List) {
        this.appContext = appContext;
        this.items = n_List;
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //react only to completed downloads
            String action = intent.getAction();
            // Any other action delivered to this receiver is ignored.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // The id comes from the broadcast itself, defaulting to 0 when the extra is
                // missing, and is looked up as given.
                long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openCompletedDownload(NotificationAdapter.this.context, referenceId);
            }
        }
    };
    public BroadcastReceiver clickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shown whenever a system download notification is tapped while this receiver is
            // registered.
            Toast.makeText(context, "Ummmm...hi!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Returns the field as it is, so it is null until a click has run DownloadClickListener2.
     */
    public static NotificationManager getNotificationManager(NotificationAdapter notificationAdapter) {
        return notificationAdapter.notificationManager;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView dateView;
        public TextView descView;
        public TextView linkView;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.date_tv);
            titleView = itemView.findViewById(R.id.title_tv);
            descView = itemView.findViewById(R.id.message_tvdesc);
            linkView = itemView.findViewById(R.id.message_tv);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Captures the context that the listeners, the task and the receivers use; it is refreshed
        // each time a holder is created.
        context = parent.getContext();
        View view = inflater.inflate(R.layout.notificationdetails_ui, parent, false);

        return new NotificationAdapter.NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;

        notificationViewHolder.dateView.setText(items.get(position).email);
        notificationViewHolder.titleView.setText(items.get(position).getId());
        notificationViewHolder.descView.setText(items.get(position).getName());
        notificationViewHolder.linkView.setText(items.get(position).phone);
        // Re-enabled on every bind because holders are recycled. Without this, a row that was last
        // bound to a "null" link would stay disabled.
        notificationViewHolder.linkView.setEnabled(true);

        // The literal text "null", in any letter case, marks a row that has no file.
        if (items.get(position).phone.equalsIgnoreCase("null")) {
            notificationViewHolder.linkView.setText("Link not found");
            notificationViewHolder.linkView.setEnabled(false);
        }

        notificationViewHolder.descView.setOnClickListener(new HomeworkClickListener(this, position));
        // The download URL is a fixed base followed by the item's phone value, passed through
        // AppConfig.fileUrl. It is built even for rows marked "null".
        String filename_download = AppConfig.fileUrl("http://notices.example/1/notification/" + items.get(position).phone);
        notificationViewHolder.linkView.setOnClickListener(new DownloadClickListener2(this, filename_download));
    }

    /**
     * Opens a finished system download with whatever app handles its media type. Nothing happens
     * when the query finds no row, when the status is not successful, or when the local URI is
     * missing.
     */
    public final void openCompletedDownload(Context context, long referenceId) {
        android.app.DownloadManager dm = (android.app.DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        android.app.DownloadManager.Query q = new android.app.DownloadManager.Query();
        q.setFilterById(referenceId);
        Cursor c = dm.query(q);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS));
            if (status == android.app.DownloadManager.STATUS_SUCCESSFUL) {
                String uriString = c.getString(c
                        .getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI));
                String mimeType = c.getString(c
                        .getColumnIndex(android.app.DownloadManager.COLUMN_MEDIA_TYPE));
                if (uriString != null) {
                    Uri rawUri = Uri.parse(uriString);
                    Uri uri = rawUri;
                    try {
                        // A file: URI is rewritten to a content URI through the package's
                        // ".provider" FileProvider authority, because Android throws when a raw
                        // file URI is handed to another app. Other schemes pass through unchanged.
                        if ("file".equals(rawUri.getScheme())) {
                            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                                    new File(rawUri.getPath()));
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, mimeType);
                        // Lets the receiving app read the content URI; setFlags replaces any flags
                        // already on the intent.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Covers both a path outside the provider's configured roots and the case
                        // where no app can open the type.
                        Toast.makeText(context, context.getString(R.string.unable_to_open_file),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // Reached on every path through the method, including when no row matched.
        c.close();
    }

    /**
     * Each receiver is tried against context first and then appContext, and every failure is
     * swallowed. Calling this when nothing is registered, or calling it twice, therefore has no
     * visible effect.
     */
    public void unregisterReceivers() {
        try {
            context.unregisterReceiver(downloadReceiver);
        } catch (Exception ignored) {
            try {
                appContext.unregisterReceiver(downloadReceiver);
            } catch (Exception ignored2) {
            }
        }
        try {
            context.unregisterReceiver(clickReceiver);
        } catch (Exception ignored2) {
            try {
                appContext.unregisterReceiver(clickReceiver);
            } catch (Exception ignored3) {
            }
        }
    }

    /**
     * Streams one URL to a timestamped file in a folder on external storage. It is created per
     * click by DownloadClickListener2 and returns a message whose prefix onPostExecute uses to
     * tell success from failure.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        public String filePath;
        public String fileName;
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Uses the adapter's context. setCancelable(false) keeps the dialog up until
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            // show it
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... file_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only the first URL passed to execute is used.
                URL url = new URL(file_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();
                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);
                // The timestamp keeps repeated downloads of one file apart down to the second, so
                // a URL ending in /notes.pdf is saved as <timestamp>_notes.pdf. With no '/' in the
                // URL, lastIndexOf gives -1 and the whole string becomes the name. A URL ending in
                // '/' yields only the timestamp and an underscore.
                String timestamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
                //Extract file name from URL
                fileName = file_url[0].substring(file_url[0].lastIndexOf('/') + 1, file_url[0].length());
                //Appending time stamp to file name
                fileName = timestamp + "_" + fileName;
                //External directory path to save file
                filePath = Environment.getExternalStorageDirectory() + File.separator + "aattachmentschool/";
                //Create the folder if it does not exist
                File directory = new File(filePath);
                // If the folder cannot be made, opening the output stream below throws an
                // IOException, which ends in the failure message.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // Output stream to write file
                output = new FileOutputStream(filePath + fileName);
                // Copies in 1 KB chunks from the 8 KB-buffered input.
                byte data[] = new byte[1024];
                // Held as a long so that total * 100 cannot overflow; as an int it would pass 2^31
                // after about 21 MB.
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lengthOfFile > 0) {
                        // Publishes only when the server reported a length; -1 (unknown) or 0
                        // skips progress entirely. For example, 512 of 2048 bytes gives 51200 /
                        // 2048 = 25.
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    }
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
                // onPostExecute checks for this "Downloaded at: " prefix.
                return "Downloaded at: " + filePath + fileName;
            } catch (IOException e) {
                // Any IOException, including a malformed URL or a failed connection, falls through
                // to the generic failure message.
                e.printStackTrace();
            } finally {
                // Closes whatever was opened when an exception cut the copy short. On success the
                // streams are already closed, and closing them again does nothing.
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
            }
            return "Something went wrong";
        }

        @Override
        public void onProgressUpdate(String... progress) {
            //set progress percentage in progress dialog
            progressDialog.setProgress(Integer.parseInt(progress[0]));
            // Progress reaches the notification through the shared builder and is posted under the
            // fixed notificationId. Integer.parseInt always succeeds here because doInBackground
            // publishes only whole numbers.
            builder.a(100, Integer.parseInt(progress[0]), false);
            getNotificationManager(NotificationAdapter.this).notify(notificationId, builder.a());
        }

        @Override
        public void onPostExecute(String message) {
            progressDialog.dismiss();
            // The text passed to builder.a depends on the success prefix, so any message not
            // starting with "Downloaded at: " counts as a failure.
            builder.a(message.startsWith("Downloaded at: ") ? "Download completed" : "Download failed");
            builder.a(0, 0, false);
            getNotificationManager(NotificationAdapter.this).notify(notificationId, builder.a());
            // The full message, including the saved path on success, is also shown as a long
            // toast.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
