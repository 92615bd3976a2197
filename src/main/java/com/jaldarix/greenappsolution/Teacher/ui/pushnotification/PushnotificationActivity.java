/*
 * Composes a notice and posts it to the push-notification URL in one of two ways. Picking the last
 * group shows the class picker. The class list is requested at start; choosing a class requests
 * that class's sections. Submit runs validateInput, then send. Without a file, send queues a
 * Volley form request. With a file, an AsyncTask runs upload off the main thread, reports progress
 * through showProgress, and ends in uploadDone. className, sectionName and filePaths are shared
 * between the listeners, validateInput and upload.
 */
package com.jaldarix.greenappsolution.Teacher.ui.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import app.model2.ClassItem;
import app.model2.SectionItem;
import app.pushnotification.tasks.ClassListListener;
import app.pushnotification.tasks.ClassSectionRequest;
import app.pushnotification.tasks.ConnectionErrorListener;
import app.pushnotification.tasks.DownloadProgressListener;
import app.pushnotification.tasks.FacultyRequest;
import app.pushnotification.tasks.NetworkErrorListener;
import app.pushnotification.tasks.NotificationRequest;
import app.pushnotification.tasks.QuietErrorListener;
import app.pushnotification.tasks.SectionListListener;
import app.pushnotification.tasks.SectionNotificationRequest;
import app.pushnotification.tasks.ToastMessageListener;
import app.pushnotification.tasks.ToastNoticeListener;
import app.pushnotification.tasks.UploadProgressListener;
import app.rating.AppConfig;
import app.rating.ProgressRequestBody;
import com.android.volley.Request;
import school.gallery.ui.FileListAdapter;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import org.apache.http.entity.mime.content.FileBody;

/**
 * The principal's push notice: a title and a message sent to a group, or to one class and
 * section, with an optional file whose upload shows its progress. The server's reply is shown as
 * a toast.
 */
public class PushnotificationActivity extends AppCompatActivity {

    /** The last entry sends to the class and section chosen below it. */
    public static final String[] GROUPS = {"All", "Teachers", "Parents", "Class"};

