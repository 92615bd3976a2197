/*
 * Collects a homework entry (class, section, subject, type, two dates, title, details and optional
 * attachments) and sends it to the server. On creation it queues a request for the teacher's
 * classes. Picking a class queues a sections request, and picking a section queues a subjects
 * request; each is handled by a listener object that receives this activity. Attachments from the
 * file, audio and image pickers or the camera are appended to selectedFiles, and filePath holds
 * the most recent path. On submit, a non-empty filePath starts an AsyncTask that posts one
 * multipart request per attachment on a worker thread; otherwise a Volley request without files is
 * queued, with the allSections switch choosing which task or request class is used.
 */
package com.jaldarix.greenappsolution.Teacher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.vincent.filepicker.activity.AudioPickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import app.rating.AppConfig;
import app.rating.ProgressRequestBody;
import app.teacher.homework.ClassAcademicRequest;
import app.teacher.homework.CreateHomeworkErrorListener;
import app.teacher.homework.CreateHomeworkNoSectionRequest;
import app.teacher.homework.CreateHomeworkRequest;
import app.teacher.homework.CreateHomeworkSilentErrorListener;
import app.teacher.homework.ClassListResponseListener2;
import app.teacher.homework.EmptyErrorListener;
import app.teacher.homework.FacultyClassRequest;
import app.teacher.homework.FacultyRequest;
import app.teacher.homework.ProgressReporter;
import app.teacher.homework.ProgressUpdater;
import app.teacher.homework.SectionListResponseListener;
import app.teacher.homework.SilentHomeworkErrorListener;
import app.teacher.homework.SubjectListResponseListener;
import app.teacher.homework.SubmitHomeworkErrorListener;
import app.teacher.homework.SubmitHomeworkListener;
import app.teacher.homework.SubmitHomeworkResponseListener;
import school.gallery.ui.FileListAdapter;
import app.model2.ClassItem;
import app.model2.SectionItem;
import app.model2.SubjectItem;
import com.android.volley.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

/**
 * Fields are public, and the listener objects built in this class get the activity in their
 * constructors, so the spinner lists and selected ids can be reached from outside the class. The
 * upload tasks read the same fields and views from their worker thread while sending.
 */
public class Create_homework extends AppCompatActivity {
    public ImageView homeIcon;
    public ImageView backIcon;
    public Button selectFileButton;
    public LinearLayout progressLayout;
    public Button selectImagesButton;
    public Context context;
    /**
     * Camera request code matched in onActivityResult; a RESULT_OK reply for it reads the saved
     * camera target through setSelectedPath.
     */
    private static final int CAMERA_REQUEST_CODE = 100;
    /**
     * Media type codes understood by createMediaFile: 1 gives an IMG_ .jpg name and 3 gives a VID_
     * .mp4 name, and any other value leaves the file unset.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 3;
    /**
     * Folder created under the public Pictures directory for camera files on devices below Android
     * N.
     */
    private static final String IMAGE_DIRECTORY_NAME = "Android File Upload";
    /**
     * Path of the most recently picked or captured file. validateWithFile only passes while it is
     * non-null and non-empty, so this value decides between the multipart upload and the plain
     * request.
     */
    public String filePath = null;
    public ProgressBar progressBar;
    /**
     * Overwritten with the size of each multipart body just before it is sent, so after an upload
     * it holds the size of the last body built.
     */
    public long contentLength = 0;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so the camera target survives if the
     * activity is recreated while the camera app is in front.
     */
    public Uri fileUri; // file url to store image/video
    public Button takePhotoButton;
    public Button submitButton;
    /**
     * A single builder is reused by every "cannot find location" dialog; each use sets its message
     * and button again before create() makes a new dialog.
     */
    public AlertDialog.Builder alertBuilder ;
    public LinearLayout chooseFileLayout;
    public Switch addFileSwitch;
    public Switch allSectionSwitch;
    public LinearLayout sectionLayout;
    /**
     * Set by createImageFile to "file:" plus the absolute path of the new photo file;
     * setSelectedPath parses it on Android N and later, where fileUri is a FileProvider content
     * URI instead.
     */
    public String fileUriText;
    /**
     * Request codes for the image, audio and document pickers; onActivityResult tells the results
     * apart by these values.
     */
    private static final int RESULT_PICK_IMAGE = 8;
    private static final int RESULT_PICK_AUDIO = 768;
    private static final int RESULT_PICK_FILE = 1024;
    /**
     * Ids are copied from classItems, sectionItems and subjectItems at the spinner position chosen
     * by the user, and are sent in both the upload tasks and the plain requests.
     */
    public String selectedClassId;
    public String selectedSectionId;
    public String selectedSubjectId;
    /**
     * Read from the "Regiter_id" preferences in onCreate; a missing key yields the text "N/A",
     * which is then sent to the server unchanged.
     */
    public String userId;
    public String subdomain;
    public String sessionId;
    public ImageView homeworkDateIcon;
    public ImageView submissionDateIcon;
    public TextView homeworkDateText;
    public TextView submissionDateText;
    public TextView percentageText;
    public TextView pathText;
    /**
     * Overwritten with the current date each time either date picker opens, and used only as that
     * dialog's starting date.
     */
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;
    public Spinner classSpinner;
    public Spinner subjectSpinner;
    public Spinner typeSpinner;
    public Spinner sectionSpinner;
    public Button selectAudioButton;
    public EditText titleEdit;
    public EditText detailsEdit;
    public RecyclerView filesRecycler;
    public FileListAdapter filesAdapter;
    /**
     * The spinner listeners index these lists by the selected position, so each list must stay in
     * the same order as the items shown by its spinner.
     */
    public ArrayList<ClassItem> classItems = new ArrayList<>();
    public ArrayList<SectionItem> sectionItems = new ArrayList<>();
    public ArrayList<SubjectItem> subjectItems = new ArrayList<>();
    /**
     * Each entry becomes one multipart request when an upload task runs. Every pick or capture
     * appends to it and nothing in this class removes entries, so files from earlier picks are
     * sent too.
     */
    public ArrayList<String> selectedFiles = new ArrayList<>();
    /**
     * Set by the all-sections switch; the submit button reads it to choose between the
     * all-sections and the single-section upload paths.
     */
    public Boolean allSections = false;

