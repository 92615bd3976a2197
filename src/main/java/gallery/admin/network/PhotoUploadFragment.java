/*
 * A bottom sheet for posting gallery photos. It loads photo categories for a spinner, lets the
 * user pick images from a chooser or the camera, and uploads each picked path with a title,
 * category, user id and publish date. onCreateView wires the views and queues the category
 * request; failures of that request go to UploadErrorListener. Picked or captured images reach
 * selectedPaths through onActivityResult. The submit button checks the title and category before
 * running UploadTask, which posts one multipart request per path off the main thread, reports
 * progress through UploadProgressListener and closes the sheet on success.
 */
package gallery.admin.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import java.io.File;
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

import app.rating.AppConfig;
import app.rating.FileUtils;
import app.rating.ProgressRequestBody;
import app.model3.GalleryFolderItem;
import com.android.volley.Request;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

public class PhotoUploadFragment extends BottomSheetDialogFragment {
    /**
     * Today's date, captured when the picker opens and used only as its starting value.
     * pickerMonth is zero-based, as in Calendar.
     */
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;
    /**
     * Read by spinner position in onItemSelected, so its order must match the spinner's items.
     */
    public ArrayList<GalleryFolderItem> categories = new ArrayList<>();
    /**
     * Request code for the gallery chooser. onActivityResult compares against it, while the camera
     * uses the literal 100.
     */
    public int pickRequestCode =1;
    /**
     * Local file paths to upload, in the order they were added. The shown code only appends to it,
     * so each new pick adds to the earlier ones.
     */
    public ArrayList<String> selectedPaths;
    /**
     * Path from the file branch (request 7) or from the last camera capture. A null value triggers
     * the "file location" alert or the missing-path toast.
     */
    public String selectedFilePath = null;
    public String selectedImagePath;
    /**
     * A file: URI string set by createImageFile. On API 24 and above, handleCaptureResult reads
     * the captured path back from it.
     */
    public String captureFileUri;
    /**
     * Size of the multipart body for the file being sent. UploadProgressListener divides by it, so
     * it is set before each execute.
     */
    public long uploadTotalBytes=0;
    /**
     * categoryName and categorySlug follow the spinner selection. categorySlug stays null until an
     * item is selected, and submit refuses to upload while it is null. userId comes from shared
     * preferences, or "N/A" if none is stored.
     */
    public String categoryName,categorySlug,userId;

    public Button submitButton,selectFileButton,takePhotoButton;
    public Spinner categorySpinner;
    public EditText titleEditText;
    public ProgressBar progressBar;
    public TextView percentageText,publishDateText,addCategoryText;
    public Switch addFileSwitch;
    public LinearLayout progressBarLayout,publishDateLayout,chooseFileLayout;
    public app.gallery.adapters.PhotoAdapter photoAdapter;

    public RecyclerView selectedImagesRecycler;
    /**
     * Output URI handed to the camera. Below API 24, handleCaptureResult takes the captured path
     * from it.
     */
    public Uri photoUri;
    /**
     * Built once from the activity and reused for the file-location alert in onActivityResult.
     */
    public AlertDialog.Builder alertBuilder;