    public Context context;
    public String userId;
    /**
     * The spinner listeners index this list and sectionList by position, so each list's order must
     * match its spinner's adapter.
     */
    public ArrayList<ClassItem> classList = new ArrayList<>();
    public ArrayList<SectionItem> sectionList = new ArrayList<>();
    public Spinner groupSpinner, classSpinner, sectionSpinner;
    /**
     * Both stay null until chosen; validateInput relies on null to block an incomplete class
     * notice.
     */
    public String className, sectionName;
    public LinearLayout classLayout, chooseFileLayout, progressLayout;
    public EditText titleEditText, messageEditText;
    public Switch addFileSwitch;
    public Button selectFileButton, submitButton;
    public RecyclerView fileList;
    public ArrayList<String> filePaths = new ArrayList<>();
    public ProgressBar progressBar;
    public TextView percentageText;
    public ImageView homeIcon1, homeIcon2;
    /**
     * Set by upload from the assembled multipart body, before the request goes out.
     */
    public long uploadLength = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_pushnotification);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = prefs.getString("user_id", "N/A");

        groupSpinner = (Spinner) findViewById(R.id.group_spin);
        classLayout = (LinearLayout) findViewById(R.id.classlay);
        classSpinner = (Spinner) findViewById(R.id.class_namespin);
        sectionSpinner = (Spinner) findViewById(R.id.sectionname);
        titleEditText = (EditText) findViewById(R.id.push_title);
        messageEditText = (EditText) findViewById(R.id.push_message);
        addFileSwitch = (Switch) findViewById(R.id.addfile);
        chooseFileLayout = (LinearLayout) findViewById(R.id.choosefile_ly);
        selectFileButton = (Button) findViewById(R.id.selectfile);
        fileList = (RecyclerView) findViewById(R.id.website_rv);
        progressLayout = (LinearLayout) findViewById(R.id.progress_bar_ly);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        percentageText = (TextView) findViewById(R.id.txtPercentage);
        submitButton = (Button) findViewById(R.id.submit);
        // A grid with span 1 lays the picked files out in a single column.
        fileList.setLayoutManager(new GridLayoutManager(context, 1));

        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        homeIcon1.setOnClickListener(back);
        homeIcon2.setOnClickListener(back);

        ArrayAdapter<String> groupAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, GROUPS);
        groupSpinner.setAdapter(groupAdapter);
        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With the four GROUPS, only position 3 ("Class") shows the class and section row.
                classLayout.setVisibility(isClassGroup() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        addFileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off hides the picker but keeps filePaths; validateInput and
                // send both check the switch, so a kept pick is not sent.
                chooseFileLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        selectFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NormalFilePickActivity.class);
                // At most one file, limited to the listed suffixes; request code 1024 is matched
                // in onActivityResult.
                intent.putExtra("MaxNumber", 1);
                intent.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf", "jpg", "jpeg", "png"});
                startActivityForResult(intent, 1024);
            }
        });

        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                className = classList.get(position).toString();
                // The sections of the newly chosen class replace the earlier ones.
                sectionList.clear();
                // Dropping the section adapter and name means a section of the previous class
                // cannot pass validateInput until a section of the new class is picked.
                sectionSpinner.setAdapter(null);
                sectionName = null;
                // The chosen class's id is posted; failures go to QuietErrorListener.
                ClassSectionRequest request = new ClassSectionRequest(PushnotificationActivity.this, Request.Method.POST, AppConfig.SECTION_LIST_URL,
                        new SectionListListener(PushnotificationActivity.this), new QuietErrorListener(PushnotificationActivity.this),
                        classList.get(position).id);
                AppController.getInstance().addToRequestQueue(request);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sectionName = sectionList.get(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // send runs only when every check passes, so upload can rely on a picked file when
                // the switch is on.
                if (validateInput()) {
                    send();
                }
            }
        });

        // AppConfig.init runs before the class-list request is built.
        AppConfig.init(context);
        FacultyRequest request = new FacultyRequest(this, Request.Method.POST, AppConfig.CLASS_LIST_URL,
                new ClassListListener(this), new NetworkErrorListener(this));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a cancel or no data are ignored.
        if (requestCode == 1024 && resultCode == RESULT_OK && data != null) {
            ArrayList<f.m.a.m.b.e> picked = data.getParcelableArrayListExtra("ResultPickFILE");
            if (picked != null && picked.size() > 0) {
                // One file goes with a notice; a new pick replaces the earlier one.
                filePaths.clear();
                filePaths.add(picked.get(0).d);
                // Each pick installs a new adapter over filePaths.
                fileList.setAdapter(new FileListAdapter(context, filePaths));
            }
        }
    }

    public final boolean isClassGroup() {
        // Compares the position with the last index: 4 entries give index 3, so only "Class"
        // counts.
        return groupSpinner.getSelectedItemPosition() == GROUPS.length - 1;
    }

    public final String group() {
        // Returns the label as shown, e.g. "Teachers"; upload lowercases it to "teachers", while
        // the form requests get it unchanged.
        return groupSpinner.getSelectedItem().toString();
    }

    /**
     * Title and message are required, a class notice needs its class and section, and with the
     * file switch on a file must be picked.
     */
    public final boolean validateInput() {
        // Checks run in order and only the first failure is reported; trimming makes a title of
        // only spaces fail as empty.
        if (titleEditText.getText().toString().trim().isEmpty()) {
            titleEditText.requestFocus();
            titleEditText.setError("Required");
        } else if (messageEditText.getText().toString().trim().isEmpty()) {
            messageEditText.requestFocus();
            messageEditText.setError("Required");
        } else if (isClassGroup() && (className == null || sectionName == null)) {
            Toast.makeText(context, "Select class and section", Toast.LENGTH_SHORT).show();
        } else if (addFileSwitch.isChecked() && filePaths.isEmpty()) {
            Toast.makeText(context, "Select a file", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * With a file the notice goes as a multipart upload with progress; without one as a form
     * post.
     */
    public final void send() {
        // Title and message are sent untrimmed, though validation trimmed them.
        String title = titleEditText.getText().toString();
        String message = messageEditText.getText().toString();
        if (addFileSwitch.isChecked()) {
            // The button stays disabled until uploadDone; the form-post path below never disables
            // it.
            submitButton.setText("Please wait");
            submitButton.setEnabled(false);
            // A class notice uses TextUploadTask, which adds class and section parts; the other
            // groups use FileUploadTask.
            if (isClassGroup()) {
                new TextUploadTask().execute();
            } else {
                new FileUploadTask().execute();
            }
            // Returning here keeps a file notice from also being sent as a form post.
            return;
        }
        AppConfig.init(context);
        if (isClassGroup()) {
            // Class notices and group notices use different request and listener classes; both go
            // on the shared queue.
            AppController.getInstance().addToRequestQueue(new SectionNotificationRequest(this, Request.Method.POST, AppConfig.pushNotificationUrl,
                    new ToastNoticeListener(this), new NetworkErrorListener(this), title, message, group()));
        } else {
            AppController.getInstance().addToRequestQueue(new NotificationRequest(this, Request.Method.POST, AppConfig.pushNotificationUrl,
                    new ToastMessageListener(this), new ConnectionErrorListener(this), title, message, group()));
        }
    }

    /**
     * Posts the picked file with the notice's fields, and the class and section when withSection
     * is set. Returns the reply body, or an error text.
     */
    public final String upload(ProgressRequestBody requestBody, boolean withSection) {
        try {
            // filePaths.get(0) exists here because validateInput refused an empty list while the
            // switch was on.
            requestBody.addPart("attachments", new FileBody(new File(filePaths.get(0))));
            requestBody.addPart("title", new o.a.a.b.b.m.d_2(titleEditText.getText().toString()));
            requestBody.addPart("message", new o.a.a.b.b.m.d_2(messageEditText.getText().toString()));
            requestBody.addPart("group", new o.a.a.b.b.m.d_2(group().toLowerCase()));
            requestBody.addPart("subdomain", new o.a.a.b.b.m.d_2(AppConfig.subdomain));
            if (withSection) {
                requestBody.addPart("class", new o.a.a.b.b.m.d_2(className));
                requestBody.addPart("section", new o.a.a.b.b.m.d_2(sectionName));
            }
            // Read after every part is added, so the length covers the whole body.
            uploadLength = requestBody.getContentLength();
            HttpPost httpPost = new HttpPost(AppConfig.pushNotificationUrl);
            httpPost.setEntity(requestBody);
            DefaultHttpClient client = new DefaultHttpClient();
            // The inner finally shuts the client's connection manager whether the request returns
            // or throws.
            try {
                HttpResponse response = client.execute(httpPost);
                int statusCode = response.getStatusLine().getStatusCode();
                // Only status 200 returns the body; a 500, for example, returns "Error occurred!
                // Http Status Code: 500".
                if (statusCode == 200) {
                    return EntityUtils.toString(response.getEntity());
                }
                return "Error occurred! Http Status Code: " + statusCode;
            } finally {
                client.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "Upload failed, please try again";
        }
    }

    /**
     * Called from onProgressUpdate on the main thread; the bar and text show the same integer
     * percent.
     */
    public final void showProgress(Integer progress) {
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        percentageText.setText("Uploading " + progress + "%");
    }

    /**
     * Restores the button that send disabled and toasts the reply or error text.
     */
    public final void uploadDone(String reply) {
        submitButton.setText("SUBMIT");
        submitButton.setEnabled(true);
        Toast.makeText(context, reply, Toast.LENGTH_LONG).show();
    }

    /**
     * Uploads a group notice with its file.
     */
    public class FileUploadTask extends AsyncTask<Void, Integer, String> {
        public final PushnotificationActivity activity = PushnotificationActivity.this;

        /**
         * publishProgress is protected in AsyncTask; this static helper lets code holding the task
         * reach it.
         */
        public static void reportProgress(FileUploadTask task, Integer[] progress) {
            task.publishProgress(progress);
        }

        @Override
        public String doInBackground(Void... params) {
            // false leaves out the class and section parts.
            return upload(new ProgressRequestBody(new DownloadProgressListener(this)), false);
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            // Only the first published value is shown.
            showProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String reply) {
            uploadDone(reply);
        }
    }

    /**
     * Uploads a class and section notice with its file; progress and reply as FileUploadTask.
     */
    public class TextUploadTask extends FileUploadTask {
        @Override
        public String doInBackground(Void... params) {
            // true adds the class and section chosen in the spinners.
            return upload(new ProgressRequestBody(new UploadProgressListener(this)), true);
        }
    }
}
