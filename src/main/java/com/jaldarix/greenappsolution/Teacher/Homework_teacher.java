/*
 * Shows a teacher's homework list, fetched from the server by a POST that carries the faculty id,
 * subdomain and academic session, and offers refresh, attachment opening, editing and deletion.
 * onCreate copies the stored login values into fields, and loadHomework then clears the shared
 * list, queues the request and rebuilds the RecyclerView adapter from the JSON reply.
 * HomeworkAdapter binds each item and passes clicks to listener objects built from the adapter and
 * the row position. Its edit dialog chains class, section and subject fetches, keeps the chosen
 * ids in adapter fields and checks them with validateFields before queuing an update. The back
 * icon, the home icon and the system back button all restart the dashboard as a fresh task.
 */
package com.jaldarix.greenappsolution.Teacher;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.rating.AppConfig;
import app.teacher.homework.ClassSectionRequest;
import app.teacher.homework.ClassListResponseListener;
import app.teacher.homework.TeacherDataRequest;
import app.teacher.homework.TeacherSilentErrorListener;
import app.teacher.homework.AttachmentDownloadListener;
import app.teacher.homework.HomeworkDetailsClickListener;
import app.teacher.homework.DeleteHomeworkClickListener;
import app.teacher.homework.DialogCancelListener;
import app.teacher.homework.HomeworkLongClickListener;
import app.teacher.homework.HomeworkUpdateRequest;
import app.teacher.homework.HomeworkUpdateResponseListener;
import app.teacher.homework.HomeworkErrorListener;
import app.teacher.homework.SubjectResponseListener;
import app.teacher.homework.IgnoreErrorListener;
import app.teacher.homework.ClassSessionRequest;
import app.teacher.homework.SectionResponseListener;
import app.school.teacher.homework.SectionErrorListener;
import app.model2.ClassItem;
import app.model2.SectionItem;
import app.model2.SubjectItem;
import app.school.teacher.homework.model.HomeworkItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;