    /**
     * Static forwarders to the instance methods; the click listeners in onCreate call them with
     * the activity.
     */
    public static void pickHomeworkDate(Create_homework activity){
        activity.showHomeworkDatePicker();
    }
    public static void pickSubmissionDate(Create_homework activity){
        activity.showSubmissionDatePicker();
    }
    public static void openCamera(Create_homework activity){
        activity.captureImage();
    }

    /**
     * Raw AsyncTask, so parameters, progress values and the result are plain Objects. It differs
     * from UploadHomeworkTask only in sending an empty section_id and reporting progress through a
     * ProgressReporter instead of a ProgressUpdater.
     */
    public class UploadAllSectionsTask extends AsyncTask {
        // Owning screen, reachable from the listeners in app.teacher.homework
        public final Create_homework createHomework = Create_homework.this;
        /**
         * Runs on the UI thread before doInBackground, so each upload starts with an empty bar.
         */
        @Override
        public void onPreExecute() {
            progressBar.setProgress(0);
            super.onPreExecute();
        }

        /**
         * Progress must arrive as an Integer array, because the cast fails on any other array
         * type. For example, publishing {45} sets the bar to 45 and shows "Uploading 45%".
         */
        @Override
        public void onProgressUpdate(Object[] progress) {
            // updating progress bar value
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress((((Integer[]) progress)[0]));
            // updating percentage value
            percentageText.setText("Uploading "+((Integer[]) progress)[0]+"%");
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Runs on a worker thread; its return value is handed to onPostExecute on the UI
            // thread.
            return uploadImage();
        }

        // Lets the upload progress listener publish progress through this task.
        public void reportProgress(Object[] progress) {
            // publishProgress may be called from the worker thread; the framework then runs
            // onProgressUpdate on the UI thread.
            publishProgress(progress);
        }

