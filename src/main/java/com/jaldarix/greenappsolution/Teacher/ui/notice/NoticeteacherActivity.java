/*
 * Lets a teacher post a notice, with a title and one picked file, to a class and either all its
 * sections or one chosen section. onCreate reads the user's subdomain and session ids from shared
 * preferences, wires the views and queues a class-list request; choosing a class clears the
 * sections and queues a section-list request for that class. Picker results come back through
 * onActivityResult, which appends to filePaths and sets selectedFilePath, and validateInput
 * requires that path. Submit starts FileUploadTask (empty section_id) or SectionUploadTask (the
 * chosen sectionId). Each task posts one multipart request per path and ends on a toast of the
 * reply's error_msg.
 */
package com.jaldarix.greenappsolution.Teacher.ui.notice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import app.rating.AppConfig;
import app.rating.ProgressRequestBody;
import school.gallery.ui.FileListAdapter;
import app.model2.ClassItem;
import app.model2.SectionItem;
import com.android.volley.Request;
import f.e.a.k.c1.notice.NoticeClassListener;
import f.e.a.k.c1.notice.NoticeClassRequest;
import f.e.a.k.c1.notice.NoticeDownloadProgressListener;
import f.e.a.k.c1.notice.NoticeEmptyErrorListener;
import f.e.a.k.c1.notice.NoticeErrorListener;
import f.e.a.k.c1.notice.NoticeFacultyRequest;
import f.e.a.k.c1.notice.NoticeSectionListener;
import f.e.a.k.c1.notice.NoticeUploadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import org.apache.http.entity.mime.content.FileBody;

public class NoticeteacherActivity extends AppCompatActivity {