public class Homework_teacher extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageView homeIcon, backIcon;
    public RecyclerView homeworkList;
    /**
     * One list object is shared with the adapter, because loadHomework passes this exact reference
     * to HomeworkAdapter. Clearing or filling it therefore changes what the adapter reports in
     * getItemCount.
     */
    public ArrayList<HomeworkItem> homeworkItems = new ArrayList<>();
    public Button createButton;
    public Context context;
    public String userId;

    /**
     * Read from preferences in onCreate and sent as academic_session by loadHomework; it stays
     * "N/A" when no value was stored.
     */
    public String sessionId;

    /**
     * Reacts only to DownloadManager completion broadcasts and opens the finished file by its id.
     * An intent without the id extra falls back to 0.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // You can now open the downloaded file using the downloadId
                openDownloadedFile(Homework_teacher.this.context, downloadId);
            }
        }
    };

    /**
     * Looks up the download row by id and, when the status is successful and a local URI exists,
     * launches a viewer with the stored MIME type. A file-scheme URI is first wrapped through
     * FileProvider under the authority packageName + ".provider", because a raw file path can't be
     * granted to another app. Any other scheme is passed through unchanged. If no row matches, or
     * the download failed, nothing is shown. The cursor is closed on every path.
     */
    public final void openDownloadedFile(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

            if (status == DownloadManager.STATUS_SUCCESSFUL && localUri != null) {
                Uri uri = Uri.parse(localUri);
                if (uri != null) {
                    Uri intentUri = null;
                    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                        intentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(uri.getPath()));
                    } else {
                        intentUri = uri;
                    }

                    Intent openAttachment = new Intent(Intent.ACTION_VIEW);
                    openAttachment.setDataAndType(intentUri, mimeType);
                    // Grants the receiving viewer temporary read access to the content URI, which
                    // it needs in order to open the file.
                    openAttachment.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // With no app able to handle the type, startActivity throws, and the user gets
                    // a toast in place of a crash.
                    try {
                        context.startActivity(openAttachment);
                    } catch (Exception e) {
                        Toast.makeText(context, context.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        cursor.close();
    }

    /**
     * Shows a short fixed toast for any broadcast it receives.
     */
    public BroadcastReceiver easterEggReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "Ummmm...hi!", Toast.LENGTH_SHORT).show();
        }
    };

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; window features can't be requested once content has been
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_homework_teacher);
        try {
            // Wrapped because fixing the orientation can throw on some configurations; the screen
            // then simply keeps its default rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception ignored){}
        context=this;
        homeworkList=findViewById(R.id.homework_list);
        createButton =findViewById(R.id.Create_homewor);
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);

        // The "Regiter_id" preference file holds the login data; each missing key comes back as
        // the literal "N/A".
        SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId =  sharedPreferences.getString("user_id", "N/A");
        String subdomain = sharedPreferences.getString("subdomain", "N/A");
        String session = sharedPreferences.getString("academic_session", "N/A");
        String userToken = sharedPreferences.getString("faculty_id_words", "N/A");
        sessionId = sharedPreferences.getString("ses_id", "N/A");

        // Runs the first fetch immediately, and each pull-to-refresh repeats the same call.
        loadHomework();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setColorSchemeResources(R.color.green,R.color.Fuchsia,R.color.Blue);
                loadHomework();
            }
        });


        backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                // NEW_TASK together with CLEAR_TASK removes this screen and everything below it,
                // so the dashboard becomes the only activity in the new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        homeIcon = findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the create screen without finishing this one, so the list is still here
                // when the user returns; a manual refresh is needed to see new entries.
                Intent intent = new Intent(getApplicationContext(), Create_homework.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Same reset as the back and home icons, so the system back button also lands on a fresh
        // dashboard and never returns here.
        Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }




    /**
     * Clears the shared list and notifies any existing adapter first, so stale rows vanish while
     * the request is in flight. On a reply with error false, each element of "homeworklist"
     * becomes a HomeworkItem, and a new adapter is attached only if at least one item arrived. An
     * empty list therefore leaves the already cleared view empty. A reply with error true, or any
     * parse exception, leaves the list empty without a message. Both the success and error paths
     * dismiss the shared progress dialog and stop the refresh spinner.
     */
    public final void loadHomework() {
        AppConfig.showProgress(context);
        homeworkItems.clear();
        // The adapter is null on the first load, before any reply has created one.
        if (homeworkList.getAdapter() != null) {
            homeworkList.getAdapter().notifyDataSetChanged();
        }

        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.homeworkListUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;

                // The dialog was shown by AppConfig.showProgress at the start of this method and
                // must be dismissed on every response path.
                AppConfig.progressDialog.dismiss();
                try {
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                }
                Log.i("dashboard_imagee", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean returns false when the key is absent, so a reply without "error"
                    // is treated as a success.
                    boolean isError = jsonObject.optBoolean("error");
                    if (!isError) {
                        JSONArray jsonArray = jsonObject.getJSONArray("homeworklist");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optString yields "" for missing keys, but a JSON null comes back as
                            // the text "null"; showEditDialog later checks for that text.
                            JSONObject o = jsonArray.optJSONObject(i);
                            String title = o.optString("title");
                            String assignDate = o.optString("assign_date");
                            String submissionDate = o.optString("submission_date");
                            String subjectName = o.optString("subject_name");
                            String document = o.optString("document");
                            // This local sessionId shadows the activity field only inside the
                            // loop. The field sent by getParams() as academic_session is unaffected.
                            String sessionId = o.optString("session_id");
                            String hwType = o.optString("hw_type");
                            String itemList = o.optString("itemList");
                            String classId = o.optString("class_id");
                            String sectionId = o.optString("section_id");
                            String studentClass = o.optString("class");
                            String section = o.optString("section");
                            String ID = o.optString("id");

                            homeworkItems.add(new HomeworkItem
                                    (
                                            title,
                                            assignDate,
                                            submissionDate,
                                            subjectName,
                                            document,
                                            sessionId,
                                            hwType,
                                            itemList,
                                            classId,
                                            sectionId,
                                            studentClass,
                                            section,
                                            ID
                                    ));

                        }

                        // setting up adapter to list item on recycler view
                        if (homeworkItems.size() > 0) {
                            // A new layout manager and adapter are set on each successful load,
                            // replacing the previous ones.
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            homeworkList.setLayoutManager(layoutManager);
                            HomeworkAdapter itemAdapter = new HomeworkAdapter(context, homeworkItems);
                            homeworkList.setAdapter(itemAdapter);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                AppConfig.progressDialog.dismiss();
                try {
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                }

            }
        }) {

            @Override
            public Map<String, String> getParams() {
                // Sent as form fields; subdomain comes from AppConfig rather than from the
                // preference value read in onCreate.
                Map<String, String> params = new HashMap<>();

                params.put("faculty_id", userId);
                params.put("subdomain", AppConfig.subdomain);
                params.put("academic_session", sessionId);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(request);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister the download receiver when the activity is destroyed
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
            // registered, so each call is guarded on its own and the second always runs.
            unregisterReceiver(downloadReceiver);
        }catch (Exception e){}
        try {
            unregisterReceiver(easterEggReceiver);
        }catch (Exception e){}
    }


    /**
     * Binds HomeworkItem rows and also holds the state of the edit dialog: the fetched class,
     * section and subject lists and the ids currently chosen in them.
     */
    public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.HomeworkViewHolder> {
        // Owning screen, reachable from the listeners in app.teacher.homework
        public final Homework_teacher homeworkTeacher = Homework_teacher.this;


        /**
         * Replaced in the constructor by the activity's own list, so this initial empty list is
         * discarded.
         */
        public ArrayList<HomeworkItem> items = new ArrayList<>();
        public Context context;
        public NotificationManager notificationManager;
        public b.h.e.h_2 notificationBuilder;
        public long downloadId;
        public int notificationId = 1;
        /**
         * Spinner listeners index these lists by spinner position, so each list must be in the
         * same order as the entries of its spinner.
         */
        public ArrayList<ClassItem> classes = new ArrayList<>();
        public ArrayList<SectionItem> sections = new ArrayList<>();
        public ArrayList<SubjectItem> subjects = new ArrayList<>();
        /**
         * These ids persist as adapter fields across dialog openings and are reset only when a new
         * selection is made.
         */
        public String selectedClassId;
        public String selectedSectionId;
        public String selectedSubjectId;

        public DownloadManager downloadManager = null;

        public HomeworkAdapter(Context context, ArrayList<HomeworkItem> items) {
            this.items = items;
            this.context=context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeworklist_ui, parent, false);
            return new HomeworkViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final HomeworkViewHolder holder, final int position) {
            final String title = items.get(position).title;
            holder.title.setText(title);
            holder.assignDate.setText(items.get(position).getAssignDate());
            holder.submissionDate.setText(items.get(position).submissionDate);
            holder.subject.setText(items.get(position).getSubjectName());
            holder.attachmentName.setText(items.get(position).document);
            holder.classAndSection.setText(items.get(position).studentClass+" - "+items.get(position).getSection());
            // The attachment path is the dashboard's base URL, then "CLASS-" plus the upper-cased
            // class, then the document name. For example, class "5a" with document "hw.pdf"
            // appends "CLASS-5A/hw.pdf".
            String fileUrl = Teacher_dashboard.homeworkUrl+ "CLASS-"+ items.get(position).studentClass.toUpperCase() + "/" + items.get(position).document;

            // Listeners receive the adapter and position rather than the item, so they read
            // current data from this adapter when they fire.
            holder.attachmentButton.setOnClickListener(new AttachmentDownloadListener(this,position, fileUrl));
            holder.cardLayout.setOnClickListener(new HomeworkDetailsClickListener(this,position));
            holder.cardLayout.setOnLongClickListener(new HomeworkLongClickListener(this,position));

        }

        public class HomeworkViewHolder extends RecyclerView.ViewHolder {
            public TextView title, assignDate, submissionDate, subject, classAndSection, attachmentName;
            public LinearLayout cardLayout;
            public Button attachmentButton;

            public HomeworkViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title_homework);
                attachmentButton = itemView.findViewById(R.id.attachment_homework);
                cardLayout = itemView.findViewById(R.id.linear_card);
                assignDate = itemView.findViewById(R.id.assigndate_t);
                submissionDate = itemView.findViewById(R.id.submissiondate_t);
                subject = itemView.findViewById(R.id.subject_t);
                classAndSection = itemView.findViewById(R.id.class_andsection);
                attachmentName = itemView.findViewById(R.id.attachmentname);
            }
        }


        /**
         * Streams a URL to external storage on a background thread, prefixing the file name with a
         * timestamp so repeated downloads don't overwrite each other. The progress dialog and
         * notification are updated as bytes arrive, and the result message is shown as a toast.
         */
        public class DownloadTask extends AsyncTask<String, String, String> {
            public String fileName;
            public String filePath;
            public ProgressDialog progressDialog;

            @Override
            public String doInBackground(String... strings) {
                int count;
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(strings[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // getting file length
                    int lengthOfFile = connection.getContentLength();
                    // input stream to read file - with 8k buffer
                    input = new BufferedInputStream(url.openStream(), 8192);
                    // Output stream to write file
                    SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
                    Date now = new Date();
                    String date = timeStampFormat.format(now);
                    // Keeps the part after the last slash, so a URL ending in "a/b/notes.pdf"
                    // yields "notes.pdf", which then gets the "yyyy.MM.dd.HH.mm.ss_" prefix.
                    fileName = strings[0].substring( strings[0].lastIndexOf('/')+1, strings[0].length() );
                    fileName = date + "_" +fileName;
                    filePath = Environment.getExternalStorageDirectory() + File.separator+"aattachmentschool/";
                    File folder = new File(filePath);
                    // mkdirs also creates any missing parent folders; its result isn't checked,
                    // and a failure shows up as an exception from FileOutputStream.
                    if (!folder.exists())
                        folder.mkdirs();
                    output = new FileOutputStream(filePath + fileName);
                    byte[] data = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        if (lengthOfFile > 0) {
                            // The percentage is integer arithmetic on a long. For example, 512 of
                            // 2048 bytes gives (512*100)/2048 = 25. Multiplying before dividing
                            // keeps small fractions from truncating to 0.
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
                    // This returned text is what onPostExecute shows in its toast.
                    return "Downloaded at: " + filePath + fileName;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Repeats the closes for the exception path; closing streams that are already
                    // closed on the success path is harmless, and any error there is ignored.
                    try { if (output != null) output.close(); } catch (Exception ignored) {}
                    try { if (input != null) input.close(); } catch (Exception ignored) {}
                }
                // Reached only after an exception, and the toast shows this generic text in place
                // of a path.
                return "Something went wrong";
            }

            // Method executed before the task is started
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the user can't dismiss it while bytes are still being
                // written.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            // This is called from background thread but runs in UI
            @Override
            public void onProgressUpdate(String... progress) {
                // updating progress bar value
                progressDialog.setProgress(Integer.parseInt(progress[0]));
                // Progress arrives as a string percentage from publishProgress and is parsed back
                // to an int for both the dialog and the notification.
                notificationBuilder.a(100, Integer.parseInt(progress[0]), false);
                notificationManager.notify(notificationId, notificationBuilder.a());
            }

            // This is executed when the task is completed
            @Override
            public void onPostExecute(String message) {
                // dismiss the dialog once done
                progressDialog.dismiss();
                // Show completion in notification
                notificationBuilder.a("Download completed");
                notificationBuilder.a(0, 0, false);
                notificationManager.notify(notificationId, notificationBuilder.a());
                // Display the download location in toast
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Builds the edit dialog for one row. id is the homework id sent with the update. Opening
         * the dialog fetches the class list, picking a class fetches its sections, and picking a
         * section fetches subjects, with each step storing the chosen id in an adapter field.
         * Submit sends the update only when validateFields accepts the title, the three ids and
         * the date.
         */
        public final void showEditDialog(int position, String id){
            Dialog dialog=new Dialog(Homework_teacher.this.context);
            dialog.setContentView(R.layout.modifyui);
            Button cancelbut =dialog.findViewById(R.id.Cancle);
            Button submitbut =dialog.findViewById(R.id.Submit);
            EditText titleedit =dialog.findViewById(R.id.titleet);
            Spinner spinnerclass_name =  dialog.findViewById(R.id.class_namespin);
            Spinner spinnersection_name =  dialog.findViewById(R.id.sectionname);
            Spinner spinnersubject =dialog.findViewById(R.id.subject_spin);
            TextView datetext=dialog.findViewById(R.id.homeworkdate_text);

            AppConfig.showProgress(Homework_teacher.this.context);
            TeacherDataRequest request = new TeacherDataRequest(this, Request.Method.POST, AppConfig.classListUrl, new ClassListResponseListener(this, spinnerclass_name), new TeacherSilentErrorListener(this));

            AppController.getInstance().addToRequestQueue(request);

            spinnerclass_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes classes directly, so the class listener relies on
                    // ClassListResponseListener having filled classes in spinner order.
                    selectedClassId = classes.get(position).id;
                    // Fetch the sections for the selected class
                    // Cleared before the new fetch so sections of the previously chosen class
                    // don't linger; the spinner lets go of the emptied list until they arrive.
                    sections.clear();
                    spinnersection_name.setAdapter(null);
                    ClassSectionRequest stringRequest = new ClassSectionRequest(HomeworkAdapter.this, Request.Method.POST, AppConfig.sectionListUrl, new SectionResponseListener(HomeworkAdapter.this, spinnersection_name)::onResponse, new SectionErrorListener(HomeworkAdapter.this), selectedClassId);
                    AppController.getInstance().addToRequestQueue(stringRequest);
                    parent.getItemAtPosition(position).equals("Select Category");
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spinnersection_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing a section clears the old subjects and detaches their adapter before
                    // the fetch, so no subject of the previous section stays selectable.
                    selectedSectionId = sections.get(position).id;
                    subjects.clear();
                    spinnersubject.setAdapter(null);

                    AppConfig.showProgress(Homework_teacher.this.context);
                    // The subject request receives selectedClassId, so it depends on a class
                    // having been picked first.
                    ClassSessionRequest stringRequest = new ClassSessionRequest(HomeworkAdapter.this, Request.Method.POST, AppConfig.subjectListUrl, new SubjectResponseListener(HomeworkAdapter.this, spinnersubject), new IgnoreErrorListener(HomeworkAdapter.this), selectedClassId);

                    AppController.getInstance().addToRequestQueue(stringRequest);

                    parent.getItemAtPosition(position).equals("Select Category");
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spinnersubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedSubjectId = subjects.get(position).id;
                    parent.getItemAtPosition(position).equals("Select Category");
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The text "null" comes from optString on a JSON null and is treated as having no
            // value, leaving the field blank.
            if (!items.get(position).title.equalsIgnoreCase("null")) {
                titleedit.setText(items.get(position).title);
            }
            if (!items.get(position).submissionDate.equalsIgnoreCase("null")) {
                datetext.setText(items.get(position).submissionDate);
            }
            cancelbut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            submitbut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Validation reads the adapter fields, which hold the latest spinner choices
                    // even when the user changed none during this opening of the dialog.
                    if(validateFields(titleedit,selectedClassId,selectedSectionId,selectedSubjectId,datetext)) {
                        String homework_titile = titleedit.getText().toString();
                        String selectedtext = datetext.getText().toString();
                        String selectedidhomework = id;
                        AppConfig.showProgress(Homework_teacher.this.context);
                        HomeworkUpdateRequest updateRequest = new HomeworkUpdateRequest(Homework_teacher.this, Request.Method.POST, AppConfig.updateHomeworkUrl, new HomeworkUpdateResponseListener(Homework_teacher.this, view), new HomeworkErrorListener(Homework_teacher.this), selectedidhomework, selectedClassId, selectedSectionId, homework_titile, selectedSubjectId, selectedtext);

                        AppController.getInstance().addToRequestQueue(updateRequest);
                        // Dismissed only once validation has passed.
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
            // Tapping the date opens a picker whose result overwrites the text, which is the value
            // sent as the submission date.
            datetext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDatePicker(datetext);
                }
            });


        }
        /**
         * Opens a picker preset to today and writes the choice as day-month-year without zero
         * padding. monthOfYear is zero-based, so day 7 with monthOfYear 2 is written as "7-3-"
         * followed by the year.
         */
        public final void showDatePicker(TextView dateTextView) {
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(Homework_teacher.this.context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            dateTextView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        }
                    }, year, month, day);
            datePickerDialog.show();
        }

        /**
         * Confirms deletion before acting; the Yes listener receives the row position and the
         * clicked view, while No is handled by DialogCancelListener.
         */
        public final void showDeleteDialog(int position, final View view) {
            AlertDialog.Builder dialog=new AlertDialog.Builder(Homework_teacher.this.context);
            dialog.setTitle("Delete Homework");
            dialog.setMessage("Are you sure want to Delete This Homework");
            dialog.setPositiveButton("Yes", new DeleteHomeworkClickListener(this,position, view));

            dialog.setNegativeButton("No", new DialogCancelListener(this));

            dialog.show();

        }
    }
    /**
     * Checks the fields in a fixed order and reports only the first failure. The title is trimmed,
     * so "  " fails with "Required" set on the field and focus moved there. Each id fails when
     * null, empty or the text "null", with a toast naming the missing field. The date is checked
     * for emptiness without trimming. Returns true only when all five checks pass.
     */
    public final boolean validateFields(EditText homeworktitle, String selectedClassId, String selectedSectionId, String selectedSubjectId, TextView datetext) {
        EditText homeworkTitle = homeworktitle;
        if (homeworkTitle.getText().toString().trim().isEmpty()) {
            homeworkTitle.requestFocus();
            homeworkTitle.setError("Required");
            return false;
        }else if (selectedClassId == null || selectedClassId.equalsIgnoreCase("null") || selectedClassId.equalsIgnoreCase("")){
            Toast.makeText(context, "Class is requrired", Toast.LENGTH_SHORT).show();
            return false;
        }else if (selectedSectionId == null || selectedSectionId .equalsIgnoreCase("null") || selectedSectionId .equalsIgnoreCase("")){
            Toast.makeText(context, "section is requrired", Toast.LENGTH_SHORT).show();
            return false;
        }else if (selectedSubjectId == null || selectedSubjectId.equalsIgnoreCase("null") || selectedSubjectId.equalsIgnoreCase("")){
            Toast.makeText(context, "subject is requrired", Toast.LENGTH_SHORT).show();
            return false;
        }else if (datetext.getText().toString().isEmpty()) {
            Toast.makeText(context, "Date is requrired", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
}
