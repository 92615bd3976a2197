/*
 * Lists the online exams for the stored class and section and lets the student begin one, open its
 * question paper, and handle answer-sheet and attachment actions. loadExams posts to the exam URL
 * and refills the exams list, which the activity and its inner ExamAdapter share by reference.
 * Each row's clicks go to listener objects built with the adapter and the row position. startExam
 * tells the server the exam is beginning and, on success, opens ShowPdfActivity with the exam's
 * paper and the whole list. startExamTimer keeps one UploadCountdownTimer running, a
 * download-complete receiver opens finished DownloadManager files, and onDestroy cancels the timer
 * and unregisters both receivers.
 */
package com.jaldarix.greenappsolution.Parent.ui.onlineexam;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.h.e.h_2;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.rating.AppConfig;
import app.model.ExamItem;
import app.exam.answersheet.ExamViewFragment;
import app.exam.answersheet.UploadCountdownTimer;
import app.exam.answersheet.ItemClickListener;
import app.exam.answersheet.AnswerSheetLongClickListener;
import app.exam.answersheet.AnswerSheetClickListener;
import app.exam.answersheet.AttachmentDownloadListener;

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

public class OnlineExamParentActivity extends AppCompatActivity {
    public ImageView backIcon, homeIcon;
    public ArrayList<ExamItem> exams = new ArrayList<>();
    public String userId;
    public String subdomain;
    public RecyclerView examRecyclerView;
    public ExamAdapter examAdapter;
    public Context context;
    public FloatingActionButton addFloatingButton;
    public String classId, sectionId, username;
    public CountDownTimer examTimer;
    /**
     * Static, so it can be read without an instance. It holds the activity most recently created
     * in onCreate.
     */
    public static OnlineExamParentActivity instance;
    /**
     * Goes back through the dispatcher, then replaces the exit animation with a slide to the
     * right. The confirm button of the warning dialog calls this.
     */
    public static void exitExam(OnlineExamParentActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
    }
    @Override
    public void onBackPressed() {
        try {
            // Only "no", in any letter case, raises the warning. The initial "notdefine" or any
            // other value goes straight back. Any exception while building or showing the dialog
            // is swallowed, and nothing happens.
            if (examStatus.equalsIgnoreCase("no")) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Warning! ... Did You Submit Answer sheet?");
                alertDialog.setMessage("Do not Back from this page if you didn't submit your answer sheet because you will not able to submit answer sheet later if you move from this page to another page or exit from the app. Note: do not exit from the app before submit the answer sheet. If you already submitted the answer sheet ignore this message and continue.");
                alertDialog.setPositiveButton("Yes, Exit to this page", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        exitExam(OnlineExamParentActivity.this);
                        dialog.cancel();
                    }
                });
                alertDialog.setNegativeButton("No, stay here", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });

                alertDialog.show();


            } else {
                // Same navigation and animation as exitExam, but run without asking.
                getOnBackPressedDispatcher().onBackPressed();
                overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_online_exam_parent);

        context = this;
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception exception) {
        }

        instance = this;
        // Each value falls back to the literal "N/A" when its key is missing. startExam and
        // loadExams put these fields in their request bodies.
        SharedPreferences preferences = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "N/A");
        classId = preferences.getString("class_idstu", "N/A");
        sectionId = preferences.getString("sections_idstu", "N/A");
        username = preferences.getString("username", "N/A");
        subdomain = preferences.getString("subdomain", "N/A");
        addFloatingButton = (FloatingActionButton) findViewById(R.id.addfloating);
        examRecyclerView = (RecyclerView) findViewById(R.id.brivibex_rv);
        TextView no_exams = (TextView) findViewById(R.id.norecordfound);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        homeIcon = (ImageView) findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        try {
            examRecyclerView.setHasFixedSize(true);
            // A span count of 1 makes the grid a single-column list.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            examRecyclerView.setLayoutManager(layoutManager);
            // The adapter gets the same exams list object, so loadExams can clear and refill it
            // and then only needs to notify the adapter.
            examAdapter = new ExamAdapter(context, exams);
            examRecyclerView.setAdapter(examAdapter);
        } catch (Exception linearlayoutmanager) {

        }

        addFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a new fragment and shows it as a dialog.
                ExamViewFragment examViewFragment = new ExamViewFragment();

                examViewFragment.show(getSupportFragmentManager(), examViewFragment.getTag());
            }
        });


    }
    /**
     * For each completed DownloadManager download it opens the file. It uses the activity's
     * context field rather than the receiver's argument. An intent without an id falls back to 0.
     */
    public BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedFile(OnlineExamParentActivity.this.context, downloadId);
            }
        }
    };
    /**
     * Looks up the download by id. Only when its status is successful and a local URI is recorded
     * does it ask the system to view the file, with the MIME type DownloadManager stored. A file
     * URI is rewritten as a content URI through the app's FileProvider authority, and the intent
     * flag grants the viewer read access to it. If no app can handle the type, a toast says so.
     * The cursor is closed whether or not a row matched.
     */
    public final void openDownloadedFile(Context context, long downloadId) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        final Cursor cursor = dm.query(query);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            int fileNameIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            String downloadedPackageUriString = cursor.getString(fileNameIndex);
            int mediaIndex = cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE);
            String typeOfMedia = cursor.getString(mediaIndex);
            // Any status other than successful falls through with no action.
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL: if(downloadedPackageUriString != null) {
                    Uri uri = Uri.parse(downloadedPackageUriString);
                    if(uri != null) {
                        if ("file".equals(uri.getScheme())) {
                            File file = new File(uri.getPath());
                            uri = FileProvider.getUriForFile(context, "com.jaldarix.greenappsolution.provider", file);
                        }
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setDataAndType(uri, typeOfMedia);
                        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            context.startActivity(install);
                        } catch (Exception e) {
                            Toast.makeText(context, context.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                    break;

            }
        }
        cursor.close();
    }
    /**
     * Read by onBackPressed. It starts as "notdefine".
     */
    public String examStatus="notdefine";

    /**
     * Binds ExamItem rows and holds the actions the row listeners call back into. As an inner
     * class it reads the activity's userId, subdomain, classId, sectionId and username directly.
     */
    public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamViewHolder> {
        // Owning activity, reachable from the item listeners
        public final OnlineExamParentActivity activity = OnlineExamParentActivity.this;
        public ArrayList<ExamItem> exams = new ArrayList<>();
        public Context context;
        /**
         * The id is fixed, so each progress post replaces the same system notification instead of
         * adding a new one.
         */
        public int notificationId = 1;
        public DownloadManager downloadManager = null;

        // Notification
        public NotificationManager notificationManager;
        /**
         * DownloadTask's progress and completion callbacks use this together with
         * notificationManager, so both must be assigned before a DownloadTask runs.
         */
        public h_2 notificationBuilder;
        public long downloadId;

        public ExamAdapter(Context context, ArrayList<ExamItem> exams) {
            this.exams = exams;
            this.context = context;
        }

        @NonNull
        @Override
        public ExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlineexamparent_ui, parent, false);
            return new ExamViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull ExamViewHolder holder, int position) {
            // Row text comes straight from the ExamItem at this position.
            holder.SubmissionDate_t_tv.setText(exams.get(position).getSubmissionDate());
            holder.youtubelink_tv.setText(exams.get(position).details);
            holder.starttimeTv.setText(exams.get(position).startTime);
            holder.endtimeTv.setText(exams.get(position).getEndTime());
            holder.attachmentname_tv.setText(exams.get(position).pdf);
            holder.subject_t_tv.setText(exams.get(position).subject);

            String currentItem = exams.get(position).getPdfPath();


            // Each listener is built with this adapter and the position at bind time. The
            // attachment listener also gets the exam's pdf path.
            holder.linearLayout_su.setOnClickListener(new ItemClickListener(this, position));
            holder.linearLayout_su.setOnLongClickListener(new AnswerSheetLongClickListener(this, position));
            holder.uploadanswersheetTv.setOnClickListener(new AnswerSheetClickListener(this, position));
            holder.attachment_btn.setOnClickListener(new AttachmentDownloadListener(this, position, currentItem));

        }

        /**
         * Opens ShowPdfActivity for one exam. The second and third arguments go out as "path" and
         * "imagename", and startExam passes the exam's pdf path and pdf name there. The exam id,
         * exam date, end time, the position as a string and the whole exams list as parcelables go
         * with it, so ExamItem must be Parcelable for this to compile.
         */
        public final void openPdf(int position, String homeWorkId, String youtubeVedio) {

            Intent intent = new Intent(OnlineExamParentActivity.this.context, ShowPdfActivity.class);
            intent.putExtra("path", homeWorkId);
            intent.putExtra("imagename", youtubeVedio);
            intent.putExtra("exam_id", exams.get(position).id);
            intent.putExtra("examdate", exams.get(position).examDate);
            intent.putExtra("endtime", exams.get(position).endTime);
            intent.putExtra("position", String.valueOf(position));
            intent.putParcelableArrayListExtra("homeworklist", exams);

            // context is the activity set in onCreate, so the Activity cast that follows holds and
            // the slide-in transition replaces the default one.
            OnlineExamParentActivity.this.context.startActivity(intent);
            ((Activity) OnlineExamParentActivity.this.context).overridePendingTransition(R.anim.slide_in,R.anim.side_out);
        }

        @Override
        public int getItemCount() {

            return exams.size();

        }

        /**
         * Holds the views of one onlineexamparent_ui row, found once when the holder is made.
         */
        public class ExamViewHolder extends RecyclerView.ViewHolder {
            public TextView title_tv, SubmissionDate_t_tv, AssignDate_t_tv, subject_t_tv, class_andsection_tv,
                    attachmentname_tv, youtubelink_tv, starttimeTv, endtimeTv, uploadanswersheetTv;
            public Button attachment_btn;
            public LinearLayout linearLayout_su;


            public ExamViewHolder(@NonNull View itemView) {
                super(itemView);


                title_tv = itemView.findViewById(R.id.title_homework);
                attachment_btn = itemView.findViewById(R.id.attachment_homework);
                linearLayout_su = itemView.findViewById(R.id.linear_card);

                AssignDate_t_tv = itemView.findViewById(R.id.assigndate_t);

                SubmissionDate_t_tv = itemView.findViewById(R.id.submissiondate_t);

                subject_t_tv = itemView.findViewById(R.id.subject_t);

                class_andsection_tv = itemView.findViewById(R.id.class_andsection);

                attachmentname_tv = itemView.findViewById(R.id.attachmentname);

                starttimeTv = itemView.findViewById(R.id.starttimetv);

                endtimeTv = itemView.findViewById(R.id.endtimetv);

                youtubelink_tv = itemView.findViewById(R.id.youtubelink);
                uploadanswersheetTv = itemView.findViewById(R.id.uploadanswersheet_tv);

            }
        }

        /**
         * Downloads the file at the first URL argument into a folder on external storage. It shows
         * a non-cancelable horizontal progress dialog and updates a system notification with the
         * percentage. The string doInBackground returns is shown as a toast when the task
         * finishes.
         */
        public class DownloadTask extends AsyncTask<String, String, String> {
            public ProgressDialog progressDialog;
            public String fileName;
            public String folder;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            public String doInBackground(String... url) {
                int count;
                InputStream input = null;
                OutputStream output = null;
                try {
                    // Only url[0] is used, and any extra arguments are ignored.
                    URL fileUrl = new URL(url[0]);
                    URLConnection connection = fileUrl.openConnection();
                    connection.connect();
                    // getting file length
                    int lengthOfFile = connection.getContentLength();


                    // input stream to read file - with 8k buffer
                    input = new BufferedInputStream(fileUrl.openStream(), 8192);

                    // The timestamp prefix keeps repeat downloads made in different seconds from
                    // sharing a name. For example, a URL ending in /papers/exam1.pdf is saved as
                    // the current time in yyyy.MM.dd.HH.mm.ss form, an underscore, then exam1.pdf.
                    String timestamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());

                    //Extract file name from URL
                    fileName = url[0].substring(url[0].lastIndexOf('/') + 1, url[0].length());

                    //Append timestamp to file name
                    fileName = timestamp + "_" + fileName;

                    //External directory path to save file
                    folder = Environment.getExternalStorageDirectory() + File.separator + "aattachmentschool/";

                    //Create the folder if it does not exist
                    File directory = new File(folder);

                    // mkdirs also creates missing parent folders. If the folder cannot be made,
                    // opening the output stream throws and the catch returns the failure text.
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }

                    // Output stream to write file
                    output = new FileOutputStream(folder + fileName);

                    // Reads up to 1 KB per pass from the 8 KB buffered stream.
                    byte data[] = new byte[1024];

                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (lengthOfFile > 0) {
                            // total is a long, so total * 100 does not overflow for large files.
                            // For example, 512 of 2,048 bytes gives 25. When the server sends no
                            // length, getContentLength returns -1, nothing is published and the
                            // bar stays at 0.
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        }

                        //writing data to file
                        output.write(data, 0, count);
                    }

                    //flushing output
                    output.flush();

                    //closing streams
                    output.close();
                    input.close();

                    // This text becomes the completion toast.
                    return "Downloaded at: " + folder + fileName;

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, such as a bad URL or a storage error, gives this text. A partly
                    // written file stays in the folder.
                    return "Something went wrong";
                } finally {
                    // Runs on both paths. On success the streams are already closed, so these
                    // closes only matter when an exception skipped the normal ones.
                    try { if (output != null) output.close(); } catch (Exception ignored) { }
                    try { if (input != null) input.close(); } catch (Exception ignored) { }
                }
            }


            /**
             * Progress arrives as the percentage string built in doInBackground and is parsed back
             * to an int.
             */
            @Override
            public void onProgressUpdate(String... progress) {
                // setting progress percentage
                progressDialog.setProgress(Integer.parseInt(progress[0]));
                // Update the progress bar with progress value
                notificationBuilder.a(100, Integer.parseInt(progress[0]), false);

                // Issues the notification
                notificationManager.notify(notificationId, notificationBuilder.a());

            }

            /**
             * Runs on the main thread after doInBackground, whether the download worked or failed.
             */
            @Override
            public void onPostExecute(String message) {
                // dismiss the dialog after the file was downloaded
                progressDialog.dismiss();

                // Update the notification text when download completes.
                notificationBuilder.a("Download completed");
                notificationBuilder.a(0, 0, false);
                // Removes the progress bar
                notificationManager.notify(notificationId, notificationBuilder.a());
                // Show the result message
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

            }
        }

        /**
         * Tells the server the student is starting the exam at this position and sends the current
         * clock time. Only a reply whose "error" is false opens the paper through openPdf. A reply
         * with "error" true shows a retry toast, an unparseable reply is ignored, and a network
         * error only closes the progress dialog.
         */
        public final void startExam(int position)  {

            // Gives 12-hour time with an AM/PM marker, e.g. "02:05 PM" in an English locale, and
            // no date. It is taken when startExam is called, not when Volley sends the request.
            String timestamp = new SimpleDateFormat("hh:mm aa").format(new Date()).toString();
            final String tempTime = timestamp;
            AppConfig.showProgressDialog(OnlineExamParentActivity.this.context);
            StringRequest request = new StringRequest(Request.Method.POST, AppConfig.beginExamUrl, new Response.Listener() {
                @Override
                public void onResponse(Object result) {
                    String response = (String) result;
                    AppConfig.progressDialog.dismiss();
                    Log.i("dashboard_imagee", response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        boolean error = obj.optBoolean("error");
                        if (!error) {

                            openPdf(position, exams.get(position).getPdfPath(), exams.get(position).pdf);

                        } else {

                            Toast.makeText(OnlineExamParentActivity.this.context, "Cannot Begin Exam at this moment, Please try Again....", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppConfig.progressDialog.dismiss();

                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    HashMap<String, String> params = new HashMap<>();

                    params.put("user_id", userId);
                    params.put("subdomain", subdomain);
                    params.put("class_id", classId);
                    params.put("section_id", sectionId);
                    params.put("online_exam_id", exams.get(position).id);
                    params.put("time", tempTime);
                    params.put("registration_id", username);
                    return params;
                }
            };

            AppController.getInstance().addToRequestQueue(request);

        }
    }
    /**
     * Clears the list, and tells the adapter, before the request is sent, so a failed request
     * leaves it empty. The adapter is told again only when at least one exam came back.
     */
    public void loadExams(final String userId, final String subdomain, final String class_id, final String section_id, final String session_id) {

        // Only the listeners dismiss this dialog, so it stays up until the request succeeds or
        // fails.
        AppConfig.showProgressDialog(context);
        exams.clear();
        examAdapter.notifyDataSetChanged();
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.onlineExamUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;
                AppConfig.progressDialog.dismiss();
                Log.i("dashboard_imagee", response);

                try {
                    JSONObject obj = new JSONObject(response);
                    boolean error = obj.optBoolean("error");
                    // A missing "error" key reads as false, so such a reply is parsed as a
                    // success. getJSONArray then throws if "exam" is absent, and the empty catch
                    // ends handling silently.
                    if (!error) {
                        JSONArray news_arr = obj.getJSONArray("exam");

                        for (int i = 0; i < news_arr.length(); i++) {

                            // optJSONObject gives null for an entry that is not an object. The
                            // optString call that follows then throws, the remaining entries are
                            // skipped, and the exams already added stay in the list.
                            JSONObject ss = news_arr.optJSONObject(i);

                            String id = ss.optString("id");
                            String term_id = ss.optString("term_id");
                            String assessment_id = ss.optString("assessment_id");
                            String class_id = ss.optString("class_id");
                            String section_id = ss.optString("section_id");
                            String subject_id = ss.optString("subject_id");
                            String session_id = ss.optString("session_id");
                            String exam_date = ss.optString("exam_date");
                            String start_time = ss.optString("start_time");
                            String end_time = ss.optString("end_time");
                            String duration = ss.optString("duration");
                            String no_of_question = ss.optString("no_of_question");
                            String max_marks = ss.optString("max_marks");
                            String details = ss.optString("details");
                            String pdf = ss.optString("pdf");
                            String pdf_path = ss.optString("pdf_path");
                            String user_id = ss.optString("user_id");
                            String faculty_id = ss.optString("faculty_id");
                            String created = ss.optString("created");
                            String subject = ss.optString("subject");

                            // Every exam from this reply gets "na" as its last constructor
                            // argument. Each other field is the JSON string, empty when the key is
                            // absent.
                            exams.add(new ExamItem(id, term_id, assessment_id, class_id, section_id, subject_id, session_id, exam_date, start_time, end_time, duration, no_of_question,
                                    max_marks, details, pdf, pdf_path, user_id, faculty_id, created, subject, "na"));


                        }


                    }

                    if (exams.size() > 0) {
                        // Assigns the same list object the adapter already holds, then redraws.
                        examAdapter.exams = exams;
                        examAdapter.notifyDataSetChanged();
                    }


                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("subdomain", subdomain);
                params.put("class_id", classId);
                params.put("section_id", session_id);
                params.put("term_id", class_id);
                params.put("assessment_id", section_id);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(request);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking for a destroyed activity.
        // unregisterReceiver throws IllegalArgumentException for a receiver not registered on that
        // context, and the catches below absorb it.
        if (examTimer != null) {
            examTimer.cancel();
        }
        try {
            context.unregisterReceiver(downloadCompleteReceiver);
        } catch (Exception ignored) {

        }
        try {
            context.unregisterReceiver(greetingReceiver);
        } catch (Exception ignored) {

        }

	}

    /**
     * Shows a short fixed toast for each broadcast it receives.
     */
    public BroadcastReceiver greetingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "Ummmm...hi!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Keeps one exam timer: a running one is cancelled first, so two never tick at once. 1,200,000
     * ms at a 1,000 ms interval is 20 minutes, or 1,200 ticks. exam_idTime goes to
     * UploadCountdownTimer together with this activity.
     */
    public void startExamTimer(String exam_idTime) {

        long start = 1200000;
        long interval = 1000;
        if (examTimer != null) {
            examTimer.cancel();
        }
        examTimer = new UploadCountdownTimer(this,start,interval,exam_idTime);
        examTimer.start();
    }

}
