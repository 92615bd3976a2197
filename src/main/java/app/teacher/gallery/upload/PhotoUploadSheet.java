/*
 * Bottom sheet where a teacher picks images from storage or the camera, picks a category, enters a
 * title and date, and uploads the images to the gallery. On creation it wires the view listeners
 * and queues a POST to the categories URL, passing itself to the request and to both of its
 * listeners. Picker and camera results arrive in onActivityResult, which appends file paths to
 * selectedPaths and rebuilds the preview row. Submitting checks the title, the category and a
 * non-empty selectedPaths, then starts UploadTask. UploadTask sends one multipart POST per path
 * off the main thread and reports progress through UploadProgressListener, which divides by
 * totalSize.
 */
package app.teacher.gallery.upload;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import app.rating.AppConfig;
import app.rating.FileUtils;
import app.rating.ProgressRequestBody;
import app.gallery.adapters.PhotoAdapter;
import gallery.admin.network.AddPhotoCategoryBottomSheet;
import app.model2.CategoryItem;
import com.android.volley.Request;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

public class PhotoUploadSheet extends BottomSheetDialogFragment {

    public LinearLayout fileChooseLayout,progressBarLayout,publishDateLayout;
    public Spinner categorySpinner;
    public Button selectFileButton,takePhotoButton;
    /**
     * Request code matched against the gallery picker result; the picker is launched with the
     * literal 1, so the two must stay equal.
     */
    public int mRequestCode = 1;
    public Button submitButton;
    public ProgressBar progressBar;
    /**
     * categorySlug stays null until the spinner reports a selection, and submit refuses to upload
     * while it is null. filePath holds the latest single path from the code-7 or camera branch of
     * onActivityResult.
     */
    public String categoryName,
            userId,categorySlug,filePath=null;
    public EditText titleEditText;
    public TextView percentageText,publishDateText,addCategoryText;
    /**
     * Byte length of the multipart body being sent. UploadTask sets it again before each path's
     * request, and UploadProgressListener divides written bytes by it to get a percentage.
     */
    public long totalSize = 0;
    public PhotoAdapter photoAdapter;
    public RecyclerView imagesRecycler;
    /**
     * Where the camera was told to write: captureUri is the EXTRA_OUTPUT value, and on N and later
     * capturePath holds the same file in file: form for handleCaptureResult to parse.
     */
    public Uri captureUri;
    public String capturePath;
    public ArrayList<CategoryItem> categories=new ArrayList<>();
    public AlertDialog.Builder dialogBuilder;
    public Switch addFileSwitch;
    /**
     * Local paths queued for upload, in pick order. Picks and captures only append, so picking an
     * image twice queues it twice, and a path stays queued after it has been uploaded.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Path of the most recent gallery pick.
     */
    public String lastImagePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_photogalleryteacher, container,false);



        submitButton=(Button)view.findViewById(R.id.submitdetails);
        categorySpinner=(Spinner)view.findViewById(R.id.category_spin);
        titleEditText=(EditText)view.findViewById(R.id.title_et);
        selectFileButton=(Button)view.findViewById(R.id.selectfile);
        progressBar=(ProgressBar)view.findViewById(R.id.progressBar);
        addFileSwitch=view.findViewById(R.id.addfile);
        percentageText=(TextView)view.findViewById(R.id.txtPercentage);
        imagesRecycler =(RecyclerView)view.findViewById(R.id.showslectedimage_rv);
        progressBarLayout=(LinearLayout)view.findViewById(R.id.progress_bar_ly);
        takePhotoButton=(Button)view.findViewById(R.id.takephoto_homework);
        publishDateLayout=(LinearLayout)view.findViewById(R.id.publishdate);
        fileChooseLayout=(LinearLayout)view.findViewById(R.id.choosefile_ly);
        publishDateText=(TextView)view.findViewById(R.id.publishdate_tv);
        addCategoryText=(TextView)view.findViewById(R.id.addcategory);



        // User id saved in the Regiter_id preferences file; "N/A" is sent as user_id when none was
        // stored.
        SharedPreferences loginPreferences1 = getActivity().getSharedPreferences("Regiter_id", 0);
        userId = loginPreferences1.getString("user_id", "N/A");

        // One builder is kept and reused for the invalid-file alert in onActivityResult.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first failing check is reported: an empty title hides a missing
                // category until the title is filled.
                boolean flag=true;
                if(titleEditText.getText().toString().isEmpty()) {
                    titleEditText.requestFocus();
                    titleEditText.setError("Required");
                    flag=false;
                } else if(categorySlug==null) {
                    Toast.makeText(getActivity(),"Select Category",Toast.LENGTH_SHORT).show();
                    flag=false;
                }

                if(flag) {

                    // Images are checked only after title and category pass, so this toast never
                    // appears together with the form errors.
                    if(selectedPaths.size()>0){
                        // A fresh task is created on each click because an AsyncTask instance can
                        // be executed only once.
                        new UploadTask().execute();
                    }
                    else{
                        Toast.makeText(getActivity(),"Select alteast one image",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        addCategoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AddPhotoCategoryBottomSheet addPhotoCategoryBottomSheet = new AddPhotoCategoryBottomSheet();
                addPhotoCategoryBottomSheet.show(getActivity().getSupportFragmentManager(), addPhotoCategoryBottomSheet.getTag());
            }
        });


        try {
            // reverseLayout is true, so the horizontal preview row is laid out from its end rather
            // than its start.
            imagesRecycler.setHasFixedSize(true);
            imagesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
        } catch (Exception e) {

        }

        publishDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        // Hiding the chooser only changes visibility; paths already in selectedPaths remain queued
        // and are still uploaded.
        addFileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {
                    fileChooseLayout.setVisibility(View.VISIBLE);
                } else {
                    fileChooseLayout.setVisibility(View.GONE);

                }
            }
        });

        selectFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With multiple selection allowed, the result carries either one URI in getData or
                // several in ClipData, and onActivityResult handles the two forms separately.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                        1, null);

            }
        });


        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openCamera();

            }
        });


        // categorySlug is set only here, so submit is blocked until the spinner has reported at
        // least one selection.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // The position indexes categories directly, so the spinner entries must be in the
                // same order as this list.
                categoryName=categories.get(position).name;
                categorySlug=categories.get(position).slug;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The shared AppConfig dialog stays up while the category list loads.
        AppConfig.showProgressDialog(getActivity());
        String url = AppConfig.galleryCategoriesUrl;
        // This sheet is passed to the request and to both listeners.
        CategoriesResponseListener listener = new CategoriesResponseListener(this);
        CategoriesErrorListener errorListener = new CategoriesErrorListener(this);
        CategoriesRequest request = new CategoriesRequest(this, Request.Method.POST, url, listener, errorListener);
        AppController.getInstance().addToRequestQueue(request);

        return view;
    }



    /*------------------------------------------choose file from storage------------------------------------------------------------*/




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            // A gallery result with a null Intent does not match here and falls to the else chain.
            // For example, a cancelled pick (code 1, RESULT_CANCELED) reaches the final else and
            // shows the not-picked toast.
            if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK && data != null) {

                // The file path is taken from the MediaStore DATA column of each returned URI; a
                // picker that gives none there is read through the URI into a copy in the cache.
                String[] fillpath = {MediaStore.Images.Media.DATA};
                // A single selection arrives in getData, and a multiple one in getClipData with
                // getData null.
                if (data.getData() != null) {

                    Uri mImageUri = data.getData();

                    // The cursor is closed in finally even when copyToCache throws; that exception
                    // then reaches the outer catch and shows the generic toast.
                    Cursor cursor = getActivity().getContentResolver().query(mImageUri, fillpath, null, null, null);
                    try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(fillpath[0]);
                    // A missing DATA column (index -1) or a null value falls back to
                    // FileUtils.copyToCache, and the path it returns is queued instead.
                    String picturePath = columnIndex < 0 || cursor.isNull(columnIndex) ? FileUtils.copyToCache(getActivity(), mImageUri) : cursor.getString(columnIndex);

                    lastImagePath = picturePath;
                    selectedPaths.add(picturePath);

                    } finally {
                    cursor.close();
                    }

                } else {
                    // Each item is resolved the same way as a single URI. An exception on one item
                    // stops the loop, and the items already added stay queued.
                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            mArrayUri.add(uri);
                            // Get the cursor
                            Cursor cursor = getActivity().getContentResolver().query(uri, fillpath, null, null, null);
                            try {
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(fillpath[0]);
                            String picturePath = columnIndex < 0 || cursor.isNull(columnIndex) ? FileUtils.copyToCache(getActivity(), uri) : cursor.getString(columnIndex);

                            lastImagePath = picturePath;
                            selectedPaths.add(picturePath);

                            } finally {
                            cursor.close();
                            }

                        }
                        // mArrayUri serves only this count.
                        Log.v("LOG_TAG", "Selected Images" + mArrayUri.size());
                    }
                }
                // The preview is rebuilt from the whole list after each pick, so earlier picks
                // stay visible next to the new ones.
                if(selectedPaths.size()>0){
                    photoAdapter = new PhotoAdapter(getActivity(), R.layout.photoui,selectedPaths);
                    imagesRecycler.setAdapter(new PhotoAdapter(selectedPaths));
                    photoAdapter.notifyDataSetChanged();

                }



            } else if (requestCode == 7) {

                // This branch resolves one document URI into filePath and reports it in a toast;
                // it does not add the path to selectedPaths.
                if (resultCode == Activity.RESULT_OK) {


                    try {
                        if (Build.VERSION.SDK_INT >= 24) {
                            // If getPath throws, the exception is swallowed and filePath keeps its
                            // previous value, so the null check below catches only a null result
                            // or a path that was never set.
                            filePath = FileUtils.getPath(getActivity(), data.getData());
                        } else {
                            filePath = FileUtils.getPath(getActivity(), data.getData());
                        }


                        Toast.makeText(getActivity(), filePath + "", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }

                    // The alert reuses dialogBuilder, so its message and button are set again on
                    // each use.
                    if(filePath==null){

                        dialogBuilder.setMessage("please select valid or another location of file.")
                                .setCancelable(true)
                                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = dialogBuilder.create();
                        alert.setTitle("Cannot find location of file.");
                        alert.show();
                    }

                }
            } else {

                // 100 is the request code openCamera uses. Both capture codes queue the path
                // through handleCaptureResult, and the isImage flag does not change how that path
                // is read.
                if (requestCode == 100) {
                    if (resultCode == Activity.RESULT_OK) {
                        handleCaptureResult(true);
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        Toast.makeText(getActivity(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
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
                } else {
                    Toast.makeText(getActivity(), "You haven't picked Image", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception exception) {
            // Any exception in the branches above, such as a null cursor or a failed cache copy,
            // ends in this generic toast; paths added before it stay queued.
            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds a timestamped file URI in a folder under the public Pictures directory for capture
     * below N. Type 1 gives IMG_<yyyyMMdd_HHmmss>.jpg and type 3 gives VID_<yyyyMMdd_HHmmss>.mp4.
     * Any other type, or a folder that cannot be created, leaves captureFile null. Uri.fromFile
     * cannot accept null, and openCamera's catch absorbs the resulting exception.
     */
    public Uri createCaptureUri(int mediaType) {
        //        Saving the images in a separate folder in a more organized way.
        final String appFolderName = "Bluefield Android File Upload";

        File appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appFolderName);

        File captureFile = null;

        // mkdirs is tried only when the folder is missing, and it returns false if the folder
        // cannot be created.
        if (appFolder.exists() || appFolder.mkdirs()) {

            final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

            if (mediaType == 1) {

                captureFile = new File(appFolder.getPath() + File.separator +
                        "IMG_" + timeStamp + ".jpg");

            } else if (mediaType == 3) {

                captureFile = new File(appFolder.getPath() + File.separator +
                        "VID_" + timeStamp + ".mp4");
            }
        }
        return Uri.fromFile(captureFile);
    }


    public final void openCamera() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // A null result means no app can handle image capture, and the click then does
            // nothing.
            if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {

                File photoFile;
                try {

                    photoFile = createImageFile();

                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (photoFile != null) {

                    // The authority must match a FileProvider declared for the app, and the file's
                    // directory must be covered by that provider's paths, or getUriForFile throws.
                    captureUri = FileProvider.getUriForFile(getActivity(),
                            "com.jaldarix.greenappsolution.provider", photoFile);

                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                    // The result comes back to onActivityResult with code 100, and capturePath
                    // must still hold this file when it does.
                    startActivityForResult(cameraIntent, 100, null);

                }
            }

        } else {
            // Any failure here, including the null-file case in createCaptureUri, is swallowed and
            // the camera simply does not open.
            try {

                Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureUri = createCaptureUri(1);
                camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                startActivityForResult(camera_intent, 100, null);

            } catch (Exception exception) {

            }
        }
    }
    /**
     * Creates an empty file named JPEG_<yyyyMMdd_HHmmss>_<random digits>.jpg in DCIM/Camera for
     * the camera to fill. It records the file in capturePath with a file: prefix, which
     * handleCaptureResult removes by parsing the value as a URI.
     */
    public final File createImageFile() {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = null;
        try {
            // If createTempFile fails, image stays null and the next line throws; openCamera
            // catches that and shows the failure toast.
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
        }


        capturePath = "file:" + image.getAbsolutePath();
        return image;
    }
    /**
     * Queues the captured file after the camera returns. On N and later the path comes from
     * capturePath; below N it comes from captureUri. If reading it throws, the path is taken from
     * captureUri instead. The preview row is rebuilt afterwards.
     */
    public final void handleCaptureResult(boolean isImage) {


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // Parsing strips the scheme, e.g. "file:/dir/JPEG_x_1.jpg" yields the path
                // "/dir/JPEG_x_1.jpg".
                Uri fileUri = Uri.parse(capturePath);
                filePath = fileUri.getPath();

                selectedPaths.add(filePath);

                Toast.makeText(getActivity(), filePath + "", Toast.LENGTH_SHORT).show();


            } else {
                // captureUri here is the file URI from createCaptureUri, so its path is the file's
                // location on disk.
                filePath = captureUri.getPath();

                selectedPaths.add(filePath);

                Toast.makeText(getActivity(), filePath + "", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            // On N and later captureUri is a content URI, so the path taken here names the
            // provider path rather than the file on disk.
            filePath = captureUri.getPath();
            selectedPaths.add(filePath);
        }

        // A null filePath has already been appended to selectedPaths at this point; this only
        // warns the user.
        if(filePath==null){

            Toast.makeText(getActivity(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
        }

        // The preview row is rebuilt from the whole list, as after a gallery pick.
        if(selectedPaths.size()>0) {
            photoAdapter = new PhotoAdapter(getActivity(), R.layout.photoui, selectedPaths);
            imagesRecycler.setAdapter(new PhotoAdapter(selectedPaths));
            photoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Uploads each queued path in its own POST. A failed request's status message is kept in
     * responseString over later successes.
     */
    public class UploadTask extends AsyncTask<Void, Integer, String> {
        // Outer sheet, read by the progress listener for the total upload size.
        public final PhotoUploadSheet sheet = PhotoUploadSheet.this;

        /**
         * Takes no arguments because the task reads the outer sheet's fields directly.
         */
        public UploadTask() {
        }

        // Lets the progress listener publish progress on this task.
        public void reportProgress(Integer... values) {
            // publishProgress is protected in AsyncTask, so this public wrapper lets
            // UploadProgressListener call it from the upload thread.
            publishProgress(values);
        }

        @Override
        public String doInBackground(Void... params) {

            // Starts null, so if every path throws, onPostExecute receives null and shows its
            // failure toast.
            String responseString = null;
            boolean failed = false;

            // The title, slug, user id and date are read again for each path, so every image in
            // one submit goes up with the same form values.
            for (String path: selectedPaths){

                // A new client is created for each path and shut down in finally, so each POST
                // uses its own connections.
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(AppConfig.galleryUploadUrl);

                try {

                    // The progress listener is bound to this task, so the byte counts reported
                    // while the body is written become publishProgress calls.
                    MultipartEntity multipartEntity = new ProgressRequestBody(new UploadProgressListener(this));

                    File file = new File(path);

                    // The image goes up under the attachments part name, followed by the form
                    // values as further parts of the same body.
                    multipartEntity.addPart("attachments", new FileBody(file));

                    multipartEntity.addPart("title", new o.a.a.b.b.m.d_2(titleEditText.getText().toString().trim()));
                    multipartEntity.addPart("gallery_categories_slug", new o.a.a.b.b.m.d_2(categorySlug));
                    multipartEntity.addPart("user_id", new o.a.a.b.b.m.d_2(userId));
                    multipartEntity.addPart("publish_date", new o.a.a.b.b.m.d_2(publishDateText.getText().toString()));
                    multipartEntity.addPart("subdomain",new o.a.a.b.b.m.d_2(AppConfig.subdomain));

                    // This is measured after every part is added and before sending, so each
                    // image's percentage runs against its own body size, and the bar restarts for
                    // the next path.
                    totalSize = multipartEntity.getContentLength();

                    httppost.setEntity(multipartEntity);

                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();

                    // Trace: paths A, B and C answering 200, 500 and 200 end with the status-500
                    // message, because failed stops C's body from replacing it.
                    if (statusCode == 200) {
                        String body = EntityUtils.toString(r_entity);
                        if (!failed) {
                            responseString = body;
                        }
                    } else {
                        failed = true;
                        responseString = "Error occurred! Http Status Code: "
                                + statusCode;
                    }

                } catch (Exception e) {
                    // An exception sets neither failed nor responseString. If A succeeds and B
                    // throws, A's body is returned and the success toast is still shown.
                    e.printStackTrace();
                    // Toasts must be shown on the main thread.
                    final Activity activity = getActivity();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,"Connection issue!",Toast.LENGTH_SHORT).show();
                        }
                    });
                } finally {
                    // Releases this path's connections whether the POST succeeded or threw.
                    httpclient.getConnectionManager().shutdown();
                }

            }
            return responseString;

        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground; onPostExecute dismisses the same
            // shared dialog.
            AppConfig.showProgressDialog(getActivity());
            // setting progress bar to zero
            progressBar.setProgress(0);

            super.onPreExecute();
        }


        /**
         * Runs on the main thread for each reportProgress call, and the bar layout becomes visible
         * only when the first progress value arrives.
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            // Making progress bar visible
            progressBarLayout.setVisibility(View.VISIBLE);

            // updating progress bar value
            progressBar.setProgress(progress[0]);

            // updating percentage value
            percentageText.setText("Uploading "+String.valueOf(progress[0]) + "%");
        }

        @Override
        public void onPostExecute(String result) {

            // The dialog is dismissed before the result is read, so it closes even when the result
            // is null or cannot be parsed.
            AppConfig.progressDialog.dismiss();


            // Success is reported when the result parses as a JSON object without the error flag;
            // with it, its error_msg is shown. A status message or a null result fails parsing and
            // shows a failure message.
            try {
                // A null result or an "Error occurred!" status message is not JSON, so it throws
                // here and takes the failure branch.
                JSONObject obj = new JSONObject(result);
                String error_msg=obj.optString("error_msg");

                if (obj.optBoolean("error")) {
                    Toast.makeText(getActivity(), error_msg, Toast.LENGTH_SHORT).show();
                } else {
                Toast.makeText(getActivity(), "Photo Uploaded!", Toast.LENGTH_SHORT).show();
                // The sheet closes only on success; after a reported error it stays open with
                // selectedPaths and the form intact.
                dismiss();
                }

            }
            catch (Exception error_msg){
                // g() is null once the sheet is detached; the toasts above then throw too.
                if (getActivity() != null) Toast.makeText(getActivity(), "Upload failed", Toast.LENGTH_SHORT).show();
            }

            // The default onPostExecute does nothing.
            super.onPostExecute(result);
        }

    }

    /**
     * Opens a date dialog that starts on today's date and writes the chosen date as day-month-year
     * without zero padding. For example, dayOfMonth 5 with monthOfYear 2 gives "5-3-<year>".
     */
    public final void showDatePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, hence the + 1. UploadTask sends this text
                        // as-is as publish_date, so if no date is picked, the TextView's initial
                        // text is sent.
                        publishDateText.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);


                    }
                }, pickerYear, pickerMonth, pickerDay);
        datePickerDialog.show();
    }

    /**
     * Today's date, set just before the dialog opens and used only as its starting selection.
     */
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
