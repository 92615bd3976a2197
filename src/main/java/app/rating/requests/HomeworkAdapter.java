/*
 * Lists homework entries in a RecyclerView and handles downloading and opening their attachments.
 * Row data comes from seven parallel string lists indexed by position. The class name is read from
 * shared preferences each time a holder is built, and that read needs context, which
 * onCreateViewHolder sets first. Binding builds an attachment URL from the dashboard's homework
 * base URL, the upper-cased class name and the homework id, and gives it to the row's button
 * listener. AttachmentDownloadTask streams a URL to external storage while reporting percent
 * progress to a dialog and a notification, and downloadCompleteReceiver opens a file that
 * DownloadManager has finished downloading with a viewer app.
 */
package app.rating.requests;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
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

public class HomeworkAdapter extends RecyclerView.Adapter {

    /**
     * Parallel lists: index i of each list describes the same homework row, and titles decides the
     * row count.
     */
    public  ArrayList<String> titles= new ArrayList<>();
    public  ArrayList<String> assignDates= new ArrayList<>();
    public  ArrayList<String> submitDates= new ArrayList<>();
    public  ArrayList<String> items= new ArrayList<>();
    public  ArrayList<String> homeworkIds= new ArrayList<>();
    public ArrayList<String> attachments= new ArrayList<>();
    public  ArrayList<String> subjects= new ArrayList<>();

    /**
     * Both are filled from shared preferences in each holder's constructor; className is then used
     * in onBindViewHolder to build the attachment URL.
     */
    public String classId,className;
    /**
     * Set from the parent's context in onCreateViewHolder. Holders, the download task and the
     * completion receiver all read it.
     */
    public  Context context;

    /**
     * Static accessor that AttachmentDownloadTask uses to reach the adapter's notification
     * manager.
     */
    public static NotificationManager getNotificationManager(HomeworkAdapter  adapter) {
        return adapter.notificationManager;
    }

    /**
     * This is the only constructor that supplies row data. It stores the lists by reference, not
     * as copies.
     */
    public HomeworkAdapter(ArrayList<String> titles, ArrayList<String> assignDates, ArrayList<String> submitDates, ArrayList<String> items, ArrayList<String> homeworkIds, ArrayList<String> attachments, ArrayList<String> subjects) {
        this.titles = titles;
        this.assignDates = assignDates;
        this.submitDates = submitDates;
        this.items = items;
        this.homeworkIds = homeworkIds;
        this.attachments = attachments;
        this.subjects = subjects;
    }

    /**
     * Set only by the single-argument constructor below. The members shown here do not read it.
     */
    public Context appContext;

    /**
     * Leaves every row list at its empty initial value, so an adapter built this way reports zero
     * rows.
     */
    public HomeworkAdapter(Context appContext) {
        this.appContext = appContext;
    }

    public class HomeworkHolder extends RecyclerView.ViewHolder {
        public TextView assignDateView, submitDateView, itemsView, titleView;
        public Button attachButton;
        public LinearLayout homeworkLayout;

        public HomeworkHolder(final View homeworkView) {
            super(homeworkView);

            //use the constructor callback to wire xml widgets to java
            assignDateView =  homeworkView.findViewById(R.id.assignDate);
            submitDateView = homeworkView.findViewById(R.id.submitDate);
            itemsView =  homeworkView.findViewById(R.id.items);
            titleView =  homeworkView.findViewById(R.id.title1);
            attachButton =  homeworkView.findViewById(R.id.attach);
            homeworkLayout=  homeworkView.findViewById(R.id.linearlayout_homework);

            // context is the adapter field that onCreateViewHolder assigns just before building
            // this holder. Missing keys fall back to "N/A", so a missing class name gives a URL
            // segment of CLASS-N/A.
            SharedPreferences settings = context.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
            String response = settings.getString("user_id", "N/A");
            String subdomain = settings.getString("subdomain", "N/A");
            classId= settings.getString("class_idstu", "N/A");;
            String sectionId = settings.getString("sections_idstu", "N/A");;
            className = settings.getString("classname", "N/A");;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scrolldata_recycler, parent,false);
        // This assignment must run before new HomeworkHolder, because that holder's constructor
        // reads this field.
        context= parent.getContext();
        return new HomeworkHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        HomeworkHolder homeworkHolder = (HomeworkHolder)holder;

        String assignDate = assignDates.get(position);
        String submitDate = submitDates.get(position);
        String items  = this.items.get(position);
        String title =  titles.get(position);
        String subject =  subjects.get(position);
        String attachment = attachments.get(position);
        // For example, with className "5b" and homework id "42", the URL is homeworkUrl +
        // "CLASS-5B/42".
        final  String url =    Parent_dashboard.homeworkUrl+"CLASS-" +className.toUpperCase()+ "/" + homeworkIds.get(position);;

        // Title and subject share one view, for example "Essay- English".
        homeworkHolder.titleView.setText(title+ "- "+ subject);
        homeworkHolder.assignDateView.setText(assignDate);
        homeworkHolder.submitDateView.setText(submitDate);
        homeworkHolder.itemsView.setText(items);

        // New listeners are set on every bind, so a recycled holder acts on the row it now shows
        // and not on the row it showed before.
        homeworkHolder.attachButton.setOnClickListener(
                new DownloadClickListener(HomeworkAdapter.this, url));
        homeworkHolder.homeworkLayout.setOnClickListener(
                new HomeworkDetailsListener(HomeworkAdapter.this,position));
    }