    /**
     * selectedPaths exists from construction, before any view or result callback uses it.
     */
    public PhotoUploadFragment(){
        selectedPaths = new ArrayList<>();
    }
    /**
     * Binds every view, attaches the listeners, then shows the shared progress dialog and queues
     * the category request. The view is returned before that reply arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_sheet_photogalleryadmin,container, false);
        submitButton = view.findViewById(R.id.submitdetails);
        categorySpinner = view.findViewById(R.id.category_spin);
        titleEditText = view.findViewById(R.id.title_et);
        selectFileButton = view.findViewById(R.id.selectfile);
        progressBar = view.findViewById(R.id.progressBar);
        addFileSwitch = view.findViewById(R.id.addfile);
        percentageText = view.findViewById(R.id.txtPercentage);
        selectedImagesRecycler = view.findViewById(R.id.showslectedimage_rv);
        progressBarLayout = view.findViewById(R.id.progress_bar_ly);
        takePhotoButton = view.findViewById(R.id.takephoto_homework);
        publishDateLayout = view.findViewById(R.id.publishdate);
        chooseFileLayout = view.findViewById(R.id.choosefile_ly);
        publishDateText = view.findViewById(R.id.publishdate_tv);
        addCategoryText = view.findViewById(R.id.addcategory);

        // The file name and key must match where user_id is stored. A missing id becomes "N/A" and
        // is still sent with each upload.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id","N/A");

        Context context = getActivity();
        alertBuilder = new AlertDialog.Builder(context);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the else-if, the category is checked only when a title is present, so
                // at most one complaint shows per press. An upload starts only with a title, a
                // selected category and at least one path.
                boolean isTitle = true;
                boolean isCategory = true;
                if (titleEditText.getText().toString().isEmpty()) {
                    titleEditText.requestFocus();
                    titleEditText.setError("Required");
                    isTitle = false;
                } else if(categorySlug==null){
                    Toast.makeText(getActivity(),"Select Category",Toast.LENGTH_SHORT).show();
                    isCategory = false;
                } if(isTitle && isCategory) {
                    if (selectedPaths.size() > 0)
                        new UploadTask().execute();
                    else
                        Toast.makeText(getActivity(), "Select alteast one image", Toast.LENGTH_SHORT).show();
                }
            }
        });

        addCategoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddPhotoCategoryBottomSheet  addPhotoCategoryBottomSheet = new AddPhotoCategoryBottomSheet();
                addPhotoCategoryBottomSheet.show(getActivity().getSupportFragmentManager(),addPhotoCategoryBottomSheet.getTag());
            }
        });


        try {
            // reverseLayout is true, so in a left-to-right layout the first picked image sits at
            // the right-hand end.
            selectedImagesRecycler.setHasFixedSize(true);
            selectedImagesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),  LinearLayoutManager.HORIZONTAL, true));
        }catch (Exception e){}

        publishDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // The switch only shows or hides the chooser area. Picks already made stay in
        // selectedPaths either way.
        addFileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    chooseFileLayout.setVisibility(View.VISIBLE);
                else
                    chooseFileLayout.setVisibility(View.GONE);
            }
        });

        selectFileButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Request code 1 equals pickRequestCode, so onActivityResult sends the result to
                // the picker branch. With EXTRA_ALLOW_MULTIPLE, several images may come back as
                // ClipData instead of getData.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1,null);
            }
        });

        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCapture();
            }
        });

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // categoryName and categorySlug are read from the list by position, so the list
                // and the spinner's items must stay in the same order.
                categoryName = categories.get(position).name;
                categorySlug = categories.get(position).slug;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // On failure, UploadErrorListener dismisses this dialog.
        AppConfig.showProgressDialog(getActivity());
        String photocategory_url = AppConfig.photoCategoryUrl;
        PhotoCategoryLoadResponseListener photoCategoryLoadResponseListener = new PhotoCategoryLoadResponseListener(this);
        UploadErrorListener  uploadErrorListener = new UploadErrorListener(this);
        // The POST body holds only the subdomain. The reply goes to
        // PhotoCategoryLoadResponseListener, built with this fragment.
        UploadRequest uploadRequest = new UploadRequest(this, Request.Method.POST, photocategory_url,photoCategoryLoadResponseListener,uploadErrorListener);
        AppController.getInstance().addToRequestQueue(uploadRequest);

        return view;
    }

    /**
     * Uploads the selected paths one at a time, with a new client per file, and hands the first
     * failed response, or else the last response, to onPostExecute.
     */
    public class UploadTask extends AsyncTask<Void, Integer, String> {
        /**
         * Runs on the main thread before the worker starts. It shows the shared dialog and resets
         * the bar so a second upload doesn't start at the old percentage.
         */
        @Override
        public void onPreExecute() {
            AppConfig.showProgressDialog(getActivity());
            progressBar.setProgress(0);
            super.onPreExecute();
        }
        /**
         * Runs on the main thread for each publish call. The first update also reveals the
         * progress row; a value of 40 reads "Uploading 40%".
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            progressBarLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress[0]);
            percentageText.setText(new StringBuilder().append("Uploading ").append(progress[0]).append("%").toString());
        }
        /**
         * Runs on a worker thread. The string it returns becomes onPostExecute's argument.
         */
        @Override
        public String doInBackground(Void... params) {
            String responseString = null;
            // Every file is posted with the same title, category, user and date. The loop stops
            // at the first failed upload, so its result is the one returned.
            for (final String temsPath : selectedPaths) {
                // A new client for each file. The finally block shuts its connection manager down
                // after each file, on success or failure.
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(AppConfig.uploadGalleryUrl);
                try {

                    // The body reports the bytes it writes to UploadProgressListener, which turns
                    // them into a percentage of uploadTotalBytes.
                    MultipartEntity entity = new ProgressRequestBody(new UploadProgressListener(this));
                    File sourceFile = new File(temsPath);

                    // The file goes in the part named attachments. publish_date is whatever
                    // publishDateText shows: the picker's d-M-yyyy text, or the layout's text if
                    // no date was picked.
                    entity.addPart("attachments", new FileBody(sourceFile));
                    entity.addPart("title", new o.a.a.b.b.m.d_2(titleEditText.getText().toString().trim()));
                    entity.addPart("gallery_categories_slug", new o.a.a.b.b.m.d_2(categorySlug));
                    entity.addPart("user_id", new o.a.a.b.b.m.d_2(userId));
                    entity.addPart("publish_date", new o.a.a.b.b.m.d_2(publishDateText.getText().toString()));
                    entity.addPart("subdomain", new o.a.a.b.b.m.d_2(AppConfig.subdomain));

                    // Measured per file, so percentages are relative to the current file and the
                    // bar restarts for each path.
                    uploadTotalBytes = entity.getContentLength();

                    httpPost.setEntity(entity);

                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity r_entity = response.getEntity();

                    // A non-200 status becomes a plain-text message. uploadFailed can't parse it
                    // as JSON, so it ends the loop and reaches onPostExecute as a failure.
                    int statusCode = response.getStatusLine().getStatusCode();
                    if (statusCode == 200) {
                        responseString = EntityUtils.toString(r_entity);
                    } else {
                        // The unread body is consumed so the connection is released before
                        // shutdown.
                        if (r_entity != null) r_entity.consumeContent();
                        responseString = "Error occurred! Http Status Code: " + statusCode;
                    }
                    if (uploadFailed(responseString)) break;
                } catch (Exception e) {
                    e.printStackTrace();
                    // toasts may only be shown from the main thread
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(),"Connection issue!",Toast.LENGTH_SHORT).show();
                        }
                    });
                    // null sends onPostExecute to its "upload failed" toast, so the user sees that
                    // message besides the connection toast.
                    responseString = null;
                    break;
                } finally {
                    httpClient.getConnectionManager().shutdown();
                }
            }
            // This holds the last file's reply when every upload succeeded, or the failing reply
            // that ended the loop.
            return responseString;
        }
        @Override
        public void onPostExecute(String result) {
            // Dismissed before parsing, so the dialog closes on every outcome.
            AppConfig.progressDialog.dismiss();
            try{
                // A null or non-JSON result throws here and shows a failure toast. A JSON object
                // with the error flag set shows its error_msg; otherwise the success toast is
                // shown and dismiss() runs.
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.optString("error_msg");
                if (jsonObject.optBoolean("error")) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Photo Uploaded!", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }catch (Exception e){
                // g() is null once the sheet is detached; the toasts above then throw too.
                if (getActivity() != null) Toast.makeText(getActivity(), "Photo upload failed!", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }

        // lets the upload progress listener report progress from the upload thread
        public void publish(Integer[] values) {
            // publishProgress is protected in AsyncTask, so UploadProgressListener can't call it
            // directly. Values passed here reach onProgressUpdate on the main thread.
            publishProgress(values);
        }

        // the fragment this task uploads for
        public PhotoUploadFragment getFragment() {
            return PhotoUploadFragment.this;
        }
    }

    // The server sends error_msg with every reply, also on success; only the error flag tells a
    // failure.
    private boolean uploadFailed(String response) {
        // Anything that isn't a JSON object, such as a status-code message or null, is caught and
        // counts as a failure.
        try {
            return new JSONObject(response).optBoolean("error");
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Starts the camera with request code 100 and gives it a file to write into. From API 24 the
     * target is a temp file in DCIM/Camera, exposed through a FileProvider content URI, because
     * file: URIs can't be passed to other apps there. On API 24 and above, nothing happens if no
     * camera app resolves the intent. Below API 24, a file: URI from getOutputFileUri is used, and
     * any failure becomes a toast.
     */
    public final void startCapture() {
            if(Build.VERSION.SDK_INT>=24) {
                Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (callCameraApplicationIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (Exception e) {
                        // Failing to create the target file aborts the capture with a message.
                        Toast.makeText(getActivity(), "Sorry! Failed to create image file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (photoFile != null) {
                        // The authority must match a FileProvider declared for the app, or
                        // getUriForFile throws.
                        photoUri = FileProvider.getUriForFile(getActivity(), "com.jaldarix.greenappsolution.provider", photoFile);
                        callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(callCameraApplicationIntent, 100,null);

                    }
                }
            } else {
                try {
                    Intent callCameraApplicationIntent = null;
                    callCameraApplicationIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    // Type 1 selects an IMG_ name ending in .jpg; 3 would give VID_ and .mp4.
                    photoUri = getOutputFileUri(1);
                    callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(callCameraApplicationIntent, 100,null);
                }catch (Exception e){
                    Toast.makeText(getActivity(), "Sorry! Failed to create image file", Toast.LENGTH_SHORT).show();
                }
            }
    }

    /**
     * Opens a picker on today's date and writes the chosen day as day-month-year, with the
     * zero-based month shifted by one: dayOfMonth 5 with monthOfYear 2 shows as "5-3-" followed by
     * the year. The picker fields are not updated by the selection.
     */
    public final void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        pickerYear = calendar.get(java.util.Calendar.YEAR);
        pickerMonth = calendar.get(java.util.Calendar.MONTH);
        pickerDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                publishDateText.setText(dayOfMonth+"-"+(monthOfYear+1)+"-"+year);
            }
        }, pickerYear, pickerMonth, pickerDay);
        dialog.show();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Routes each result by request code. Code 1 adds gallery picks to selectedPaths, 7 sets
     * selectedFilePath from a picked file, and 100 and 200 pass capture results to
     * handleCaptureResult. Any other code shows the "haven't picked" toast. A cancelled pick, or
     * one without data, also falls through to that toast, because the first test needs RESULT_OK
     * and non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {
                String[] filePath = { MediaStore.Images.Media.DATA };
                // A single pick arrives as getData and a multiple pick as ClipData. Each path is
                // read from the MediaStore DATA column, or, where a picker gives none there, is that
                // of a copy in the cache read through the uri. A null cursor or a missing row throws
                // into the outer catch, and paths already added are kept.
                if (data.getData() != null) {
                    Uri mImageUri = data.getData();
                    Cursor cursor = getActivity().getContentResolver().query(mImageUri, filePath, null, null, null);
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePath[0]);
                        selectedImagePath = columnIndex < 0 || cursor.isNull(columnIndex) ? FileUtils.copyToCache(getActivity(), mImageUri) : cursor.getString(columnIndex);
                        selectedPaths.add(selectedImagePath);
                    } finally {
                        cursor.close();
                    }
                }else {
                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        // mArrayUri only feeds the count that is logged after the loop.
                        ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {
                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            mArrayUri.add(uri);
                            Cursor cursor = getActivity().getContentResolver().query(uri, filePath, null, null, null);
                            try {
                                cursor.moveToFirst();
                                int columnIndex = cursor.getColumnIndex(filePath[0]);
                                selectedImagePath = columnIndex < 0 || cursor.isNull(columnIndex) ? FileUtils.copyToCache(getActivity(), uri) : cursor.getString(columnIndex);
                                selectedPaths.add(selectedImagePath);
                            } finally {
                                cursor.close();
                            }
                        }
                        Log.v("LOG_TAG", "Selected Images" + mArrayUri.size());
                    }
                }
                // Each result sets a new adapter over the whole list, so earlier picks show again
                // alongside the new ones.
                if(selectedPaths.size() > 0) {
                    Context context = getActivity();
                    photoAdapter = new app.gallery.adapters.PhotoAdapter(context, R.layout.photoui,selectedPaths);
                    selectedImagesRecycler.setAdapter(new app.gallery.adapters.PhotoAdapter(selectedPaths));
                    photoAdapter.notifyDataSetChanged();
                }
            }else {
                // FileUtils.getPath turns the returned URI into a file path. Both API branches do
                // the same and toast the path.
                if (requestCode == 7 ) {
                    if(resultCode == Activity.RESULT_OK){
                        try {
                            if(Build.VERSION.SDK_INT >= 24) {
                                selectedFilePath = FileUtils.getPath(getActivity(),data.getData());
                                Toast.makeText(getActivity(),""+selectedFilePath,Toast.LENGTH_SHORT).show();
                            }else {
                                selectedFilePath = FileUtils.getPath(getActivity(),data.getData());
                                Toast.makeText(getActivity(),""+selectedFilePath,Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                        // A null path, whether getPath returned it or an exception skipped the
                        // assignment, opens an alert asking for another file.
                        if(selectedFilePath == null){
                            alertBuilder
                                    .setMessage("please select valid or another location of file.")
                                    .setCancelable(true)
                                    .setPositiveButton("Okay",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog alert = alertBuilder.create();
                            alert.setTitle("Cannot find location of file.");
                            alert.show();
                        }
                    }
                }else {
                    // 100 is the request code startCapture uses. 200 also goes to
                    // handleCaptureResult, with false.
                    if (requestCode == 100) {
                        if (resultCode == Activity.RESULT_OK) {
                            handleCaptureResult(true);
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            Toast.makeText(getActivity(), "User cancelled image capture", Toast.LENGTH_SHORT).show();;
                        } else {
                            Toast.makeText(getActivity(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
                        }
                    } else if (requestCode == 200) {
                        if (resultCode == Activity.RESULT_OK) {
                            handleCaptureResult(false);
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            Toast.makeText(getActivity(), "User cancelled video recording", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Sorry! Failed to record video", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(getActivity(), "You haven't picked Image", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this.getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a file: URI in a subfolder of the public Pictures directory, creating the folder if
     * it is missing. The name follows the IMG_yyyyMMdd_HHmmss.jpg pattern for type 1 and VID_…mp4
     * for type 3, so two calls in the same second give the same name.
     */
    public Uri getOutputFileUri(int mediaType) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Green App Android File Upload");
        File mediaFile = null;
        if (file.exists() || file.mkdirs()) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            if (mediaType == 1) {
                mediaFile = new File(new StringBuilder().append(file.getPath()).append(File.separator).append("IMG_").append(timeStamp).append(".jpg").toString());
            } else if (mediaType == 3) {
                mediaFile = new File(new StringBuilder().append(file.getPath()).append(File.separator).append("VID_").append(timeStamp).append(".mp4").toString());
            }
        }
        return Uri.fromFile(mediaFile);
    }

    /**
     * Creates an empty JPEG_<timestamp>_….jpg file in DCIM/Camera. createTempFile inserts random
     * characters between the prefix and the suffix, so repeated captures in one second don't
     * collide.
     */
    public final File createImageFile() {
        String timeStamp = new StringBuilder().append("JPEG_").append(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())).append("_").toString();
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = null;
        try {
            image = File.createTempFile(timeStamp, ".jpg", storageDir);
        } catch (IOException e) {}
        // Stored before the camera starts, because the result arrives later in onActivityResult,
        // which has no other record of the file.
        captureFileUri = new StringBuilder().append("file:").append(image.getAbsolutePath()).toString();
        return image;
    }

    /**
     * Adds the captured file's path to selectedPaths and refreshes the thumbnails. On API 24 and
     * above the path comes from captureFileUri, because photoUri there is a content URI whose
     * getPath is not the file's path. Below that, it comes from photoUri. If the first branch
     * throws, photoUri's path is used instead.
     */
    public final void handleCaptureResult(boolean bol) {
        try {
            if(Build.VERSION.SDK_INT >= 24){
                // For example, Uri.parse("file:/x/y.jpg").getPath() returns "/x/y.jpg".
                Uri captureUri = Uri.parse(captureFileUri);
                selectedFilePath = captureUri.getPath();
                selectedPaths.add(selectedFilePath);
                Toast.makeText(getActivity(),""+selectedFilePath,Toast.LENGTH_SHORT).show();
            }else {
                selectedFilePath = photoUri.getPath();
                selectedPaths.add(selectedFilePath);
                Toast.makeText(getActivity(),""+selectedFilePath,Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            selectedFilePath = photoUri.getPath();
            selectedPaths.add(selectedFilePath);
        }
        if(selectedFilePath == null) {
            Toast.makeText(this.getActivity(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
        }
        if(selectedPaths.size() > 0) {
            Context context = getActivity();
            photoAdapter = new app.gallery.adapters.PhotoAdapter(context, R.layout.photoui, selectedPaths);
            selectedImagesRecycler.setAdapter(new app.gallery.adapters.PhotoAdapter(selectedPaths));
            photoAdapter.notifyDataSetChanged();
        }
    }

}
