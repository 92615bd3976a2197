/*
 * Principal's homework screen. On create and on every pull-to-refresh, loadHomework POSTs the
 * faculty id and subdomain, then parses the "homeworklist" array into HomeworkItem objects. It
 * shows them through the inner HomeworkAdapter, which shares the same list object with the
 * activity. Each row builds an attachment URL and hands taps to external listeners. The adapter's
 * AttachmentDownloadTask streams a file to external storage while updating a dialog and a
 * notification. A download-complete receiver opens finished DownloadManager files through a
 * FileProvider URI. Back and home both restart Teacher_dashboard as the root of a new task.
 */
package com.jaldarix.greenappsolution.principal.homework;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import app.rating.AppConfig;
import app.rating.model.homework.HomeworkItem;
import app.homework.teacher.AttachmentDownloadListener;
import app.homework.teacher.HomeworkDetailsListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeworkprincipalActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used as the context for dialogs, the adapter and the download query.
     */
    public Context context;
    public ImageView backIcon, homeIcon;
/**
 * Filled by loadHomework and passed by reference to each new HomeworkAdapter, so clearing it also
 * empties the adapter on screen.
 */
public ArrayList<HomeworkItem> homeworkItems = new ArrayList<>();
public RecyclerView homeworkList;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Comes from the "id" extra and stays null when the activity is started without extras; it is
     * sent as the faculty_id parameter.
     */
    public String facultyId;


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_homeworkprincipal);

        // The orientation request is wrapped so that a failure here does not stop onCreate.
        try {
            //lock the orientation to be always in portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        context = HomeworkprincipalActivity.this;

        homeworkList = findViewById(R.id.homework_list);
        swipeRefresh = findViewById(R.id.pullToRefresh);
        SharedPreferences shared = context.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        String user_id = (shared.getString("user_id", "N/A"));
        String subDomain = (shared.getString("subdomain", "N/A"));
        String academic_session = (shared.getString("academic_session", "N/A"));
        String faculty_id = (shared.getString("faculty_id_words", "N/A"));
        String ses_id = (shared.getString("ses_id", "N/A"));

        Bundle intentBundle = getIntent().getExtras();
        // getExtras returns null when the launching intent carried no extras, hence the check.
        if(intentBundle != null){
            facultyId = intentBundle.getString("id");
        }

        // The first load runs at once; later loads come only from the swipe gesture below.
        loadHomework();

        // Configure the refreshing colors
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner colors are reapplied on every refresh before the reload starts.
                swipeRefresh.setColorSchemeResources(R.color.green, R.color.Fuchsia,
                        R.color.Blue);

                loadHomework();

            }
        });


        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the icon behaves exactly like the system back
                // key.
                onBackPressed();
            }
        });

        homeIcon = (ImageView) findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK wipes the current task and makes the dashboard
                // its only activity.
                Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                intent.setFlags(flags);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Does not call super. Instead of returning to the previous screen, it always restarts the
        // dashboard as the root of a fresh task, then finishes this activity.
        Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // unregisterReceiver throws for a receiver that is not registered, so each call is wrapped
        // to let teardown continue.
        try {
            unregisterReceiver(downloadCompleteReceiver);
        } catch (Exception e) {
        }

        try {
            unregisterReceiver(greetingReceiver);
        } catch (Exception e) {
        }



    }

    /* ******************************************************************** */

    public final void loadHomework(){
        // Opens the shared progress dialog held by AppConfig; both the success and the error
        // callbacks dismiss it.
        AppConfig.showProgressDialog(context);
        homeworkItems.clear();
        // Notifies the existing adapter right after clearing, so the old rows disappear while the
        // request is in flight.
        if (homeworkList.getAdapter() != null) {
            homeworkList.getAdapter().notifyDataSetChanged();
        }
        // Volley delivers the response on the main thread, so views can be touched directly in the
        // callbacks.
        StringRequest loadHWRequest = new StringRequest(Request.Method.POST, AppConfig.POST_HOMEWORK_PRINCIPAL, new Response.Listener() {
            @Override
            public void onResponse(Object object) {
                String mainResponse = (String) object;
                // Dismissed before parsing, so a parse failure below still leaves no dialog open.
                AppConfig.progressDialog.dismiss();

                try {
                    // Ends the swipe spinner when the load came from a pull-to-refresh.
                    swipeRefresh.setRefreshing(false);
                } catch (Exception e) {
                }

                Log.i("dashboard_imagee", mainResponse);

                try {
                    JSONObject jsonObject = new JSONObject(mainResponse);

                    // optBoolean yields false when "error" is missing, so a reply without that key
                    // is treated as success.
                    if (!jsonObject.optBoolean("error")) {
                        // getJSONArray throws when "homeworklist" is absent; the outer catch
                        // swallows it and the list stays empty.
                        JSONArray homeworkArray = jsonObject.getJSONArray("homeworklist");

                        for (int i = 0; i < homeworkArray.length(); i++) {
                            // optJSONObject returns null for an entry that is not an object; the
                            // next optString call then throws into the catch below, and no adapter
                            // is set on that pass.
                            JSONObject subJsonObject = homeworkArray.optJSONObject(i);

                            // optString yields "" for a missing key, so every field is a non-null
                            // string even on partial records.
                            String titleTopic = subJsonObject.optString("title");
                            String assignmentDate = subJsonObject.optString("assign_date");
                            String submissionDate = subJsonObject.optString("submission_date");
                            String subjectName = subJsonObject.optString("subject_name");
                            String attachmentFile = subJsonObject.optString("document");
                            String sessionYear = subJsonObject.optString("session_id");
                            String teacherName = subJsonObject.optString("hw_type");
                            String facultyName = subJsonObject.optString("itemList");
                            String hwClass = subJsonObject.optString("class_id");
                            String hwSection = subJsonObject.optString("section_id");
                            String hwClassValue = subJsonObject.optString("class");
                            String hwSectionValue = subJsonObject.optString("section");
                            String hwId = subJsonObject.optString("id");


                            // Arguments are positional, so this order must match the HomeworkItem
                            // constructor.
                            HomeworkItem homeworkItem = new HomeworkItem(titleTopic,
                                    assignmentDate, submissionDate, subjectName, attachmentFile
                                    , sessionYear, teacherName, facultyName, hwClass, hwSection, hwClassValue, hwSectionValue, hwId);

                            homeworkItems.add(homeworkItem);
                        }

                        // An adapter is set only when items arrived. On an empty result, any
                        // earlier adapter stays attached but shows nothing, because it holds the
                        // list cleared above.
                        if (homeworkItems.size() > 0) {
                            homeworkList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            homeworkList.setAdapter(new HomeworkAdapter(context, homeworkItems));
                        }
                    }

                } catch (Exception e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the list stays cleared and only the dialog and spinner are
                // reset.
                AppConfig.progressDialog.dismiss();

                try {
                    swipeRefresh.setRefreshing(false);
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("faculty_id", facultyId);
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        // Queued on the app-wide Volley queue kept by AppController.
        AppController.getInstance().addToRequestQueue(loadHWRequest);
    }

    /* ******************************************************************** */

    public class HomeworkAdapter extends RecyclerView.Adapter{

        // Owning activity, reachable from the item listeners
        public final HomeworkprincipalActivity activity = HomeworkprincipalActivity.this;

        public Context context;

        //ArrayList declaration

        public ArrayList<HomeworkItem> homeworkItems = new ArrayList<>();

        /**
         * A fixed id, so each progress and completion post replaces the same notification instead
         * of adding new ones.
         */
        public int notificationId = 1;

        /**
         * Read through the static getNotificationManager accessor when the download task posts
         * updates.
         */
        public NotificationManager notificationManager;
        public b.h.e.h_2 notificationBuilder;
        public long lastDownloadId;

        public DownloadManager downloadManager = null;

        /* ******************************************************************** */

        public HomeworkAdapter(Context context, ArrayList<HomeworkItem> homeworkItems) {
            // The list is stored by reference, not copied.
            this.homeworkItems = homeworkItems;
            this.context = context;
        }

        /* ******************************************************************** */

        public class HomeworkViewHolder extends RecyclerView.ViewHolder{

            public TextView titleText, assignDateText, submissionDateText, subjectText,
                    attachmentNameText, classAndSectionText;

            public Button attachmentButton;

            public LinearLayout cardLayout;

            /**
             * Looks up each row's views once so binding does not repeat findViewById.
             */
            public HomeworkViewHolder(View itemView) {
                super(itemView);

                titleText = itemView.findViewById(R.id.title_homework);
                attachmentButton = itemView.findViewById(R.id.attachment_homework);
                cardLayout = itemView.findViewById(R.id.linear_card);
                assignDateText = itemView.findViewById(R.id.assigndate_t);
                submissionDateText = itemView.findViewById(R.id.submissiondate_t);
                subjectText = itemView.findViewById(R.id.subject_t);
                classAndSectionText = itemView.findViewById(R.id.class_andsection);
                attachmentNameText = itemView.findViewById(R.id.attachmentname);
            }
        }

        /* ******************************************************************** */

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the row itself.
            View v = inflater.inflate(R.layout.homeworklist_ui, parent, false);

            return new HomeworkViewHolder(v);
        }

        /* ******************************************************************** */

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            // The cast holds because onCreateViewHolder only ever creates HomeworkViewHolder.
            final HomeworkViewHolder viewHolder = (HomeworkViewHolder) holder;

            String title = homeworkItems.get(position).title;

            viewHolder.titleText.setText(title);
            viewHolder.assignDateText.setText(homeworkItems.get(position).getAssignDate());
            viewHolder.submissionDateText.setText(homeworkItems.get(position).submissionDate);
            viewHolder.subjectText.setText(homeworkItems.get(position).getSubjectName());
            viewHolder.attachmentNameText.setText(homeworkItems.get(position).document);
            // Shown as "class - section", for example "5 - A".
            viewHolder.classAndSectionText.setText(homeworkItems.get(position).classValue +
                   " - " +homeworkItems.get(position).getSection());

            // Built as homeworkUrl + "CLASS-" + upper-cased class + "/" + document. For a class
            // value of "5a" and a document "hw.pdf", the path part is "CLASS-5A/hw.pdf".
            final String url = Teacher_dashboard.homeworkUrl+"CLASS-"+homeworkItems.get(position).classValue.toUpperCase()+
                    "/"+homeworkItems.get(position).document;

            // The listeners get the adapter and the position fixed at bind time, along with the
            // URL already built for that row.
            viewHolder.attachmentButton.setOnClickListener(new AttachmentDownloadListener(HomeworkAdapter.this, position, url));

            viewHolder.cardLayout.setOnClickListener(new HomeworkDetailsListener(HomeworkAdapter.this, position));
        }

        /* ******************************************************************** */

        @Override
        public int getItemCount() {
            return homeworkItems.size();
        }

        /* ******************************************************************** */

        public class AttachmentDownloadTask extends AsyncTask<String, String, String> {

            public ProgressDialog progressDialog;
            /**
             * Set in doInBackground and used to build the path reported in the result message.
             */
            public String downloadDirectory, fileName;

            @Override
            public String doInBackground(String... url) {
                String message = "";
                InputStream input = null;
                OutputStream output = null;

                try {
                    // Only the first URL argument is used.
                    URL isr = new URL(url[0]);

                    URLConnection conection= isr.openConnection();
                    conection.connect();
                    // getting file length
                    int lengthOfFile = conection.getContentLength();


                    // input stream to read file - with 8k buffer
                    input = new BufferedInputStream(isr.openStream(), 8192);

                    //Extract file name from URL
                    String timeSetter = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());
                    // Keeps the text after the last '/' and prefixes it with the timestamp, giving
                    // "yyyy.MM.dd.HH.mm.ss_hw.pdf". Two downloads of the same file in different
                    // seconds therefore do not overwrite each other.
                    fileName = url[0].substring(url[0].lastIndexOf('/') + 1, url[0].length());
                    fileName = timeSetter + "_" + fileName;

                    //External directory path to save file
                    downloadDirectory = Environment.getExternalStorageDirectory() + File.separator
                            + "aattachmentschool/";

                    //Create the folder if it does not exist
                    File directory = new File(downloadDirectory);

                    if (!directory.exists()) {
                        directory.mkdirs();
                    }

                    // Output stream to write file
                    output = new FileOutputStream(downloadDirectory + fileName);

                    // The file is copied in 1 KB chunks, each chunk a progress step.
                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;

                    while ((count = input.read(data)) != -1) {
                        // total is a long, so total * 100 cannot overflow; as an int it would wrap
                        // for files past about 21 MB. Example: 512 of 2048 bytes publishes "25". A
                        // length of -1 (not reported) publishes nothing.
                        total += count;

                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        if (lengthOfFile > 0) {
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        }

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    // The streams are closed again in finally on every path; any error from the
                    // second close is caught and ignored.
                    input.close();
                    message = "Downloaded at: " + downloadDirectory + fileName;

                } catch (Exception e) {
                    // Any failure, whether network, storage or URL, ends with this generic
                    // message; the stack trace goes to the log.
                    message = "Something went wrong";
                    e.printStackTrace();
                } finally {
                    try {
                        if (output != null) output.close();
                    } catch (Exception e) {
                    }
                    try {
                        if (input != null) input.close();
                    } catch (Exception e) {
                    }
                }

                // Passed to onPostExecute, which shows it as a toast.
                return message;
            }

            @Override
            public void onPostExecute(String message) {
                // dismiss the dialog after the file was downloaded
                progressDialog.dismiss();

                notificationBuilder.a("Download completed");
                // A max and progress of 0 with indeterminate false removes the progress bar from
                // the notification.
                notificationBuilder.setProgress(0, 0, false);
                getNotificationManager(HomeworkAdapter.this).notify(notificationId, notificationBuilder.a());

                // Display the result message
                Toast.makeText(context,message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();

                // show progress dialog for downloading
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();

            }

            @Override
            public void onProgressUpdate(String... progress) {
                // setting progress percentage
                progressDialog.setProgress(Integer.parseInt(progress[0]));

                // Setting progress percentage to notification
                notificationBuilder.setProgress(100, Integer.parseInt(progress[0]), false);
                getNotificationManager(HomeworkAdapter.this).notify(notificationId, notificationBuilder.a());
            }
        }
    }

    /* ******************************************************************** */

    public BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)){
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                // Uses the activity's context field rather than the receiver's argument.
                openDownloadedFile(HomeworkprincipalActivity.this.context, downloadId);
            }
        }
    };

    public final void openDownloadedFile(Context context, long downloadID) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadID);
        Cursor c = downloadManager.query(query);

        // moveToFirst is false when no download matches the id.
        if(c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int columnLocalUri = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            int columnMediaType = c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE);

            if(DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                String uriString = c.getString(columnLocalUri);
                String type = c.getString(columnMediaType);
                File mFile = null;
                Uri uri = null;
                if(uriString != null){
                    uri = Uri.parse(uriString);
                    if(uri != null){
                        if(ContentResolver.SCHEME_FILE.equals(uri.getScheme())){
                            mFile = new File(uri.getPath());
                            uri = FileProvider.getUriForFile(context,  "com.jaldarix.greenappsolution.provider", mFile);
                        }

                    }
                }

                if(uri != null){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, type);
                    // Lets the viewer app read the content URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Shown when no installed app can handle the media type, or when starting
                        // it fails.
                        Toast.makeText(context, context.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
                    }
                }


            }
        }
        c.close();
    }

    /**
     * Static accessor for the adapter's notification manager, used by the download task.
     */
    public static NotificationManager getNotificationManager(HomeworkAdapter homeworkAdapter) {
        return homeworkAdapter.notificationManager;
    }




    /**
     * Shows a short toast for whatever broadcast it receives, with no check on the action.
     */
    public BroadcastReceiver greetingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "Ummmm...hi!", Toast.LENGTH_SHORT).show();
        }
    };
}