    @Override
    public int getItemCount() {
        return  titles.size();
    }


    /**
     * AttachmentDownloadTask uses these fields to repost notification notificationId through
     * notificationBuilder on each progress step and again when the download finishes.
     */
    public NotificationManager notificationManager;
    public int notificationId = 1;
    public b.h.e.h_2 notificationBuilder;


    public long downloadId;
    public   DownloadManager downloadManager=null;
    /**
     * Broadcast receiver for download complete.
     */
    public  BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        // Registered for DownloadManager broadcasts. Any action other than
        // ACTION_DOWNLOAD_COMPLETE is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // The id extra defaults to 0 when it is missing. The file is opened with the
                // adapter's context, not the receiver's context.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedFile(HomeworkAdapter.this.context,downloadId);
            }
        }
    };

    /**
     * Broadcast receiver for greetings.
     */
    public  BroadcastReceiver greetingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Toast.makeText(context,"Ummmm...hi!", Toast.LENGTH_SHORT).show();
        }
    };

    //method to open the downloaded file
    public final void openDownloadedFile(Context context, long downloadId) {
        // Looks up the download row for downloadId and opens its file only when the status is
        // successful and a local URI is recorded. In every other case it just closes the cursor.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // An unknown id gives an empty cursor, so moveToFirst returns false and nothing is opened.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);


            String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String type = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

            if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
                Uri uri = Uri.parse(uriString);
                if (uri != null) {

                    if ("file".equals(uri.getScheme())) {
                        uri = FileProvider.getUriForFile(
                                context, context.getPackageName() + ".provider", new File(uri.getPath()));
                    }


                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, type);
                    // Grants the chosen viewer app read access to the content URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // If no installed app can show this media type, startActivity throws and a
                    // long toast is shown instead.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(
                                context,
                                context.getString(R.string.unable_to_open_file),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        cursor.close();
    }


    /**
     * Downloads f_url[0] to external storage on a background thread. It shows a non-cancelable
     * horizontal progress dialog and returns a status message, which onPostExecute shows in a
     * toast.
     */
    public   class AttachmentDownloadTask extends AsyncTask<String, String, String> {

        public ProgressDialog progressDialog ;
        public String filePath;
        public String fileName;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Uses the adapter's context, which is set only in onCreateViewHolder, so at least one
            // holder must exist before execute is called. setCancelable(false) keeps the dialog up
            // until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // The connection is used only to read the content length, which is -1 when the
                // server does not send one. The bytes themselves come from a second stream opened
                // by url.openStream.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                //this will be useful so that you can show a tipical 0-100% progress bar
                int lengthOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);
                // The timestamp prefix stops repeated downloads of the same URL from overwriting
                // each other. For example, a URL ending in /sheet.pdf is saved as
                // yyyy.MM.dd.HH.mm.ss_sheet.pdf.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
                String currentDateAndTime = sdf.format(new Date());


                //get file name from url
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());
                // Everything after the last '/' is taken as the file name.
                fileName = currentDateAndTime + "_" + fileName;

                // downloaded file path
                filePath = Environment.getExternalStorageDirectory() + File.separator + "aattachmentschool/";
                // The folder under the external storage root is created with mkdirs the first time
                // it is needed.
                File fileMaker = new File(filePath);

                if (!fileMaker.exists()) {
                    fileMaker.mkdirs();
                }

                output = new FileOutputStream(filePath + fileName);

                // Copies in 1 KB chunks from input buffered in 8 KB blocks.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lengthOfFile > 0) {
                        // Progress is published only when the length is known, as a whole percent.
                        // For example, 3072 of 8192 bytes gives (3072*100)/8192 = 37. total is a
                        // long, so total*100 does not overflow for large files.
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                // The streams are closed here and again in finally; the second close does nothing
                // on streams that are already closed.
                input.close();

                return "Downloaded at: " + filePath + fileName;

            } catch (IOException e) {
                // Any IOException falls through to the generic message, and finally still closes
                // whatever was opened.
                e.printStackTrace();

            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }
            return "Something went wrong";
        }

        /**
         * Closes a stream that may be null, logging a close failure instead of throwing it, so the
         * return value of doInBackground stands.
         */
        private void closeQuietly(Closeable stream) {
            if (stream == null) {
                return;
            }
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Updating progress bar
         */
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
            // Passes the same percent to the builder and reposts the notification under the fixed
            // notificationId, so one notification is updated in place instead of new ones stacking
            // up.
            notificationBuilder.a(100, Integer.parseInt(progress[0]), false);
            getNotificationManager(HomeworkAdapter.this).notify(notificationId, notificationBuilder.a());
        }

        @Override
        public void onPostExecute(String message) {
            // dismiss the dialog after the file was downloaded
            progressDialog.dismiss();

            // Display File path after downloading
            notificationBuilder.a("Download completed");
            // Reposted under the same notificationId, so the finished state replaces the progress
            // notification.
            notificationBuilder.a(0, 0, false);
            getNotificationManager(HomeworkAdapter.this).notify(notificationId, notificationBuilder.a());

            // Shows either the saved path or the failure text returned by doInBackground.
            Toast.makeText(context,
                    message, Toast.LENGTH_LONG).show();
        }
    }
}