    public Spinner classSpinner,sectionSpinner;
    public Switch allSectionSwitch,addFileSwitch;
    public ImageView homeIcon1,homeIcon2;
    public LinearLayout chooseFileLayout,progressLayout,sectionLayout;
    /**
     * classId and sectionId are set by the spinner handlers from the classes and sections lists at
     * the selected position, and both upload tasks send them as form fields.
     */
    public String classId,sectionId,userId,subdomain,academicSession;
    public EditText titleEditText;
    public Button selectFileButton,selectImagesButton,submitButton;
    /**
     * Mirrors the all-sections switch. When true, validateInput skips the section spinner and
     * submit runs FileUploadTask instead of SectionUploadTask.
     */
    public Boolean allSectionsSelected = false;
    public Context context;
    /**
     * Indexed by sectionSpinner position, so it must hold one entry per spinner row. It is cleared
     * whenever a new class is selected.
     */
    public ArrayList<SectionItem> sections =new ArrayList<>();
    /**
     * Indexed by classSpinner position, so it must hold one entry per spinner row or the selection
     * handler throws IndexOutOfBoundsException.
     */
    public ArrayList<ClassItem> classes = new ArrayList<>();
    /**
     * Paths collected from both pickers. Entries are only ever added in this class. Both pick
     * buttons refuse once it is non-empty, so only one pick result is ever taken in.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    /**
     * First path of the pick result, or null before any successful pick. validateInput returns
     * true only when it is non-null and non-empty.
     */
    public String selectedFilePath=null;
    /**
     * Created once in onCreate and reused for every "cannot find location" dialog; each use
     * overwrites the message and button before create().
     */
    public AlertDialog.Builder dialogBuilder;
    public FileListAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView percentageText;
    /**
     * Overwritten by whichever upload task runs, with the multipart body's length, just before
     * each post.
     */
    public long contentLength = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8:
                if (resultCode == RESULT_OK) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            try {
                                // The image picker returns its items under "MEDIA_FILES", and each
                                // item's k value is taken as a file path.
                                ArrayList<f.h.a.j.a_2> mediaFileArrays = data.getParcelableArrayListExtra("MEDIA_FILES");
                                // Read before the loop, so an empty list throws here and no path
                                // is added to filePaths.
                                selectedFilePath = mediaFileArrays.get(0).k;
                                for (int i = 0; i < mediaFileArrays.size(); i++) {
                                    filePaths.add(mediaFileArrays.get(i).k);
                                }
                                adapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, filePaths);
                                // The RecyclerView gets a fresh adapter over the whole filePaths
                                // list, so it shows every path collected so far.
                                recyclerView.setAdapter(new FileListAdapter(context, filePaths));
                                adapter.notifyDataSetChanged();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            try {
                                ArrayList<f.h.a.j.a_2> mediaFileArrays = data.getParcelableArrayListExtra("MEDIA_FILES");
                                selectedFilePath = mediaFileArrays.get(0).k;
                                for (int i = 0; i < mediaFileArrays.size(); i++) {
                                    filePaths.add(mediaFileArrays.get(i).k);
                                }
                                adapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, filePaths);
                                recyclerView.setAdapter(new FileListAdapter(context, filePaths));
                                adapter.notifyDataSetChanged();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached on a successful pick that produced no path, for example an empty list.
                // The user is told to pick again and filePaths is left unchanged.
                if (resultCode == RESULT_OK && selectedFilePath == null) {
                    AlertDialog.Builder builder = dialogBuilder.setMessage("please select valid or another location of file.").setCancelable(true)
                            .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    // create() is called on the shared builder, so the dialog uses the message and
                    // button just set on it.
                    AlertDialog alert = dialogBuilder.create();
                    alert.setTitle("Cannot find location of file.");
                    alert.show();
                }
                break;
            case 1024:
                if (resultCode == RESULT_OK) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            data.getData();
                            try {
                                // The document picker returns its items under "ResultPickFILE",
                                // and each item's d value is taken as a path.
                                ArrayList<f.m.a.m.b.e> mediaFileArrays = data.getParcelableArrayListExtra("ResultPickFILE");
                                for (int i = 0; i < mediaFileArrays.size(); i++) {
                                    filePaths.add(mediaFileArrays.get(i).d);
                                }
                                adapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, filePaths);
                                recyclerView.setAdapter(new FileListAdapter(context, filePaths));
                                adapter.notifyDataSetChanged();
                                // Here the path is read after the loop. On an empty list the loop
                                // adds nothing and this get(0) throws, which has the same result
                                // as the other branch: the dialog below is shown.
                                selectedFilePath = mediaFileArrays.get(0).d;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            data.getData();
                            try {
                                ArrayList<f.m.a.m.b.e> mediaFileArrays = data.getParcelableArrayListExtra("ResultPickFILE");
                                selectedFilePath = mediaFileArrays.get(0).d;
                                for (int i = 0; i < mediaFileArrays.size(); i++) {
                                    filePaths.add(mediaFileArrays.get(i).d);
                                }
                                adapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, filePaths);
                                recyclerView.setAdapter(new FileListAdapter(context, filePaths));
                                adapter.notifyDataSetChanged();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Same fallback as for request code 8: a successful result with no path yields the
                // "Cannot find location of file." dialog.
                if (resultCode == RESULT_OK && selectedFilePath == null) {
                    AlertDialog.Builder builder = dialogBuilder.setMessage("please select valid or another location of file.").setCancelable(true)
                            .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = dialogBuilder.create();
                    alert.setTitle("Cannot find location of file.");
                    alert.show();
                }
                break;
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_noticeteacher);
        try{
            // Locks the screen to portrait. Any failure is ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        context = this;


        // Missing keys default to "N/A", and that literal is what later goes into the upload
        // form's subdomain and academic_session fields.
        SharedPreferences Regise = getSharedPreferences("Regiter_id",MODE_PRIVATE);
        userId = Regise.getString("user_id","N/A");
        subdomain = Regise.getString("subdomain","N/A");
        String classname = Regise.getString("academic_session","N/A");
        academicSession = Regise.getString("ses_id","N/A");

        classSpinner = (Spinner) findViewById(R.id.class_namespin);
        sectionSpinner = (Spinner) findViewById(R.id.sectionname);
        allSectionSwitch = (Switch) findViewById(R.id.allsection);
        chooseFileLayout = (LinearLayout) findViewById(R.id.choosefile_ly);
        sectionLayout = (LinearLayout) findViewById(R.id.sectionlay);
        addFileSwitch = (Switch) findViewById(R.id.addfile);
        titleEditText = (EditText) findViewById(R.id.homeworktitle);
        selectFileButton = (Button) findViewById(R.id.selectfile);
        selectImagesButton = (Button) findViewById(R.id.selectimages);
        recyclerView = (RecyclerView) findViewById(R.id.website_rv);
        submitButton = (Button) findViewById(R.id.submit);
        progressLayout = (LinearLayout) findViewById(R.id.progress_bar_ly);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        percentageText = (TextView) findViewById(R.id.txtPercentage);
        // Built here so onActivityResult can reuse it for the file-location dialog.
        dialogBuilder = new AlertDialog.Builder(this);
        try{
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // A one-column grid, so the picked paths are listed one per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
            recyclerView.setLayoutManager(gridLayoutManager); }
        catch (Exception e){}

        homeIcon1 = (ImageView)findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both home icons do the same thing as the system back button.
                goBack(NoticeteacherActivity.this);
            }
        });

        homeIcon2 = (ImageView)findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(NoticeteacherActivity.this);
            }
        });

        addFileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton aSwitch, boolean isChecked) {
                // Hiding the chooser does not clear filePaths or selectedFilePath. A file picked
                // before the switch was turned off is still uploaded and still satisfies
                // validateInput.
                chooseFileLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        allSectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton aSwitch, boolean isChecked) {

                // The switch state decides both the section layout's visibility and which upload
                // task submit runs.
                if (isChecked){
                    allSectionsSelected = true;
                    sectionLayout.setVisibility(View.GONE);
                }
                else {
                    allSectionsSelected = false;
                    sectionLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        selectFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any path already collected blocks a new pick. Because filePaths only grows, a
                // second file can never be chosen while this activity lives.
                if (filePaths.size() > 0) {
                    Toast.makeText(context, "Max Limit is 1", Toast.LENGTH_SHORT).show();
                } else {

                    String[] types = new String[]{"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                            "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "text/plain","application/pdf", "application/zip"};
                    Intent intent = new Intent(context, NormalFilePickActivity.class);
                    // Asks for one file limited to the listed suffixes. The result is handled
                    // under request code 1024 in onActivityResult.
                    intent.putExtra("MaxNumber", 1);
                    intent.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "docx", "ppt", "pptx","pdf"});
                    startActivityForResult(intent, 1024);
                }
            }
        });

        selectImagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filePaths.size() > 0) {
                    Toast.makeText(context, "Max Limit is 1", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, FilePickerActivity.class);
                    f.h.a.h.a_2.b_2 configBuilder = new f.h.a.h.a_2.b_2();
                    configBuilder.c = true;
                    configBuilder.d = true;
                    configBuilder.a = false;
                    configBuilder.e = false;
                    configBuilder.f = false;
                    configBuilder.a(1);
                    configBuilder.j = true;
                    // The picker's configuration is passed under "CONFIGS", and its result comes
                    // back under request code 8.
                    intent.putExtra("CONFIGS", configBuilder.a());
                    startActivityForResult(intent, 8);
                }
            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The "Please wait" label doubles as a busy flag, so a tap during an upload is
                // ignored. The label is set back to "SUBMIT" in onPostExecute and when an upload
                // attempt throws.
                if ("Please wait".contentEquals(submitButton.getText())) {
                    return;
                }
                // Validation runs before the label changes, so a failed check leaves the button
                // usable. All sections uses FileUploadTask, which sends an empty section_id;
                // otherwise SectionUploadTask sends sectionId.
                if (allSectionsSelected) {
                    if (validateInput()) {
                        submitButton.setText("Please wait");
                        new FileUploadTask().execute();
                    }
                } else {
                    if (validateInput()) {
                        submitButton.setText("Please wait");
                        new SectionUploadTask().execute();
                    }
                }
            }
        });



        // Runs before AppConfig.CLASS_LIST_URL is read for the class-list request below.
        AppConfig.init(context);
        // 1 = POST
        NoticeFacultyRequest facultyRequest = new NoticeFacultyRequest(this, Request.Method.POST,
                AppConfig.CLASS_LIST_URL, new NoticeClassListener(this), new NoticeErrorListener(this));
        // The request is queued asynchronously and its reply goes to the listener objects built
        // with this activity.
        AppController.getInstance().addToRequestQueue(facultyRequest);



        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Android calls onItemSelected when the spinner first gets data, so the first
                // class's sections are requested without any user tap.
                classId=classes.get(i).id;

                String selectedClass = classes.get(i).id;
                // Sections are cleared before the new class's section list is requested, so a
                // stale section list is not kept across class changes; the spinner lets go of the
                // emptied list until the reply fills it.
                sections.clear();
                sectionSpinner.setAdapter(null);
                // The selected class id goes with the request so the reply holds that class's
                // sections.
                NoticeClassRequest classRequest = new NoticeClassRequest(NoticeteacherActivity.this, Request.Method.POST,
                        AppConfig.SECTION_LIST_URL,new NoticeSectionListener(NoticeteacherActivity.this),new NoticeEmptyErrorListener(
                        NoticeteacherActivity.this),selectedClass);
                AppController.getInstance().addToRequestQueue(classRequest);

                if(adapterView.getItemAtPosition(i).equals("Select Category")){

                }else{

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // After a class change, sectionId keeps the previous value until the section
                // spinner reports a new selection.
                sectionId=sections.get(i).id;

                if(adapterView.getItemAtPosition(i).equals("Select Category")){

                }else{

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Static helper shared by both home icons. It simply runs the activity's back handling.
     */
    public static void goBack(NoticeteacherActivity launcherActivity) {
        launcherActivity.onBackPressed();
    }

    /**
     * Returns true only when class, section and title are non-empty and selectedFilePath is
     * non-null and non-empty, so a notice cannot be submitted without an attachment. A null
     * selected item in either spinner throws, and the catch reports it as "All Field is
     * Mandatory". The section spinner is checked only when the all-sections switch is off.
     */
    public final boolean validateInput() {
        boolean falg = false;
        try {
            // A spinner with no items returns null here, and the resulting exception lands in the
            // catch, which shows the mandatory-field toast.
            if (classSpinner.getSelectedItem().toString().isEmpty()) {
                classSpinner.requestFocus();
            } else if (!allSectionsSelected && sectionSpinner.getSelectedItem().toString().isEmpty()) {
                sectionSpinner.requestFocus();
            } else if (titleEditText.getText().toString().isEmpty()) {
                titleEditText.requestFocus();
                // Shows an inline error on the title field as well as moving focus to it.
                titleEditText.setError("Required");
            } else if (selectedFilePath!=null) {
                if (selectedFilePath.isEmpty()) {
                    falg = false;
                } else {
                    falg = true;
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "All Field is Mandatory", Toast.LENGTH_SHORT).show();
        }
        return falg;
    }

    /**
     * Background upload used when all sections are selected. It sends an empty section_id and
     * reports progress through NoticeDownloadProgressListener.
     */
    public class FileUploadTask extends AsyncTask<Void, Integer, String> {

        // lets the upload progress listener report progress from the upload thread
        public void publish(Integer[] values) {
            publishProgress(values);
        }

        // the activity this task uploads for
        public NoticeteacherActivity getActivity() {
            return NoticeteacherActivity.this;
        }
        @Override
        public void onPreExecute() {
            // Resets the bar before any progress arrives. The progress layout itself only becomes
            // visible on the first update.
            progressBar.setProgress(0);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            // progress[0] is treated as a percentage, so 42 sets the bar to 42 and the label to
            // "Uploading 42%".
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress[0]);
            percentageText.setText("Uploading " + progress[0] + "%");
        }

        @Override
        public void onPostExecute(String s) {
            submitButton.setText("SUBMIT");
            submitButton.setEnabled(true);
            try {
                // s is null when filePaths is empty or every attempt threw, and a non-200 reply is
                // plain text. Both fail to parse, the exception is swallowed, and the user stays
                // on the screen with no toast.
                JSONObject jsonObject = new JSONObject(s);
                // optString returns an empty string when error_msg is absent, so a successful
                // reply without it shows an empty toast before the activity closes.
                String errorMsg = jsonObject.optString("error_msg");
                Toast.makeText(context, "" + errorMsg, Toast.LENGTH_SHORT).show();
                // Any reply that parses as JSON closes the screen, whatever error_msg says.
                NoticeteacherActivity.this.onBackPressed();
            } catch (Exception e) {

            }
            super.onPostExecute(s);

        }


        @Override
        public String doInBackground(Void... params) {
            // One request is sent per path. Each reply overwrites this variable, so only the last
            // path's result reaches onPostExecute.
            String serverResponses = null;
            for (String path : filePaths) {
                // Each path gets its own client, and the client is shut down in finally whether
                // the post succeeds or throws.
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(AppConfig.NOTICE_UPLOAD_URL);
                try {
                    // The listener receives this task, and the task's publish method routes its
                    // values to onProgressUpdate on the UI thread.
                    ProgressRequestBody requestBody = new ProgressRequestBody(new NoticeDownloadProgressListener(this));
                    File sourceFile = new File(path);

                    // Matching uses contains, not the extension, so ".doc" also catches ".docx",
                    // and a path such as "a.pdf.backup/photo.jpg" takes the PDF branch and is sent
                    // unchanged. Every matched branch sends the original file; only paths matching
                    // none of them, such as ".jpg" or ".png", are re-encoded.
                    if (path.contains(".doc") || path.contains(".docx")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".pdf")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".ppt") || path.contains(".pptx")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".xls") || path.contains(".xlsx")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".rar") || path.contains(".zip")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".rtf")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".wav") || path.contains(".mp3")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".gif")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".txt")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".3gp") || path.contains(".mpg") ||
                            path.contains(".mpeg") || path.contains(".mpe") || path.contains(".mp4") || path.contains(".avi")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else {
                        {
                            Bitmap bitmap=null;
                            FileOutputStream out = null;
                            try {
                                // create a file to write bitmap data
                                String imageFolderPath = context.getCacheDir().getPath() + File.separator + "images";
                                String imageFileName = sourceFile.getName();
                                String imageFilePath = imageFolderPath + File.separator + imageFileName;
                                File imageFile = new File(imageFilePath);
                                File parentFile = imageFile.getParentFile();
                                // Creates the cache subfolder on first use so the FileOutputStream
                                // below can open the file.
                                if(!parentFile.exists() )
                                    parentFile.mkdirs();

                                // Write a scaled-down JPEG copy of the image
                                try {
                                    out = new FileOutputStream(imageFilePath);
                                    bitmap = f.g.a.b.d0.d_2.a(sourceFile,612,816);
                                    // The data is always JPEG at quality 80, but the copy keeps
                                    // the source name, so "photo.png" holds JPEG bytes.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80 /*ignored for PNG*/, out);
                                } finally {
                                    // The stream is closed even when decoding or compressing
                                    // throws. A null bitmap or any other error then reaches the
                                    // outer catch, which attaches the original file instead.
                                    if (out != null) {
                                        out.flush();
                                        out.close();
                                    }
                                }
                                requestBody.addPart("attachments", new FileBody(imageFile));
                            }catch (Exception e){
                                // fall back to the original file
                                requestBody.addPart("attachments", new FileBody(sourceFile));
                            }
                        }
                    }

                    requestBody.addPart("subdomain", new o.a.a.b.b.m.d_2(subdomain));
                    requestBody.addPart("class_id", new o.a.a.b.b.m.d_2(classId));
                    // An empty section_id is what this task sends for the all-sections case.
                    requestBody.addPart("section_id", new o.a.a.b.b.m.d_2(""));
                    requestBody.addPart("academic_session", new o.a.a.b.b.m.d_2(academicSession));
                    // The title is read from the field at send time, so each path in the loop
                    // carries the current text.
                    requestBody.addPart("title", new o.a.a.b.b.m.d_2(titleEditText.getText().toString()));

                    //set Global length for uploading from the multiMessageEntity
                    contentLength = requestBody.getContentLength();
                    httpPost.setEntity(requestBody);

                    // Blocks this worker thread until the server replies or the connection fails,
                    // and a failure goes to the catch below.
                    HttpResponse response = httpClient.execute(httpPost);

                    // Checking http request is success or not
                    HttpEntity r_entity = response.getEntity();
                    int statusCode = response.getStatusLine().getStatusCode();
                    // Only a 200 reply keeps the body. Any other status becomes a plain message,
                    // which onPostExecute cannot parse as JSON.
                    if (statusCode == 200) {

                        serverResponses = EntityUtils.toString(r_entity);
                    } else {
                        serverResponses = "Error occurred! Http Status Code: " + statusCode;

                    }

                } catch (Exception e) {
                    // doInBackground runs on a worker thread, so the button reset is posted to the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitButton.setText("SUBMIT");
                            submitButton.setEnabled(true);
                        }
                    });
                    e.printStackTrace();

                } finally {
                    // Releases the client's connections after every path, including failed ones.
                    httpClient.getConnectionManager().shutdown();
                }
            }
            return serverResponses;
        }
    }

    /**
     * Same flow as FileUploadTask, but for a single section: it sends sectionId as section_id and
     * reports progress through NoticeUploadProgressListener.
     */
    public class SectionUploadTask extends AsyncTask<Void, Integer, String> {

        // lets the upload progress listener report progress from the upload thread
        public void publish(Integer[] values) {
            publishProgress(values);
        }

        // the activity this task uploads for
        public NoticeteacherActivity getActivity() {
            return NoticeteacherActivity.this;
        }
        @Override
        public void onPreExecute() {
            // Resets the bar to zero before the first post starts.
            progressBar.setProgress(0);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            // The layout becomes visible on the first update, and the bar and label show
            // progress[0] as a percentage.
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress[0]);
            percentageText.setText("Uploading " + progress[0] + "%");
        }

        @Override
        public void onPostExecute(String s) {
            submitButton.setText("SUBMIT");
            submitButton.setEnabled(true);
            try {
                // A null or non-JSON reply throws here and is ignored, which leaves the user on
                // the form with the button reset.
                JSONObject jsonObject = new JSONObject(s);
                String errorMsg = jsonObject.optString("error_msg");
                Toast.makeText(context, "" + errorMsg, Toast.LENGTH_SHORT).show();
                // Leaves the screen after any reply that parses, whatever error_msg contains.
                NoticeteacherActivity.this.onBackPressed();
            } catch (Exception e) {

            }
            super.onPostExecute(s);

        }

        @Override
        public String doInBackground(Void... params) {
            // Overwritten on each loop pass, so only the last path's reply is returned; if
            // filePaths is empty it stays null.
            String serverResponses = null;
            for (String path : filePaths) {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(AppConfig.NOTICE_UPLOAD_URL);
                try {
                    // The listener gets this task so upload progress can be published through it.
                    ProgressRequestBody requestBody = new ProgressRequestBody(new NoticeUploadProgressListener(this));
                    File sourceFile = new File(path);

                    // Same contains-based matching as in FileUploadTask: every matched type is
                    // sent as-is, and anything unmatched goes through the JPEG re-encode below.
                    if (path.contains(".doc") || path.contains(".docx")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".pdf")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".ppt") || path.contains(".pptx")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".xls") || path.contains(".xlsx")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".rar") || path.contains(".zip")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".rtf")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".wav") || path.contains(".mp3")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".gif")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".txt")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else if (path.contains(".3gp") || path.contains(".mpg") ||
                            path.contains(".mpeg") || path.contains(".mpe") || path.contains(".mp4") || path.contains(".avi")) {
                        requestBody.addPart("attachments", new FileBody(sourceFile));
                    } else {
                        {
                            Bitmap bitmap=null;
                            FileOutputStream out = null;
                            try {
                                // create a file to write bitmap data
                                String imageFolderPath = context.getCacheDir().getPath() + File.separator + "images";
                                String imageFileName = sourceFile.getName();
                                String imageFilePath = imageFolderPath + File.separator + imageFileName;
                                File imageFile = new File(imageFilePath);
                                File parentFile = imageFile.getParentFile();
                                if(!parentFile.exists() )
                                    parentFile.mkdirs();

                                // Write a scaled-down JPEG copy of the image
                                try {
                                    out = new FileOutputStream(imageFilePath);
                                    bitmap = f.g.a.b.d0.d_2.a(sourceFile,612,816);
                                    // The output is JPEG at quality 80 regardless of the source
                                    // name, which the copy keeps.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80 /*ignored for PNG*/, out);
                                } finally {
                                    if (out != null) {
                                        out.flush();
                                        out.close();
                                    }
                                }
                                // The re-encoded copy is attached only if writing it completed
                                // without an exception; otherwise the catch attaches the original.
                                requestBody.addPart("attachments", new FileBody(imageFile));
                            }catch (Exception e){
                                // fall back to the original file
                                requestBody.addPart("attachments", new FileBody(sourceFile));
                            }
                        }
                    }

                    requestBody.addPart("subdomain", new o.a.a.b.b.m.d_2(subdomain));
                    requestBody.addPart("class_id", new o.a.a.b.b.m.d_2(classId));
                    // sectionId is whatever the section spinner last selected, so it may belong to
                    // a previously chosen class if the new section list has not yet loaded.
                    requestBody.addPart("section_id", new o.a.a.b.b.m.d_2(sectionId));
                    requestBody.addPart("academic_session", new o.a.a.b.b.m.d_2(academicSession));
                    requestBody.addPart("title", new o.a.a.b.b.m.d_2(titleEditText.getText().toString()));

                    //set Global length for uploading from the multiMessageEntity
                    contentLength = requestBody.getContentLength();
                    httpPost.setEntity(requestBody);


                    // The call blocks the worker thread until the reply arrives or the connection
                    // fails.
                    HttpResponse response = httpClient.execute(httpPost);

                    // Checking http request is success or not
                    HttpEntity r_entity = response.getEntity();
                    int statusCode = response.getStatusLine().getStatusCode();
                    // A 200 status keeps the reply body for onPostExecute; any other status gives
                    // a plain message that will not parse as JSON.
                    if (statusCode == 200) {
                        serverResponses = EntityUtils.toString(r_entity);
                    } else {
                        serverResponses = "Error occurred! Http Status Code: " + statusCode;

                    }

                } catch (Exception e) {
                    // doInBackground runs on a worker thread, so the button reset is posted to the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitButton.setText("SUBMIT");
                            submitButton.setEnabled(true);
                        }
                    });
                    e.printStackTrace();
                } finally {
                    // The client is shut down after each path, whatever the result.
                    httpClient.getConnectionManager().shutdown();
                }
            }
            // Handed to onPostExecute on the UI thread. It is null when no path was posted
            // successfully.
            return serverResponses;
        }
    }
}