        @SuppressWarnings("deprecation")
        private String uploadImage() {

            HttpClient httpClient = null;
            HttpPost httpPost = null;
            MultipartEntity reqEntity = null;
            FileBody attachment = null;
            String respString=null;
            // One POST is made per selected file, each with its own client that the finally block
            // shuts down. If selectedFiles is empty the loop never runs and null is returned.
            for (String selectedFile: selectedFiles){
                httpClient = new DefaultHttpClient();
                httpPost = new HttpPost(AppConfig.createHomeworkUrl);
                try {
                    // Adding file data to http body
                    reqEntity = new ProgressRequestBody(new ProgressReporter(this));
                    File file= new File(selectedFile);

                    // The tests use contains, so the extension can match anywhere in the path:
                    // "notes.docx" already matches ".doc", and ".mpe" also matches ".mpeg". Every
                    // matching branch attaches the file unchanged; only paths that match none of
                    // them reach the image branch below.
                    if(selectedFile.contains(".doc")||selectedFile.contains(".docx")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".pdf")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".ppt")||selectedFile.contains(".pptx")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".xls")||selectedFile.contains(".xlsx")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".rar")||selectedFile.contains(".zip")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".rtf")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".wav")||selectedFile.contains(".mp3")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".gif")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".txt")){attachment= new FileBody(file); }
                    else if(selectedFile.contains(".3gp")||selectedFile.contains(".mpg")||selectedFile.contains(".mpeg")||selectedFile.contains(".mpe")||selectedFile.contains(".mp4")||selectedFile.contains(".avi")){
                        attachment = new FileBody(file);
                    }

                    else{
                        // other files are treated as images and sent as a scaled-down JPEG copy
                        try{
                                Context mContext = Create_homework.this;
                                // The cache copy keeps the original file name under cache/images,
                                // so two picks with the same name write to the same cache file;
                                // the later one replaces the earlier.
                                final String compressedFilePath = mContext.getCacheDir().getPath() + File.separator + "images"+File.separator+file.getName();
                                File outFile = new File(compressedFilePath);
                                File parentRest = outFile.getParentFile();
                                // The images folder has to exist before FileOutputStream opens a
                                // file in it; otherwise the open throws and the outer catch
                                // attaches the original file.
                                if(!parentRest.exists())
                                    parentRest.mkdirs();

                                // Bounds passed with the source file to the call below; quality 80
                                // is the JPEG quality for Bitmap.compress, on its 0 to 100 scale.
                                final int lessMaxWidth = 612;
                                final int lessMaxHeight = 816;
                                final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                                final int quality = 80;

                                FileOutputStream fos = null;

                                try{
                                    // The stream is opened before the bitmap is produced, so if
                                    // that call throws, the finally block still closes it and the
                                    // outer catch sends the original file.
                                    fos = new FileOutputStream(compressedFilePath);
                                    final Bitmap resizedMap = f.g.a.b.d0.d_2.a(file,lessMaxWidth,lessMaxHeight);
                                    resizedMap.compress(format, quality, fos);

                                }  finally{
                                    // Flush and close run whether or not compress succeeded; an
                                    // exception thrown by either one also lands in the outer catch
                                    // and falls back to the original file.
                                    if(fos != null){
                                        fos.flush();
                                        fos.close();
                                    }
                                }
                                File filePath = new File(compressedFilePath);
                                attachment = new FileBody(filePath);
                            }catch(Exception e){
                                // Any failure in the copy step attaches the untouched source file,
                                // so an attachment is still sent.
                                attachment = new FileBody(file);
                            }
                    }
                    // The attachment goes under the field name "attachments", followed by the text
                    // fields; every field is read from the activity at send time, so edits made
                    // while uploading can change later requests.
                    reqEntity.addPart("attachments", attachment);

                    reqEntity.addPart("faculty_id", new o.a.a.b.b.m.d_2(userId));
                    reqEntity.addPart("subdomain", new o.a.a.b.b.m.d_2(subdomain));
                    reqEntity.addPart("class_id", new o.a.a.b.b.m.d_2(selectedClassId));
                    // This variant always sends an empty section_id, where UploadHomeworkTask
                    // sends the selected section.
                    reqEntity.addPart("section_id", new o.a.a.b.b.m.d_2(""));
                    reqEntity.addPart("subject_id", new o.a.a.b.b.m.d_2(selectedSubjectId));
                    reqEntity.addPart("academic_session", new o.a.a.b.b.m.d_2(sessionId));
                    // the type label starts with its id
                    String hometype=typeSpinner.getSelectedItem().toString().trim().split("[^0-9]", 2)[0];
                    reqEntity.addPart("homework_type_id", new o.a.a.b.b.m.d_2(hometype));
                    reqEntity.addPart("assign_date", new o.a.a.b.b.m.d_2(homeworkDateText.getText().toString()));
                    reqEntity.addPart("submission_date", new o.a.a.b.b.m.d_2(submissionDateText.getText().toString()));
                    reqEntity.addPart("title", new o.a.a.b.b.m.d_2(titleEdit.getText().toString()));
                    reqEntity.addPart("items", new o.a.a.b.b.m.d_2(detailsEdit.getText().toString()));
                    // Read before setEntity, so it holds the size of this body as built from all
                    // parts above.
                    contentLength =reqEntity.getContentLength();

                    httpPost.setEntity(reqEntity);

                    // Blocks the worker thread until the server answers or the client throws.
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    int statusCode = response.getStatusLine().getStatusCode();
                    // Only a 200 reply's body is kept. Any other status stores an error text and
                    // stops the loop; that text is not JSON, so onPostExecute shows the failure
                    // toast.
                    if (statusCode == 200) {
                        respString = EntityUtils.toString(resEntity);
                    } else {
                        respString = "Error occurred! Http Status Code: "
                                + statusCode;
                        break;
                    }
                } catch (Exception e) {
                    // doInBackground runs on a worker thread, so the button reset is posted to the
                    // UI thread. The remaining files are then skipped.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitButton.setText("SUBMIT");
                            submitButton.setEnabled(true);
                        }
                    });
                    e.printStackTrace();
                    respString = null;
                    break;
                } finally {
                    // Runs after a success, after either break and after an exception, so every
                    // client is shut down.
                    httpClient.getConnectionManager().shutdown();
                }
            }

            // Only the reply of the last request that completed is kept. Earlier replies are
            // overwritten; a non-200 status ends the loop, and a request that throws clears the
            // reply and ends it.
            return respString;
        }

        @Override
        public void onPostExecute(Object result) {
            // result is null when no request returned anything, and the JSONObject constructor
            // throws on it. The exception then shows an error toast after the button reset.
            String    s = (String) result;
            // The button is reset before parsing, so it is enabled again whether or not the reply
            // parses.
            submitButton.setText("SUBMIT");
            submitButton.setEnabled(true);
            try {
                JSONObject jObj = new JSONObject(s);
                // optString returns an empty string when the key is missing. Any reply that parses
                // as a JSON object shows this message and returns to Homework_teacher, whatever
                // the message says.
                String   msg = jObj.optString("error_msg");

                Toast.makeText(context, ""+msg, Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getApplicationContext(), Homework_teacher.class);
                startActivity(i);
                finish();

            } catch (Exception e) {
                Toast.makeText(context, "Homework could not be saved. Please try again.", Toast.LENGTH_LONG).show();
            }

            super.onPostExecute(result);
        }
    }
    /**
     * Checks both storage permissions; if either is missing it requests them with code 112 and
     * returns null, so captureImage does not open the camera and the user must tap again after
     * granting. When context is still null the check is skipped. Otherwise it creates a JPEG_ file
     * in DCIM/Camera and records its path in fileUriText.
     */
    public final File createImageFile() {
        int storageRequestID = 112;
        String[] PERMISSIONS = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        boolean hasPermissions = true;
        if (context != null) {
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = false;
                    break;
                }
            }
        }
        if (!hasPermissions) {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, storageRequestID);
            return null;
        }
        // SimpleDateFormat without a Locale uses the device's default locale for the
        // yyyyMMdd_HHmmss stamp.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = null;
        try {
            // createTempFile inserts a generated number between the prefix and ".jpg", so two
            // photos taken within the same second get different names.
            image = File.createTempFile(imageFileName,".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        fileUriText = "file:" + image.getAbsolutePath();
        return image;
    }
    /**
     * Only code 112 is handled. A grant does nothing further here, so the camera has to be opened
     * again by the user; a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112:
                if (grantResults.length > 0   && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(context, "The app was not allowed to read your store.", Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * Adds the photo from the camera to the attachment list. On Android N and later the path comes
     * from fileUriText, because fileUri there is a content URI whose path is not the file's
     * location; below N, fileUri is a file URI whose path is used directly. The catch retries with
     * fileUri, and the final check warns when no path was found.
     */
    public final void setSelectedPath(boolean isCamera)  {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri imageUri = Uri.parse(fileUriText);
                filePath = imageUri.getPath();
                pathText.setText(filePath);
                selectedFiles.add(filePath);
                filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
                // The recycler is given a new adapter over the same selectedFiles list, so every
                // row is drawn again including the new entry.
                filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
                filesAdapter.notifyDataSetChanged();
            } else {
                filePath = fileUri.getPath();
                pathText.setText(filePath);
                selectedFiles.add(filePath);
                filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
                filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
                filesAdapter.notifyDataSetChanged();

            }
        } catch (Exception e)
        {
            filePath = fileUri.getPath();
            pathText.setText(filePath);
            selectedFiles.add(filePath);
            filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
            filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
            filesAdapter.notifyDataSetChanged();
        }
        if (filePath == null) {
            Toast.makeText(getApplicationContext(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Builds a file URI for a new photo or video in Pictures/Android File Upload, named with a
     * yyyyMMdd_HHmmss stamp in the default locale. If the folder cannot be created or the type is
     * neither 1 nor 3, mediaFile stays null.
     */
    public Uri createMediaFile(int type) {
        Uri fileUri=null;
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);
        File mediaFile = null;
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            if (type == MEDIA_TYPE_IMAGE) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator
                        + "IMG_" + timeStamp + ".jpg");
            } else if (type == MEDIA_TYPE_VIDEO) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator
                        + "VID_" + timeStamp + ".mp4");
            }
        }
        fileUri = Uri.fromFile(mediaFile);
        return fileUri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                try{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            ArrayList<f.h.a.j.a_2> docPaths = new ArrayList<>();
                            // addAll or get(0) throws when the "MEDIA_FILES" list is missing or
                            // empty; the exception is printed and filePath keeps its earlier
                            // value.
                            docPaths.addAll(data.getParcelableArrayListExtra("MEDIA_FILES"));
                            // The k value of the first returned element becomes filePath and the
                            // shown path; the loop then appends the k of each element to
                            // selectedFiles.
                            filePath=docPaths.get(0).k;
                            pathText.setText(filePath);
                            for (int i = 0; i < docPaths.size(); i++) {
                                selectedFiles.add(docPaths.get(i).k);
                            }
                            filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
                            filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
                            filesAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            ArrayList<f.h.a.j.a_2> docPaths = new ArrayList<>();
                            docPaths.addAll(data.getParcelableArrayListExtra("MEDIA_FILES"));
                            filePath=docPaths.get(0).k;
                            pathText.setText(filePath);
                            for (int i = 0; i < docPaths.size(); i++) {
                                selectedFiles.add(docPaths.get(i).k);
                            }
                            filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
                            filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
                            filesAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();}
                // The dialog appears only if filePath is still null, meaning no pick or capture
                // has ever set it; a failed pick after an earlier good one shows nothing.
                if (filePath==null){
                    // setMessage and setPositiveButton change the shared builder, and create()
                    // below builds the dialog from that same builder.
                    AlertDialog.Builder builder= alertBuilder.setMessage("please select valid or another location of file.").setCancelable(true);
                    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.setTitle("Cannot find location of file.");
                    alert.show();
                }
            }
        }else if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera writes to the file passed as EXTRA_OUTPUT, so no data comes back in
                // the intent; setSelectedPath finds the file through the saved URI fields.
                setSelectedPath(true);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(),
                        "User cancelled image capture", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "Sorry! Failed to capture image", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        else if (requestCode == RESULT_PICK_AUDIO) {
            if (resultCode == Activity.RESULT_OK) {
                try{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        data.getData();
                        try {
                            ArrayList<f.m.a.m.b.a_2> docPaths = new ArrayList<>();
                            // The audio picker returns its list under "ResultPickAudio"; the d
                            // value of each element is appended to selectedFiles, and the first
                            // one becomes filePath.
                            docPaths.addAll(data.getParcelableArrayListExtra("ResultPickAudio"));
                            filePath=docPaths.get(0).d;
                            pathText.setText(filePath);
                            for (int i = 0; i < docPaths.size(); i++) {
                                selectedFiles.add(docPaths.get(i).d);
                            }
                            filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
                            filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
                            filesAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        data.getData();
                        try {
                            ArrayList<f.m.a.m.b.a_2> docPaths = new ArrayList<>();
                            docPaths.addAll(data.getParcelableArrayListExtra("ResultPickAudio"));
                            filePath=docPaths.get(0).d;
                            pathText.setText(filePath);
                            for (int i = 0; i < docPaths.size(); i++) {
                                selectedFiles.add(docPaths.get(i).d);
                            }
                            filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
                            filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
                            filesAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                if (filePath==null){
                    AlertDialog.Builder builder= alertBuilder.setMessage("please select valid or another location of file.").setCancelable(true);
                    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.setTitle("Cannot find location of file.");
                    alert.show();
                }

            }
        }

         else if (requestCode == RESULT_PICK_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                try{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        data.getData();
                        try {
                            ArrayList<f.m.a.m.b.e> docPaths = new ArrayList<>();
                            // On this branch the paths are appended before filePath is set, so an
                            // empty "ResultPickFILE" list adds nothing and get(0) then throws into
                            // the catch.
                            docPaths.addAll(data.getParcelableArrayListExtra("ResultPickFILE"));
                            for (int i = 0; i < docPaths.size(); i++) {
                                selectedFiles.add(docPaths.get(i).d);
                            }
                            filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
                            filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
                            filesAdapter.notifyDataSetChanged();
                            filePath=docPaths.get(0).d;
                            pathText.setText(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        data.getData();
                        try {
                            ArrayList<f.m.a.m.b.e> docPaths = new ArrayList<>();
                            docPaths.addAll(data.getParcelableArrayListExtra("ResultPickFILE"));
                            filePath=docPaths.get(0).d;
                            pathText.setText(filePath);
                            for (int i = 0; i < docPaths.size(); i++) {
                                selectedFiles.add(docPaths.get(i).d);
                            }
                            filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
                            filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
                            filesAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                if (filePath==null){
                    AlertDialog.Builder builder= alertBuilder.setMessage("please select valid or another location of file.").setCancelable(true);
                    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.setTitle("Cannot find location of file.");
                    alert.show();
                }
            }

         } else if (requestCode == 200) {
             // A cancel shows a toast; any result other than RESULT_OK adds nothing.
             if (resultCode==Activity.RESULT_CANCELED){
                 Toast.makeText(getApplicationContext(), "User cancelled", Toast.LENGTH_SHORT).show();
         }
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = b.w.w.a(this, data);
                // filePath here is the URI's string form and not a plain file path; it is appended
                // to selectedFiles as is.
                filePath = uri.toString();
                pathText.setText(filePath);
                selectedFiles.add(filePath);
                filesAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, selectedFiles);
                filesRecycler.setAdapter(new FileListAdapter(context, selectedFiles));
                filesAdapter.notifyDataSetChanged();
                // When the call with the activity and the URI returns true, read permission is
                // requested with code 201; onRequestPermissionsResult has no case for 201, so
                // nothing follows from that answer.
                if (b.w.w.a(this, uri)) {
                    int permission = 201;
                    String PERMISSIONS[] = {Manifest.permission.READ_EXTERNAL_STORAGE};
                    requestPermissions(PERMISSIONS, permission);
                }else{
                    Toast.makeText(getApplicationContext(), "Please Give permission of Storage first", Toast.LENGTH_SHORT).show();
                }
            }
            }else if (requestCode == 201) {
            // A RESULT_OK for this code goes through setSelectedPath like the camera branch; the
            // other results only show a toast.
            if (resultCode == Activity.RESULT_OK) {
                setSelectedPath(false);
            } else if (resultCode == Activity.RESULT_CANCELED) {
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
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both camera targets are saved so a result that arrives after the activity was recreated
        // can still be matched to its file.
        super.onSaveInstanceState(outState);
        outState.putString("fileUriText", fileUriText);
        outState.putParcelable("fileUri", fileUri);
    }
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, and setContentView before every
        // findViewById below.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_create_homework);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch(Exception e){}
        context = this;
        addFileSwitch = (Switch) findViewById(R.id.addfile);
        allSectionSwitch = (Switch) findViewById(R.id.allsection);
        sectionLayout = (LinearLayout) findViewById(R.id.sectionlay);
        chooseFileLayout = (LinearLayout) findViewById(R.id.choosefile_ly);
        homeworkDateIcon = (ImageView) findViewById(R.id.homeworkdate);
        submissionDateIcon = (ImageView) findViewById(R.id.submissiondate);
        homeworkDateText = (TextView) findViewById(R.id.homeworkdate_tv);
        submissionDateText = (TextView) findViewById(R.id.submissiondate_tv);
        classSpinner = (Spinner) findViewById(R.id.class_namespin);
        subjectSpinner = (Spinner) findViewById(R.id.subject_spin);
        typeSpinner = (Spinner) findViewById(R.id.hw_type);
        sectionSpinner = (Spinner) findViewById(R.id.sectionname);
        selectFileButton = (Button) findViewById(R.id.selectfile);
        takePhotoButton = (Button) findViewById(R.id.takephoto_homework);
        submitButton = (Button) findViewById(R.id.submit);
        titleEdit = (EditText) findViewById(R.id.homeworktitle);
        detailsEdit = (EditText) findViewById(R.id.homework_details);
        progressLayout = (LinearLayout) findViewById(R.id.progress_bar_ly);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        percentageText = (TextView) findViewById(R.id.txtPercentage);
        pathText = (TextView) findViewById(R.id.pathselectedfile);
        selectImagesButton = (Button) findViewById(R.id.selectimages);
        selectAudioButton = (Button) findViewById(R.id.selectaudio);
        filesRecycler = (RecyclerView) findViewById(R.id.website_rv);
        // The ids are read once here; the uploads and requests send whatever was stored at that
        // moment.
        SharedPreferences settings = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = settings.getString("user_id", "N/A");
        subdomain = settings.getString("subdomain", "N/A");
        settings.getString("academic_session", "N/A");
        settings.getString("faculty_id_words", "N/A");
        sessionId = settings.getString("ses_id", "N/A");
        alertBuilder = new AlertDialog.Builder(this);
        // Restores the camera targets saved by onSaveInstanceState, so a pending camera result can
        // still be resolved.
        if (savedInstanceState != null) {
            fileUriText = savedInstanceState.getString("fileUriText");
            fileUri = savedInstanceState.getParcelable("fileUri");
        }
        try{
            filesRecycler.setHasFixedSize(true);
            filesRecycler.setNestedScrollingEnabled(false);
            // A grid with one span lays the selected files out as a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
            filesRecycler.setLayoutManager(gridLayoutManager);
        }catch (Exception e){}
        final String classarr[] = {"Select Class", "nursary", "LKG", "UKG", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
        final String sectionarr[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "M", "O", "P"};
        final String subarr[] = {"Select Subject", "Hindi", "English", "Math", "science", "Social", "Drawing", "Computer", "Chemistry", "Physics", "Biology"};
        // The leading number of each label is the homework type id that the upload tasks and
        // requests cut out. A label without the number in front would send a wrong id.
        final String[] arr = {"1 . Classwork", "3 . Summer", "4 . Winter", "5 . Homework", "7 . Assignment", "8 . Practice", "9 . Exam", "10 . Other"};
        // Only the type spinner gets its items here; the other spinners get theirs when the
        // listener objects handle the server replies.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, arr);
        typeSpinner.setAdapter(adapter);
         // AppConfig.init runs before the AppConfig URLs are read here, and again before later
         // requests in this class.
         AppConfig.init(context);
        // The classes request is queued as soon as the screen opens; its reply is handled by
        // ClassListResponseListener2 with this activity, and errors by EmptyErrorListener.
        FacultyRequest classesRequest = new FacultyRequest(this, Request.Method.POST, AppConfig.facultyClassesUrl, new ClassListResponseListener2(this), new EmptyErrorListener(this));
        AppController.getInstance().addToRequestQueue(classesRequest);
        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the homework list and finishes this screen, so going back from the list
                // does not return to a half-filled form.
                Intent i = new Intent(getApplicationContext(), Homework_teacher.class);
                startActivity(i);
                finish();
            }
        });
        homeIcon = (ImageView) findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Teacher_dashboard.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, leaving
                // the dashboard as the only screen.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });
        addFileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch only shows or hides the picker buttons; it does not clear
                // selectedFiles or filePath, so files picked earlier are still uploaded after
                // switching it off.
                if (isChecked) {
                    chooseFileLayout.setVisibility(View.VISIBLE);
                } else {
                    chooseFileLayout.setVisibility(View.GONE);
                }
            }
        });
        allSectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning it on hides the section row and makes submit use the all-sections task
                // or CreateHomeworkNoSectionRequest.
                if (isChecked) {
                    allSections = true;
                    sectionLayout.setVisibility(View.GONE);
                } else {
                    allSections = false;
                    sectionLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        homeworkDateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickHomeworkDate(Create_homework.this);
            }
        });
        homeworkDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickHomeworkDate(Create_homework.this);
            }
        });
        submissionDateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickSubmissionDate(Create_homework.this);
            }
        });
        submissionDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickSubmissionDate(Create_homework.this);
            }
        });
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is used as an index into classItems, so the class spinner must show
                // exactly those items in the same order.
                selectedClassId= classItems.get(position).id;
                // Sections are cleared before the request so that the reply for this class fills
                // an empty list; the spinner lets go of the emptied list until then.
                sectionItems.clear();
                sectionSpinner.setAdapter(null);
                // The request carries the chosen class id; its reply goes to
                // SectionListResponseListener and its errors to SilentHomeworkErrorListener, each
                // holding this activity.
                FacultyClassRequest sectionsRequest = new FacultyClassRequest(Create_homework.this, Request.Method.POST, AppConfig.classSectionsUrl, new SectionListResponseListener(Create_homework.this)::onResponse, new SilentHomeworkErrorListener(Create_homework.this)::onErrorResponse, selectedClassId );
                AppController.getInstance().addToRequestQueue(sectionsRequest);
                parent.getItemAtPosition(position).equals("Select Category");
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Subjects are loaded again on every section choice, but the request only carries
                // the class id, so the same class returns the same subjects.
                selectedSectionId = sectionItems.get(position).id;
                loadSubjects(selectedClassId);
                parent.getItemAtPosition(position).equals("Select Category");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stored for the next submit; no request is sent here.
                selectedSubjectId = subjectItems.get(position).id;
                parent.getItemAtPosition(position).equals("Select Category");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                parent.getItemAtPosition(position).equals("Select Category");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        selectFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] MIME_TYPES =
                        {"application/msword",
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                "application/vnd.ms-powerpoint",
                                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                "application/vnd.ms-excel",
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                "text/plain",
                                "application/pdf",
                                "application/zip"};
                // Opens the document picker for up to 9 files filtered by the listed suffixes; the
                // paths come back under RESULT_PICK_FILE. The 9 applies per visit, while
                // selectedFiles keeps growing across visits.
                Intent filePickIntent = new Intent(context, NormalFilePickActivity.class);
                filePickIntent.putExtra("MaxNumber", 9);
                filePickIntent.putExtra("Suffix", new String[] {"xlsx", "xls", "doc", "docx", "ppt", "pptx","pdf"});
                startActivityForResult(filePickIntent, RESULT_PICK_FILE);
            }
        });
        selectAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the audio picker with recording allowed and up to 9 files; the result
                // comes back under RESULT_PICK_AUDIO.
                Intent audioPickIntent = new Intent(context, AudioPickActivity.class);
                audioPickIntent.putExtra("IsNeedRecorder", true);
                audioPickIntent.putExtra("MaxNumber", 9);
                startActivityForResult(audioPickIntent, RESULT_PICK_AUDIO);
            }
        });
        selectImagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image picker gets the built configuration under "CONFIGS" and answers with
                // RESULT_PICK_IMAGE.
                Intent i = new Intent(context, FilePickerActivity.class);
                f.h.a.h.a_2.b_2 configBuilder = new f.h.a.h.a_2.b_2();
                configBuilder.c = true;
                configBuilder.d = true;
                configBuilder.a = false;
                configBuilder.e = false;
                configBuilder.f = false;
                configBuilder.a(9);
                configBuilder.j = true;
                i.putExtra("CONFIGS", configBuilder.a());
                startActivityForResult(i, RESULT_PICK_IMAGE);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateWithFile runs first. When it fails only because filePath is empty,
                // validateWithoutFile passes and the plain request is queued instead. When a field
                // is empty, both checks fail on it, so nothing is sent. Each started path disables
                // the button until a reply or failure resets it.
                if (allSections){
                    if (validateWithFile()){
                        submitButton.setText("Please wait");
                        submitButton.setEnabled(false);
                        // Starts the multipart upload of all files with an empty section id; the
                        // result goes to UploadAllSectionsTask.onPostExecute.
                        new UploadAllSectionsTask().execute(new Void[0]);
                    }else if (validateWithoutFile()){
                        submitButton.setText("Please wait");
                        submitButton.setEnabled(false);
                        AppConfig.init(context);
                        // The request's success listener and error listener both get this
                        // activity, so they can reach the form and the button.
                        CreateHomeworkNoSectionRequest homeworkRequest = new CreateHomeworkNoSectionRequest(Create_homework.this, Request.Method.POST, AppConfig.createHomeworkUrl, new SubmitHomeworkResponseListener(Create_homework.this), new SubmitHomeworkErrorListener(Create_homework.this));
                        AppController.getInstance().addToRequestQueue(homeworkRequest);
                    }
                }else {
                    if (validateWithFile()) {
                        submitButton.setText("Please wait");
                        submitButton.setEnabled(false);
                        // Starts the multipart upload that also sends the selected section id.
                        new UploadHomeworkTask().execute(new Void[0]);
                    } else if (validateWithoutFile()) {
                        submitButton.setText("Please wait");
                        submitButton.setEnabled(false);
                        AppConfig.init(context);
                        CreateHomeworkRequest homeworkRequest = new CreateHomeworkRequest(Create_homework.this, Request.Method.POST, AppConfig.createHomeworkUrl, new SubmitHomeworkListener(Create_homework.this), new CreateHomeworkErrorListener(Create_homework.this));
                        AppController.getInstance().addToRequestQueue(homeworkRequest);
                    }
                }
            }
        });
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the static forwarder to captureImage.
                openCamera(Create_homework.this);
            }
        });
    }

    /**
     * Opens a date dialog set to today and writes the chosen date as day-month-year without zero
     * padding. DatePicker months start at 0, so day 5 with month index 2 becomes "5-3-" followed
     * by the year.
     */
    public final void showSubmissionDatePicker() {
        final Calendar c = Calendar.getInstance();
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        submissionDateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, pickerYear, pickerMonth, pickerDay);
        datePickerDialog.show();
    }

    /**
     * Checks the fields in screen order and focuses the first empty one, marking text fields
     * "Required". A spinner with no selection returns null from getSelectedItem, and toString then
     * throws; the catch shows the toast and returns false. Passes only when every field is filled
     * and filePath is non-empty.
     */
    public final boolean validateWithFile() {
        try {
        if (classSpinner.getSelectedItem().toString().isEmpty()) {
            classSpinner.requestFocus();
        } else if (sectionSpinner.getSelectedItem().toString().isEmpty()) {
            sectionSpinner.requestFocus();
        } else if (subjectSpinner.getSelectedItem().toString().isEmpty()) {
            subjectSpinner.requestFocus();
        }  else if (typeSpinner.getSelectedItem().toString().isEmpty()) {
            typeSpinner.requestFocus();
        } else if (homeworkDateText.getText().toString().isEmpty()) {
            homeworkDateText.requestFocus();
            homeworkDateText.setError("Required");
        } else if (submissionDateText.getText().toString().isEmpty()) {
            submissionDateText.requestFocus();
            submissionDateText.setError("Required");
        } else if (titleEdit.getText().toString().isEmpty()) {
            titleEdit.requestFocus();
            titleEdit.setError("Required");
        } else if (detailsEdit.getText().toString().isEmpty()) {
            detailsEdit.requestFocus();
            detailsEdit.setError("Required");
        } else {
            // A non-null but empty filePath also fails, so an empty path never starts an upload
            // task.
            if (filePath != null) {
                return !filePath.isEmpty();
            }
            return false;
        }
    } catch(Exception e){
        Toast.makeText(context, "All Field is Mandatory", Toast.LENGTH_SHORT).show();
    }
        return false;
    }
    /**
     * The same checks in the same order as validateWithFile, without the file requirement; the
     * submit button only calls it after validateWithFile has failed.
     */
    public final boolean validateWithoutFile() {
        try {
        if (classSpinner.getSelectedItem().toString().isEmpty()) {
            classSpinner.requestFocus();
        } else if (sectionSpinner.getSelectedItem().toString().isEmpty()) {
            sectionSpinner.requestFocus();
        } else if (subjectSpinner.getSelectedItem().toString().isEmpty()) {
            subjectSpinner.requestFocus();
        }  else if (typeSpinner.getSelectedItem().toString().isEmpty()) {
            typeSpinner.requestFocus();
        } else if (homeworkDateText.getText().toString().isEmpty()) {
            homeworkDateText.requestFocus();
            homeworkDateText.setError("Required");
        } else if (submissionDateText.getText().toString().isEmpty()) {
            submissionDateText.requestFocus();
            submissionDateText.setError("Required");
        } else if (titleEdit.getText().toString().isEmpty()) {
            titleEdit.requestFocus();
            titleEdit.setError("Required");
        } else if (detailsEdit.getText().toString().isEmpty()) {
            detailsEdit.requestFocus();
            detailsEdit.setError("Required");
        } else {
            return true;
        }
    } catch(Exception e){
        Toast.makeText(context, "All Field is Mandatory", Toast.LENGTH_SHORT).show();
    }
        return false;
    }
    /**
     * Clears the subject list and detaches the spinner before the request, so the reply for this
     * class fills an empty list and no old subject stays selectable.
     */
    public final void loadSubjects(String classId) {
        subjectItems.clear();
        subjectSpinner.setAdapter(null);
        AppConfig.init(context);
        // The subjects reply goes to SubjectListResponseListener, and errors go to
        // CreateHomeworkSilentErrorListener, each given this activity.
        ClassAcademicRequest subjectsRequest = new ClassAcademicRequest(this, Request.Method.POST, AppConfig.classSubjectsUrl, new SubjectListResponseListener(this), new CreateHomeworkSilentErrorListener(this), classId);
        AppController.getInstance().addToRequestQueue(subjectsRequest);
    }

    /**
     * Single-section counterpart of UploadAllSectionsTask: the same per-file loop and form fields,
     * except section_id carries selectedSectionId and progress goes through a ProgressUpdater.
     */
    public class UploadHomeworkTask extends AsyncTask {
        // Owning screen, reachable from the listeners in app.teacher.homework
        public final Create_homework createHomework = Create_homework.this;
        @Override
        public void onPreExecute() {
            // Starts every run from an empty bar on the UI thread.
            progressBar.setProgress(0);
            super.onPreExecute();
        }

        /**
         * As in the all-sections task, progress must be an Integer array whose first value is the
         * percentage shown.
         */
        @Override
        public void onProgressUpdate(Object[] progress) {
            // updating progress bar value
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress((((Integer[]) progress)[0]));
            // updating percentage value
            percentageText.setText("Uploading "+((Integer[]) progress)[0]+"%");
        }

        @Override
        public Object doInBackground(Object[] params) {
            return uploadImage();
        }

        // Lets the upload progress listener publish progress through this task.
        public void reportProgress(Object[] progress) {
            // Called from the worker thread while the body is written; onProgressUpdate then runs
            // on the UI thread.
            publishProgress(progress);
        }

        @SuppressWarnings("deprecation")
        private String uploadImage() {

            HttpClient httpClient = null;
            HttpPost httpPost = null;
            MultipartEntity reqEntity = null;
            FileBody attachment = null;
            String respString=null;
            // One request per attachment, each with a fresh client that the finally block shuts
            // down. A non-200 status or an exception stops the loop, so later files are not sent.
            for (String selectedFile: selectedFiles){
                httpClient = new DefaultHttpClient();
                httpPost = new HttpPost(AppConfig.createHomeworkUrl);
                try {
                    // Adding file data to http body
                    reqEntity = new ProgressRequestBody(new ProgressUpdater(this));
                    File file= new File(selectedFile);

                    // Same substring tests as in the other task: the first matching extension
                    // anywhere in the path wins, and unmatched paths go to the image branch.
                    if(selectedFile.contains(".doc")||selectedFile.contains(".docx")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".pdf")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".ppt")||selectedFile.contains(".pptx")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".xls")||selectedFile.contains(".xlsx")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".rar")||selectedFile.contains(".zip")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".rtf")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".wav")||selectedFile.contains(".mp3")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".gif")){ attachment= new FileBody(file);}
                    else if(selectedFile.contains(".txt")){attachment= new FileBody(file); }
                    else if(selectedFile.contains(".3gp")||selectedFile.contains(".mpg")||selectedFile.contains(".mpeg")||selectedFile.contains(".mpe")||selectedFile.contains(".mp4")||selectedFile.contains(".avi")){
                        attachment = new FileBody(file);
                    }

                    else{
                        // other files are treated as images and sent as a scaled-down JPEG copy
                        try{
                            Context mContext = Create_homework.this;
                            // Files with the same name share one cache path, so a later copy
                            // replaces an earlier one.
                            final String compressedFilePath = mContext.getCacheDir().getPath() + File.separator + "images"+File.separator+file.getName();
                            File outFile = new File(compressedFilePath);
                            File parentRest = outFile.getParentFile();
                            if(!parentRest.exists())
                                parentRest.mkdirs();

                            final int lessMaxWidth = 612;
                            final int lessMaxHeight = 816;
                            final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                            final int quality = 80;

                            FileOutputStream fos = null;

                            try{
                                // The finally block closes this stream even if the bitmap step
                                // throws; the outer catch then attaches the original file.
                                fos = new FileOutputStream(compressedFilePath);
                                final Bitmap resizedMap = f.g.a.b.d0.d_2.a(file,lessMaxWidth,lessMaxHeight);
                                resizedMap.compress(format, quality, fos);

                            }  finally{
                                if(fos != null){
                                    fos.flush();
                                    fos.close();
                                }
                            }
                            File filePath = new File(compressedFilePath);
                            attachment = new FileBody(filePath);
                        }catch(Exception e){
                            // Any failure while copying falls back to sending the original file
                            // unchanged.
                            attachment = new FileBody(file);
                        }
                    }
                    reqEntity.addPart("attachments", attachment);

                    reqEntity.addPart("faculty_id", new o.a.a.b.b.m.d_2(userId));
                    reqEntity.addPart("subdomain", new o.a.a.b.b.m.d_2(subdomain));
                    reqEntity.addPart("class_id", new o.a.a.b.b.m.d_2(selectedClassId));
                    // Sends the section chosen in the spinner; it stays null if no section was
                    // ever selected.
                    reqEntity.addPart("section_id", new o.a.a.b.b.m.d_2(selectedSectionId));
                    reqEntity.addPart("subject_id", new o.a.a.b.b.m.d_2(selectedSubjectId));
                    reqEntity.addPart("academic_session", new o.a.a.b.b.m.d_2(sessionId));
                    // the type label starts with its id
                    String hometype=typeSpinner.getSelectedItem().toString().trim().split("[^0-9]", 2)[0];
                    reqEntity.addPart("homework_type_id", new o.a.a.b.b.m.d_2(hometype));
                    reqEntity.addPart("assign_date", new o.a.a.b.b.m.d_2(homeworkDateText.getText().toString()));
                    reqEntity.addPart("submission_date", new o.a.a.b.b.m.d_2(submissionDateText.getText().toString()));
                    reqEntity.addPart("title", new o.a.a.b.b.m.d_2(titleEdit.getText().toString()));
                    reqEntity.addPart("items", new o.a.a.b.b.m.d_2(detailsEdit.getText().toString()));
                    // Overwritten per file, so it ends with the size of the last body built.
                    contentLength =reqEntity.getContentLength();

                    httpPost.setEntity(reqEntity);

                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    int statusCode = response.getStatusLine().getStatusCode();
                    // Non-200 replies store an error text and stop the loop; that text cannot be
                    // parsed as JSON, so onPostExecute shows the failure toast.
                    if (statusCode == 200) {
                        respString = EntityUtils.toString(resEntity);
                    } else {
                        respString = "Error occurred! Http Status Code: "
                                + statusCode;
                        break;
                    }
                } catch (Exception e) {
                    // The button reset is posted to the UI thread because this runs on the worker
                    // thread. The remaining files are then skipped.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            submitButton.setText("SUBMIT");
                            submitButton.setEnabled(true);
                        }
                    });
                    e.printStackTrace();
                    respString = null;
                    break;
                } finally {
                    // Runs on every exit from an iteration, including both breaks.
                    httpClient.getConnectionManager().shutdown();
                }
            }

            return respString;
        }

        @Override
        public void onPostExecute(Object result) {
            // A null result (no reply, or a thrown exception) makes the JSONObject constructor
            // throw, so the failure toast shows after the button reset below.
            String    s = (String) result;
            submitButton.setText("SUBMIT");
            submitButton.setEnabled(true);
            try {
                JSONObject jObj = new JSONObject(s);
                // A missing "error_msg" gives an empty toast; any JSON object reply still returns
                // to Homework_teacher and finishes this screen.
                String   msg = jObj.optString("error_msg");

                Toast.makeText(context, ""+msg, Toast.LENGTH_SHORT).show();
                Intent i = new Intent(getApplicationContext(), Homework_teacher.class);
                startActivity(i);
                finish();

            } catch (Exception e) {
                Toast.makeText(context, "Homework could not be saved. Please try again.", Toast.LENGTH_LONG).show();
            }

            super.onPostExecute(result);
        }
    }
        /**
         * Opens the camera with an output file. On Android N and later a FileProvider content URI
         * is passed, since file URIs cannot be handed to other apps there; the camera opens only
         * if an app handles the intent and createImageFile returned a file. Below N a file URI
         * from createMediaFile is used, and any exception is swallowed, so the camera simply does
         * not open.
         */
        public final void captureImage() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (Exception ex) {
                        return;
                    }
                    if (photoFile != null) {
                        // The authority must match the provider declared for this app; fileUri is
                        // saved so it survives recreation while the camera is open.
                        fileUri = FileProvider.getUriForFile(this,"com.jaldarix.greenappsolution.provider", photoFile);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                        startActivityForResult(intent, CAMERA_REQUEST_CODE);
                    }
                }
            }else{
                try {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    fileUri = createMediaFile(MEDIA_TYPE_IMAGE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
                }catch(Exception e){
                }
            }
        }

    /**
     * Same dialog as the submission picker, writing to the homework date field in the same
     * unpadded day-month-year form, for example "5-3-" followed by the year for day 5 and month
     * index 2.
     */
    public final void showHomeworkDatePicker() {
        final Calendar c = Calendar.getInstance();
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        homeworkDateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, pickerYear, pickerMonth, pickerDay);
        datePickerDialog.show();
    }
}
