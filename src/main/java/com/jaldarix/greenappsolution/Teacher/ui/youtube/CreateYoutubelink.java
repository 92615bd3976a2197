/*
 * Lets a teacher pick a class and, unless the all-sections switch is on, a section, enter a title
 * and details, attach documents, audio, images or a camera photo, and post the form to
 * AppConfig.youtubeLinkUrl. onCreate queues the class-list request, and each class choice clears
 * sectionList and queues a section request for that class. The spinner handlers then read ids from
 * classList and sectionList by position. Picker results arrive in onActivityResult, which appends
 * every returned path to fileList and shows the first in selectedPath. The camera flow sets
 * cameraUri and photoUriString before launch, keeps them across recreation, and refreshFileList
 * reads them afterwards.
 */
package com.jaldarix.greenappsolution.Teacher.ui.youtube;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.vincent.filepicker.activity.AudioPickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import app.rating.AppConfig;
import app.model2.ClassItem;
import app.model2.SectionItem;
import school.gallery.ui.FileListAdapter;
import app.youtube.submit.YoutubeClassesLoadListener;
import app.youtube.submit.YoutubeFacultyRequest;
import app.youtube.submit.YoutubeNoOpErrorHandler;
import app.youtube.submit.YoutubeNoOpErrorListener;
import app.youtube.submit.YoutubeSectionsLoadListener;
import app.youtube.submit.YoutubeSubmitButtonResetListener;
import app.youtube.submit.YoutubeSubmitErrorListener;
import app.youtube.submit.YoutubeSubmitRequest;
import app.youtube.submit.YoutubeSubmitRequestForClass;
import app.youtube.submit.YoutubeSubmitRequestNoSection;
import app.youtube.submit.YoutubeSubmitSuccessHandler;
import app.youtube.submit.YoutubeSubmitSuccessListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.android.volley.Request;

/**
 * Every Volley request and listener built here receives this activity instance, and all of the
 * screen's state is held in public fields.
 */
public class CreateYoutubelink extends AppCompatActivity {
    public ImageView backIcon;
    public Spinner spinner1, spinner2;
    /**
     * Read by position in spinner1's handler, so it must hold one entry per spinner row, in the
     * same order. Nothing in this class adds to it, so its contents come from the objects that are
     * handed this activity.
     */
    public ArrayList<ClassItem> classList = new ArrayList<ClassItem>();
    /**
     * Emptied each time a class is chosen, before that class's section request is queued. It is
     * then read by position in spinner2's handler, so it must line up row for row with spinner2's
     * items.
     */
    public ArrayList<SectionItem> sectionList = new ArrayList<SectionItem>();
    public Context context;
    public ImageView homeIcon;
    public String sessionId, userId;
    /**
     * Both stay null until the matching spinner reports a selection, and each is overwritten on
     * every later selection.
     */
    public String selectedClassId, selectedSectionId;
    public Button selectfile, takePhoto, submit, selectImages, selectAudio;
    public LinearLayout chooseFileLayout, sectionLayout;
    /**
     * Collects paths from every picker and from the camera. Nothing in this class clears it, so a
     * second pick adds to the first instead of replacing it.
     */
    public ArrayList<String> fileList = new ArrayList<String>();
    public TextView selectedPath;
    public Switch addFileSwitch, switch2;
    public EditText homeworkTitle, homeworkDetails;
    /**
     * Mirrors switch2. It chooses which submit request is sent and whether validateForm checks the
     * section spinner. It starts false, so sections are required until the switch is turned on.
     */
    public Boolean allSection=false;
    /**
     * Set in openCamera before the camera app is launched, and read in refreshFileList once the
     * result comes back.
     */
    public Uri cameraUri;
    /**
     * Holds "file:" plus the absolute path of the image file made by createImageFile. On API 24
     * and up, refreshFileList parses it back into a path.
     */
    public String photoUriString;
    public FileListAdapter fileAdapter;
    /**
     * One builder is shared by every "cannot find location" dialog. Each use sets the message and
     * button again before calling create, so the dialogs look the same.
     */
    public AlertDialog.Builder alertDialogBuilder;
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be destroyed while the camera app is in front. Restoring both values
        // here lets refreshFileList still find the photo after the activity is recreated.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            photoUriString = savedInstanceState.getString("photoUriString");
        }
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_create_youtubelink);
        // The orientation lock is attempted inside a try, and any exception it throws is ignored,
        // so onCreate carries on regardless.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        context = CreateYoutubelink.this;
        addFileSwitch = findViewById(R.id.addfile);
        switch2 = findViewById(R.id.allsection);
       sectionLayout=findViewById(R.id.sectionlay);
        chooseFileLayout = findViewById(R.id.choosefile_ly);
        spinner1 = findViewById(R.id.class_namespin);
        spinner2 = findViewById(R.id.sectionname);
        selectfile = findViewById(R.id.selectfile);
        takePhoto = findViewById(R.id.takephoto_homework);
        submit = findViewById(R.id.submit);
        homeworkTitle = findViewById(R.id.homeworktitle);
        homeworkDetails = findViewById(R.id.homework_details);

        LinearLayout progressBarLayout = findViewById(R.id.progress_bar_ly);
        ProgressBar pd = findViewById(R.id.progressBar);
        TextView txtPercentage = findViewById(R.id.txtPercentage);
        selectedPath = findViewById(R.id.pathselectedfile);
        selectImages = findViewById(R.id.selectimages);
        selectAudio = findViewById(R.id.selectaudio);

        // Values are read from the "Regiter_id" preferences file, and any missing key comes back
        // as "N/A". Only userId and sessionId are kept in fields; the other values stay local to
        // onCreate.
        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = prefs.getString("user_id", "N/A");
        String subdomain = prefs.getString("subdomain", "N/A");
        String session = prefs.getString("academic_session", "N/A");
        String classAdmin_namell = prefs.getString("faculty_id_words", "N/A");
        sessionId = prefs.getString("ses_id", "N/A");
        alertDialogBuilder = new AlertDialog.Builder(this);

        List<String> classes = new ArrayList<String>();
        classes.add("Select Class");

        classes.add("nursary");
        classes.add("LKG");
        classes.add("UKG");
        classes.add("1");

        classes.add("2");
        classes.add("3");
        classes.add("4");
        classes.add("5");


        classes.add("6");
        classes.add("7");
        classes.add("8");
        classes.add("9");
        classes.add("10");

        classes.add("11");
        classes.add("12");

        List<String> sec = new ArrayList<String>();
        sec.add("A");
        sec.add("B");
        sec.add("C");
        sec.add("D");
        sec.add("E");
        sec.add("F");
        sec.add("G");
        sec.add("H");
        sec.add("I");
        sec.add("J");
        sec.add("K");
        sec.add("L");
        sec.add("M");
        sec.add("M");
        sec.add("O");
        sec.add("P");

        List<String> subject = new ArrayList<String>();
        subject.add("Select Subject");

        subject.add("Hindi");
        subject.add("English");
        subject.add("Math");
        subject.add("science");

        subject.add("Social");
        subject.add("Drawing");
        subject.add("Computer");
        subject.add("Chemistry");
        subject.add("Physics");

        subject.add("Biology");
        final List<String> hometypes = new ArrayList<String>();
        hometypes.add("1 . Classwork");

        hometypes.add("3 . Summer");
        hometypes.add("4 . Winter");
        hometypes.add("5 . Homework");

        hometypes.add("7 . Assignment");
        hometypes.add("8 . Practice");
        hometypes.add("9 . Exam");
        hometypes.add("10 . Other");



        // AppConfig.init runs before its URL fields are read. It is called again before each
        // submit.
        AppConfig.init(context);
        // The class list is requested once per onCreate. The response goes to
        // YoutubeClassesLoadListener and failures go to YoutubeNoOpErrorHandler, both bound to
        // this activity.
        YoutubeFacultyRequest facultyRequest = new YoutubeFacultyRequest(CreateYoutubelink.this, Request.Method.POST, AppConfig.classListUrl,
                new YoutubeClassesLoadListener(this), new YoutubeNoOpErrorHandler(CreateYoutubelink.this));
        AppController.getInstance().addToRequestQueue(facultyRequest);

        backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //----------------------Home Icon---------------
        homeIcon = findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK together with CLEAR_TASK empties the task before the dashboard starts,
                // so Back from the dashboard does not return here. finish then closes this screen
                // as well.
                Intent imageintent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                imageintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(imageintent);
                finish();
            }
        });


        // Only visibility changes here. Paths already in fileList stay there when the layout is
        // hidden.
        addFileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chooseFileLayout.setVisibility(View.VISIBLE);
                } else {
                    chooseFileLayout.setVisibility(View.GONE);
                }
            }
        });



        //---------------------------Switch-----------------------
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hiding sectionLayout and setting allSection always happen together, so the
                // visible form and the flag read by submit and validateForm stay in step.
                if (isChecked) {
                    allSection=true;
                    sectionLayout.setVisibility(View.GONE);
                }
                else{
                    allSection=false;
                    sectionLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // There is no bounds check. If spinner1 shows a row that classList lacks, get(pos)
                // throws IndexOutOfBoundsException inside this callback.
                selectedClassId = classList.get(pos).id;

                // Clearing first means a section id from the previously chosen class cannot be
                // read by position. Until the new response arrives, spinner2's handler has nothing
                // to index.
                sectionList.clear();
                // The section request carries the class id just read. A fast second selection
                // queues a second request, and nothing here cancels the first.
                YoutubeSubmitRequestForClass sectionRequest = new YoutubeSubmitRequestForClass(CreateYoutubelink.this, Request.Method.POST,
                        AppConfig.sectionListUrl, new YoutubeSectionsLoadListener(CreateYoutubelink.this), new YoutubeNoOpErrorListener(CreateYoutubelink.this),selectedClassId);
                AppController.getInstance().addToRequestQueue(sectionRequest);

                // On selecting a spinner item
                parent.getItemAtPosition(pos).equals("Select Category");

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Spinner on item selected listener::::::::::::::::::::::::::::::::::::::::::
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The same position rule as for classes applies: sectionList must match spinner2
                // row for row, or get(pos) throws.
                selectedSectionId = sectionList.get(pos).id;

                // On selecting a spinner item
                parent.getItemAtPosition(pos).equals("Select Category");

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // end ::::::::::::::::::::::::::::::::::::::::::

        selectfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] mimeTypes =
                        {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                                "text/plain",
                                "application/pdf",
                                "application/zip"};

                // The picker accepts up to nine files filtered by the listed suffixes. Request
                // code 1024 sends its result to the document branch of onActivityResult.
                Intent filePickIntent = new Intent(context, NormalFilePickActivity.class);
                filePickIntent.putExtra("MaxNumber", 9);
                filePickIntent.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf"});
                startActivityForResult(filePickIntent, 1024);
            }
        });

        selectAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio picker allows up to nine files and offers recording. Request code 768
                // sends its result to the audio branch of onActivityResult.
                Intent audioPickIntent = new Intent(context, AudioPickActivity.class);
                audioPickIntent.putExtra("IsNeedRecorder", true);
                audioPickIntent.putExtra("MaxNumber", 9);
                startActivityForResult(audioPickIntent, 768);
            }
        });
        selectImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photo Pick
                Intent photoPicker = new Intent(context, FilePickerActivity.class);

                // The configuration object is built, serialized by configs.a() into the CONFIGS
                // extra, and passed to FilePickerActivity. Request code 8 sends the result to the
                // first branch of onActivityResult.
                f.h.a.h.a_2.b_2 configs = new f.h.a.h.a_2.b_2();
                configs.c = true;
                configs.d = true;
                configs.a = false;
                configs.e = false;
                configs.f = false;
                configs.a(9);
                configs.j = true;
                photoPicker.putExtra("CONFIGS", configs.a());

                startActivityForResult(photoPicker, 8);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // The button label doubles as an in-flight flag: while it reads "Please wait", taps
              // are ignored. Nothing in this class sets the label back, so the response handlers
              // must restore it before the button works again.
              if ("Please wait".contentEquals(submit.getText())) {
                  return;
              }
              // With all sections selected, the request is built without a section. The method
              // argument 1 is Volley's value for POST.
              if(allSection){
                  if (validateForm()) {
                      submit.setText("Please wait");
                      AppConfig.init(context);
                      // Success goes to YoutubeSubmitSuccessHandler and failure to
                      // YoutubeSubmitButtonResetListener.
                      YoutubeSubmitRequestNoSection request = new YoutubeSubmitRequestNoSection(CreateYoutubelink.this, 1,
                              AppConfig.youtubeLinkUrl, new YoutubeSubmitSuccessHandler(CreateYoutubelink.this),
                              new YoutubeSubmitButtonResetListener(CreateYoutubelink.this));
                      AppController.getInstance().addToRequestQueue(request);
                  }

              }
              else {
                  if (validateForm()) {
                      submit.setText("Please wait");
                      AppConfig.init(context);
                      // With a single section, YoutubeSubmitRequest is sent, with its own success
                      // and error listeners. validateForm has already required a section row in
                      // this case.
                      YoutubeSubmitRequest request = new YoutubeSubmitRequest(CreateYoutubelink.this, Request.Method.POST,
                              AppConfig.youtubeLinkUrl, new YoutubeSubmitSuccessListener(CreateYoutubelink.this),
                              new YoutubeSubmitErrorListener(CreateYoutubelink.this));
                      AppController.getInstance().addToRequestQueue(request);
                  }
              }


            }
        });

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static takePhoto helper only forwards to openCamera on the given activity.
                takePhoto(CreateYoutubelink.this);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore at the top of onCreate.
        outState.putParcelable("cameraUri", cameraUri);
        outState.putString("photoUriString", photoUriString);
    }

    public String filePath = null;

    public CreateYoutubelink() {
        ArrayList<ClassItem> classList = new ArrayList<>();
    }

    /**
     * Forwards to the instance's openCamera, so callers outside the class need a reference to the
     * activity.
     */
    public static void takePhoto(CreateYoutubelink createHomework) {
        createHomework.openCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 112 is the request code createImageFile uses. Granting the permission does not start the
        // camera, so the user has to tap the take-photo button again.
        if (requestCode == 112) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Permission Granted
            } else {
                // Permission Denied
                Toast.makeText(context, "The app was not allowed to read your store.", Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void openCamera() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app handles the intent, or createImageFile returns null (for example while the
            // permission prompt is up), nothing is launched and no message is shown.
            if (intent.resolveActivity(getPackageManager()) != null) {
                File im = null;
                try {
                    im = createImageFile();
                } catch (Exception ex) {
                }
                if (im != null) {
                    // The authority string must match a provider declared in the app manifest, or
                    // getUriForFile throws IllegalArgumentException. That exception is not caught
                    // here.
                    cameraUri = FileProvider.getUriForFile(context, "com.jaldarix.greenappsolution.provider", im);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    startActivityForResult(intent, 100);
                }
            }
        } else {
            Intent intent = null;
            try {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // createMediaFileUri throws if it could not create a file. The catch below turns
                // that into the "Unable to open camera" toast.
                cameraUri = createMediaFileUri(MEDIA_TYPE_IMAGE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(intent, 100);
            } catch (Exception e) {
                Toast.makeText(context, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * If either storage permission is missing, the permission request starts and the method
     * returns null, so the first tap only shows the prompt. When context is null the check is
     * skipped.
     */
    public final File createImageFile() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean hasWriteStoragePermisssion = true;
        if (context != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    hasWriteStoragePermisssion = false;
                    break;
                }
            }
        }
        if (!hasWriteStoragePermisssion) {
            ActivityCompat.requestPermissions((Activity) context,
                    permissions,
                    112
            );
            return null;
        }

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!storageDir.exists()) {
            // The result of mkdirs is not checked. If the directory still does not exist,
            // createTempFile throws IOException, which the catch below reports.
            storageDir.mkdirs();
        }
        File image = null;
        try {
            // createTempFile adds random digits between the prefix and ".jpg", so two photos taken
            // in the same second still get different files.
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to create image file", Toast.LENGTH_SHORT).show();
            return null;
        }

        // Remember a file: path to the new image
        photoUriString = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Only MEDIA_TYPE_IMAGE is passed to createMediaFileUri in this class.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 3;

    /**
     * The file goes into "Android File Upload" under the public Pictures directory. When the
     * directory cannot be made, or type is neither constant, mediaFile stays null and Uri.fromFile
     * throws NullPointerException.
     */
    public Uri createMediaFileUri(int type) {
        // External sdcard location
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Android File Upload");
        File mediaFile = null;
        // Create the storage directory if it does not exist
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            if (type == MEDIA_TYPE_IMAGE) {
                // For example, at 09:05:07 the name ends in IMG_ followed by the date, an
                // underscore and 090507.jpg. Two captures in the same second would get the same
                // name.
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            } else if (type == MEDIA_TYPE_VIDEO) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
            }
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * Codes 8, 1024 and 768 are handled in the first chain and codes 200, 100 and 201 in the
     * second. Each code matches one branch only, so at most one runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 8) {
            // A cancelled or failed pick returns before the missing-path dialog, so that dialog
            // appears only for an OK result.
            if (resultCode != RESULT_OK) return;

            try {
                // Both version branches do the same work: show the first returned path, append all
                // of them, and rebuild the adapter.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {

                        final ArrayList<f.h.a.j.a_2> images = data.getParcelableArrayListExtra("MEDIA_FILES");
                        // get(0) throws when the list is empty, and the catch just prints it.
                        // filePath then keeps whatever value it had before.
                        filePath = images.get(0).k;

                        selectedPath.setText(filePath);
                        for (int i = 0; i < images.size(); i++) {


                            fileList.add(images.get(i).k);
                        }
                        // A new adapter wraps the whole fileList after each result, so it covers
                        // paths from earlier picks as well.
                        fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    try {
                        final ArrayList<f.h.a.j.a_2> images = data.getParcelableArrayListExtra("MEDIA_FILES");

                        filePath = images.get(0).k;
                        selectedPath.setText(filePath);
                        for (int i = 0; i < images.size(); i++) {
                            fileList.add(images.get(i).k);
                        }
                        fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The dialog appears only while filePath is still null. After any earlier successful
            // pick, a failed pick leaves the old path in place and shows no dialog.
            if (filePath == null) {
                alertDialogBuilder
                        .setMessage("please select valid or another location of file.")
                        .setCancelable(true)
                        .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Cannot find location of file.");
                alertDialog.show();
                return;
            }
        } else if (requestCode == 1024) {
            if (resultCode != RESULT_OK) return;


            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    // If data is null this call throws, and the outer catch skips the rest of the
                    // branch.
                    data.getData();
                    try {

                        // Unlike the other branches, this one appends every entry before reading
                        // get(0). An empty list therefore adds nothing and then throws, and the
                        // catch prints it.
                        ArrayList<f.m.a.m.b.e> list = data
                                .getParcelableArrayListExtra("ResultPickFILE");

                        for (int i = 0; i < list.size(); i++) {
                            fileList.add(list.get(i).d);
                        }
                        fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);
                        fileAdapter.notifyDataSetChanged();
                        filePath = list.get(0).d;
                        selectedPath.setText(filePath);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    data.getData();
                    try {


                        ArrayList<f.m.a.m.b.e> list = data
                                .getParcelableArrayListExtra("ResultPickFILE");
                        filePath = list.get(0).d;

                        selectedPath.setText(filePath);
                        for (int i = 0; i < list.size(); i++) {
                            fileList.add(list.get(i).d);
                        }
                        fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);

                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (filePath == null) {
                alertDialogBuilder
                        .setMessage("please select valid or another location of file.")
                        .setCancelable(true)
                        .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Cannot find location of file.");
                alertDialog.show();
                return;
            }
        } else if (requestCode == 768) {
            if (resultCode != RESULT_OK) return;


            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    data.getData();
                    try {

                        ArrayList<f.m.a.m.b.a_2> list = data
                                .getParcelableArrayListExtra("ResultPickAudio");

                        // Here get(0) runs before the loop, so an empty list throws before
                        // anything is appended.
                        filePath = list.get(0).d;
                        selectedPath.setText(filePath);
                        for (int i = 0; i < list.size(); i++) {


                            fileList.add(list.get(i).d);
                        }
                        fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    data.getData();
                    try {


                        ArrayList<f.m.a.m.b.a_2> list = data
                                .getParcelableArrayListExtra("ResultPickAudio");
                        filePath = list.get(0).d;
                        selectedPath.setText(filePath);
                        for (int i = 0; i < list.size(); i++) {

                            fileList.add(list.get(i).d);
                        }
                        fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);
                        fileAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (filePath == null) {
                alertDialogBuilder
                        .setMessage("please select valid or another location of file.")
                        .setCancelable(true)
                        .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Cannot find location of file.");
                alertDialog.show();
                return;
            }
        }

        if (requestCode == 200) {
            // A cancelled result only shows a toast. An OK result stores the returned uri's string
            // form and appends it like the other pickers.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "User cancelled", Toast.LENGTH_SHORT).show();
            }
            if (resultCode == RESULT_OK) {
                Uri selectedImageUri = b.w.w.a(CreateYoutubelink.this, data);

                filePath = selectedImageUri.toString();
                selectedPath.setText(filePath);

                fileList.add(filePath);

                fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);

                fileAdapter.notifyDataSetChanged();

                if (b.w.w.a(CreateYoutubelink.this, selectedImageUri)) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                } else
                    Toast.makeText(getApplicationContext(), "Please Give permission of Storage first", Toast.LENGTH_SHORT).show();

            }
        } else if (requestCode == 100) {

            // A successful capture hands over to refreshFileList, which reads the path saved
            // before the camera was launched.
            if (resultCode == RESULT_OK) {

                refreshFileList(true);
            } else if (resultCode == RESULT_CANCELED) {

                Toast.makeText(getApplicationContext(),
                        "User cancelled image capture", Toast.LENGTH_SHORT)
                        .show();
            } else {


                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == 201) {

            // Handled the same way as the camera result, but with its own toasts for cancel and
            // failure.
            if (resultCode == RESULT_OK) {

                refreshFileList(false);

            } else if (resultCode == RESULT_CANCELED) {

                Toast.makeText(getApplicationContext(),
                        "User cancelled video recording", Toast.LENGTH_SHORT)
                        .show();
            } else {


                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to record video", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * On API 24 and up, photoUriString is parsed first:
     * "file:/storage/emulated/0/DCIM/Camera/JPEG_x.jpg" gives the path
     * "/storage/emulated/0/DCIM/Camera/JPEG_x.jpg". If photoUriString is null, Uri.parse throws
     * and the fallback uses the path component of cameraUri instead.
     */
    public final void refreshFileList(boolean image) {

        if (Build.VERSION.SDK_INT >= 24) {
            try {

                Uri uri = Uri.parse(photoUriString);
                String fileName = uri.getPath();
                filePath = fileName;
                selectedPath.setText(filePath);
                fileList.add(filePath);
                fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);

                fileAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // On these versions cameraUri is a FileProvider content uri, so getPath returns
                // the uri's path component rather than a location on disk. A null cameraUri throws
                // here, and nothing catches it.
                String selectedImagePath = cameraUri.getPath();
                filePath = selectedImagePath;
                selectedPath.setText(filePath);

                fileList.add(filePath);
                fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);

                fileAdapter.notifyDataSetChanged();
            }
        } else {

            try {
                // Below API 24, cameraUri came from Uri.fromFile, so getPath returns the file's
                // absolute path directly.
                String selectedImagePath = cameraUri.getPath();
                filePath = selectedImagePath;
                selectedPath.setText(filePath);

                fileList.add(filePath);
                fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);

                fileAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Retry once with the camera uri; a second failure is not caught
                String selectedImagePath = cameraUri.getPath();
                filePath = selectedImagePath;
                selectedPath.setText(filePath);

                fileList.add(filePath);
                fileAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, fileList);

                fileAdapter.notifyDataSetChanged();
            }
        }
        // filePath is null here only when getPath returned null. In that case the null was already
        // shown and added to fileList before this toast.
        if (filePath == null) {
            Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
            return;
        }

    }

    /**
     * Checks stop at the first failing field, so only one field shows an error per tap. The
     * section spinner is checked only when the all-sections switch is off.
     * An empty spinner returns null from getSelectedItem, and the resulting exception lands in the
     * catch below, which reports every field as mandatory.
     */
    public final boolean validateForm() {
        boolean valid = true;


        try {
            // Only a row whose text is empty fails this check; any non-empty row text passes,
            // whatever it says.
            if (spinner1.getSelectedItem().toString().isEmpty()) {
                spinner1.requestFocus();
                valid = false;
            }
            else  if (!allSection && spinner2.getSelectedItem().toString().isEmpty()) {
                spinner2.requestFocus();
                valid = false;
            }
           else if (homeworkTitle.getText().toString().isEmpty()) {
                homeworkTitle.requestFocus();
                // The text fields get an inline "Required" error. The spinners above only take
                // focus and show no message.
                homeworkTitle.setError("Required");
                valid = false;
            }

            else if (homeworkDetails.getText().toString().isEmpty()) {
                homeworkDetails.requestFocus();
                homeworkDetails.setError("Required");
                valid = false;
            }
        } catch (Exception e) {
            // This catch covers any exception in the checks above, not only an empty spinner, and
            // reports every field as mandatory.
            Toast.makeText(context, "All Field is Mandatory", Toast.LENGTH_SHORT).show();
            valid = false;

        }

        return valid;
    }


}
