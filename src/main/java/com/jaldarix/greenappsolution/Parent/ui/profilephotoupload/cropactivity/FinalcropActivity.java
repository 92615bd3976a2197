/*
 * Crops a picked image, then saves it and uploads it as the student's photo. onCreate works out
 * the source image: a URI from the intent bundle, a camera permission request, or a call to
 * w.a(this); read-permission requests are answered in onRequestPermissionsResult. The crop menu
 * item calls cropAndSave, which gives the crop view an output URI and format. The view reports
 * back through onCropImageComplete, and the listeners are attached only between onStart and
 * onStop. A successful crop is written as a JPEG to external storage, recorded in cropImages and
 * sent by UploadImageTask as a multipart POST. Failures finish the activity with result code 204
 * and a CropResult extra.
 */
package com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.cropactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import b.w.w;

import com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.files.CropImageView;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.rating.ProgressRequestBody;
import app.model.CropImageEntry;
import app.crop.callback.CropProgressAdapter;
import app.crop.task.CropOptions;
import app.crop.task.CropResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.entity.mime.content.FileBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import androidx.appcompat.app.ActionBar;

import androidx.core.content.ContextCompat;

public class FinalcropActivity extends AppCompatActivity implements  CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    /**
     * These codes must differ from one another so onActivityResult and onRequestPermissionsResult
     * can tell which request is answering.
     */
    private static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    private static final int PICK_IMAGE_PERMISSIONS_REQUEST_CODE = 201;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 2011;

    /**
     * Set on the main thread to the newest crop's path before the upload task starts; the
     * background work reads it.
     */
    public String uploadPath = null;
    /**
     * Filled with the multipart body's content length just before the request is sent.
     */
    public long uploadLength = 0l;

    /**
     * The crop image view used in the activity
     */
    public CropImageView cropImageView;

    /**
     * Persist URI image to crop URI if specific permissions are required
     */
    public Uri sourceUri;

    /**
     * Starts as defaults and is replaced by the options parcel whenever the crop bundle is
     * present.
     */
    public CropOptions cropOptions;

    /**
     * Each crop appends an entry, and the upload reads the last one, the latest crop.
     */
    public ArrayList<CropImageEntry> cropImages = new ArrayList<>();
    public ProgressBar progressBar;
    public TextView percentageText;

    /**
     * Sent as the student_id part of the upload; it is "N/A" when no user id is stored.
     */
    public String studentId;


    public String bitmapPath;

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResultData result) {
        // A successful crop goes on to be saved and uploaded. An error finishes straight away with
        // result code 204.
        if (result.error == null) saveCroppedImage(result.uri); else
        setResult(result.uri, result.error, result.sampleSize);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelCropping();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalcrop);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        percentageText = (TextView) findViewById(R.id.txtPercentage);

        SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        studentId = sharedPreferences.getString("user_id", "N/A");

        cropOptions = new CropOptions();

        Bundle getEducationImages = getIntent().getExtras();
        if (getEducationImages != null) {

            bitmapPath = getEducationImages.getString("bitmapimage");

            // An extra value is also written to AppConfig.bitmapPath, so a later launch that lacks
            // the extra falls back to the last value passed.
            if (bitmapPath != null) {
                AppConfig.bitmapPath = bitmapPath;
            }

            if (bitmapPath == null) {
                bitmapPath = AppConfig.bitmapPath;
            }

        } else {

            bitmapPath = AppConfig.bitmapPath;
        }


        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        // Initialize image URI and cropping parameters from the intent
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        if (bundle != null) {
            sourceUri = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            cropOptions = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        }

        // Initialize image from the intent, or else from the pick intent chooser
        if (savedInstanceState == null) {
            // An empty URI counts as no source at all.
            if (sourceUri != null && !sourceUri.equals(Uri.EMPTY)) {
                if (w.a(this, sourceUri)) {
                    // request permissions and handle the result in onRequestPermissionsResult()
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                } else {
                    cropImageView.setImageUriAsync(sourceUri);
                }
            } else if (w.c(this)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS_REQUEST_CODE);
            } else {
                w.a(this);
            }
        }

        // add title to action bar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Falls back to the string resource when the options are null or their title is null
            // or empty.
            CharSequence title = cropOptions != null && cropOptions.activityTitle != null && cropOptions.activityTitle.length() > 0
                    ? cropOptions.activityTitle
                    : getResources().getString(R.string.crop_image_activity_title);
            ab.setTitle(title);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop_image_menu, menu);

        // Disabling rotation removes both rotate items. Otherwise, counter-rotation only makes the
        // left item visible.
        if (!cropOptions.allowRotation) {
            menu.removeItem(R.id.crop_image_menu_rotate_left);
            menu.removeItem(R.id.crop_image_menu_rotate_right);
        } else if (cropOptions.allowCounterRotation) {
            menu.findItem(R.id.crop_image_menu_rotate_left).setVisible(true);
        }

        if (!cropOptions.allowFlipping) {
            menu.removeItem(R.id.crop_image_menu_flip);
        }

        if (cropOptions.cropButtonTitle != null) {
            menu.findItem(R.id.crop_image_menu_crop).setTitle(cropOptions.cropButtonTitle);
        }

        Drawable cropIcon = null;
        try {
            // An icon id of 0 means no custom crop icon; a failed lookup is logged and the default
            // icon stays.
            if (cropOptions.cropButtonIconId != 0) {
                cropIcon = ContextCompat.getDrawable(this, cropOptions.cropButtonIconId);
                menu.findItem(R.id.crop_image_menu_crop).setIcon(cropIcon);
            }
        } catch (Exception e) {
            Log.w("AIC", "Failed to read menu crop drawable", e);
        }

        // A colour of 0 means no tint. The crop item is tinted only when a custom icon was set
        // above.
        if (cropOptions.activityMenuIconColor != 0) {
            tintMenuItem(menu, R.id.crop_image_menu_rotate_left, cropOptions.activityMenuIconColor);
            tintMenuItem(menu, R.id.crop_image_menu_rotate_right, cropOptions.activityMenuIconColor);
            tintMenuItem(menu, R.id.crop_image_menu_flip, cropOptions.activityMenuIconColor);
            if (cropIcon != null) {
                tintMenuItem(menu, R.id.crop_image_menu_crop, cropOptions.activityMenuIconColor);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_image_menu_crop) {
            cropAndSave();
        } else if (item.getItemId() == R.id.crop_image_menu_rotate_left) {
            // Left turns by the negative of the step; with rotationDegrees 90, left rotates by -90
            // and right by 90.
            rotateImage(-cropOptions.rotationDegrees);
        } else if (item.getItemId() == R.id.crop_image_menu_rotate_right) {
            rotateImage(cropOptions.rotationDegrees);
        } else if (item.getItemId() == R.id.crop_image_menu_flip_horizontally) {
            cropImageView.flipHorizontally();
        } else if (item.getItemId() == R.id.crop_image_menu_flip_vertically) {
            cropImageView.flipVertically();
        } else if (item.getItemId() == android.R.id.home) {
            cancelCropping();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            // A cancelled picker closes the crop screen with RESULT_CANCELED.
            if (resultCode == RESULT_CANCELED) {
                cancelCropping();
            }
            if (resultCode == RESULT_OK) {
                sourceUri = w.a(this, intent);

                // check whether permission to read external storage is needed
                if (w.a(this, sourceUri)) {
                    // request permissions and handle the result in onRequestPermissionsResult()
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
                } else {
                    // no permissions required or already granted, load the image
                    cropImageView.setImageUriAsync(sourceUri);
                }
            }
        }
    }
    // Callback from cropImageView when image loading is complete.
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {

        if (error == null) {
            if (cropOptions.initialCropWindowRect != null) {
                cropImageView.setCropRect(cropOptions.initialCropWindowRect);
            }

            // The -1 check means "no initial rotation", so a value of 0 is still applied.
            if (cropOptions.initialRotation > -1) {
                cropImageView.setRotatedDegrees(cropOptions.initialRotation);
            }
        } else {
            // something went wrong
            setResult(null, error, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {

            // Loading goes ahead only when a source URI exists and the first result is a grant. A
            // denial, or an empty results array from an interrupted request, shows a toast and
            // cancels.
            if (sourceUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cropImageView.setImageUriAsync(sourceUri);
            } else {
                Toast.makeText(this, R.string.crop_image_activity_no_permissions, Toast.LENGTH_LONG).show();
                cancelCropping();
            }
        }
        if (requestCode == CAMERA_PERMISSIONS_REQUEST_CODE) {
            // This runs whether or not camera permission was granted.
            w.a(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached here and removed in onStop, so the activity is the crop view's listener only
        // while it is started.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    public final void tintMenuItem(Menu menu, int itemId, int color) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                try {
                    // mutate() gives this item its own drawable state, so the colour filter does
                    // not spread to other users of the same icon resource.
                    drawable.mutate();
                    // SRC_ATOP paints the colour over the icon's opaque pixels only, so its shape
                    // and transparency stay the same.
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);
                } catch (Exception e) {
                    Log.w("AIC", "Failed to update menu item color", e);
                }
            }
        }
    }

    public void cropAndSave() {


        // With noOutputImage, nothing is cropped or written; the activity finishes with RESULT_OK,
        // a null URI and sample size 1.
        if (cropOptions.noOutputImage) {
            setResult(null, null, 1);
        } else {
            Uri outputUri = getOutputUri();

            cropImageView.setOutputOptions(outputUri, cropOptions.outputFormat, cropOptions.outputCompressQuality, cropOptions.outputRequestWidth, cropOptions.outputRequestHeight, cropOptions.outputRequestSizeOptions);
        }
    }

    /** Saves the crop that the crop view has written to outputUri as a JPEG, then uploads it. */
    public void saveCroppedImage(Uri outputUri) {

            try {
                Uri finalUri;
                Bitmap finalBitmap;

                // Reads the URI once; a read that throws or gives no bitmap leaves through the
                // outer catch.
                finalUri = outputUri;
                finalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), finalUri);
                if (finalBitmap == null) {
                    throw new IOException("Failed to decode cropped image");
                }

                // Crops are stored under external storage in Sample_Media/crop_images, and the
                // directory is created on first use.
                String root = Environment.getExternalStorageDirectory() + File.separator + "Sample_Media/" + File.separator + "crop_images";
                File wallpaperDirectory = new File(root);
                if (!wallpaperDirectory.exists()) {
                    wallpaperDirectory.mkdirs();
                }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
                String currentDateandTime = sdf.format(new Date());
                // The name has one-second precision, so two crops within the same second get the
                // same name and the later file overwrites the earlier.
                final String filename = currentDateandTime + "_.jpeg";

                CropImageEntry _cropImage = new CropImageEntry(filename, wallpaperDirectory.getPath() + File.separator + filename, currentDateandTime);
                // The entry is added before the file is written, so a failed write still leaves it
                // in the list.
                cropImages.add(_cropImage);
                File image = new File(wallpaperDirectory, filename);

                FileOutputStream fOut;
                try {
                    fOut = new FileOutputStream(image);
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.close();

                    Toast.makeText(FinalcropActivity.this, "Cropped successfully", Toast.LENGTH_SHORT).show();

                    // This is the entry added just above, so the upload always sends the crop that
                    // was just written.
                    uploadPath = cropImages.get(cropImages.size() - 1).path;
                    new UploadImageTask().execute();


                } catch (IOException e) {
                    Log.d("ex", "" + e);
                    // A failed write finishes the activity with result code 204 and the cropped
                    // URI.
                    setResult(outputUri, e, 1);
                }

            } catch (Exception ex) {
                // A decode failure is only logged here. No result is set and the activity stays
                // open.
                Log.d("ex", "" + ex);
            }
    }

    public class UploadImageTask extends AsyncTask<Void, Integer, Object> {
        // Owning activity and progress hook, for CropProgressAdapter
        public final FinalcropActivity activity = FinalcropActivity.this;

        /**
         * Public wrapper around the protected publishProgress, so the CropProgressAdapter built
         * with this task can push percentages to onProgressUpdate.
         */
        public void publishUploadProgress(int percentage) {
            publishProgress(percentage);
        }

        @Override
        public Object doInBackground(Void... voids) {
            Object result = "";

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(AppConfig.uploadUrl);

            try {
                ProgressRequestBody multipart = new ProgressRequestBody(new CropProgressAdapter(this));
                File fileToUpload = new File(uploadPath);

                // The JPEG is re-encoded into cacheDir/images under the same file name, and that
                // cache copy is what gets uploaded.
                String folderPath = getCacheDir().getPath() + File.separator + "images";

                String imagePath = folderPath + File.separator + fileToUpload.getName();
                File imageFile = new File(imagePath);

                File directory = imageFile.getParentFile();
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                // The cache copy uses quality 80, against the quality 100 used when the crop was
                // first saved.
                int imageQuality = 80;

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(imagePath);
                    Bitmap compressedBitmap = f.g.a.b.d0.d_2.a(fileToUpload, 612, 816);
                    compressedBitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, fos);
                } finally {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }

                FileBody attachment = new FileBody(imageFile);

                multipart.addPart("attachments", attachment);
                // The subdomain comes from the static AppConfig.subdomain, and the student id from
                // the stored user_id.
                multipart.addPart("subdomain", new o.a.a.b.b.m.d_2(AppConfig.subdomain));
                multipart.addPart("student_id", new o.a.a.b.b.m.d_2(studentId));

                uploadLength = multipart.getContentLength();
                httpPost.setEntity(multipart);

                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                int statusCode = response.getStatusLine().getStatusCode();

                // Only status 200 returns the response body. Any other status returns plain text;
                // for example, 500 gives "Error occurred! Http Status Code: 500", which
                // onPostExecute cannot parse, so it shows "Upload failed".
                if (statusCode == 200) {
                    result = EntityUtils.toString(entity);
                    return result;
                } else {

                     result = "Error occurred! Http Status Code: " + statusCode;
                     return result;
                }

            } catch (ClientProtocolException e) {
                result = e.toString();
            } catch (Exception e) {
                result = e.toString();
            } finally {
                // Runs on every path, including the early returns, so each attempt shuts its
                // client's connections down.
                httpClient.getConnectionManager().shutdown();
            }

            return result;
        }

        @Override
        public void onPostExecute(Object result) {

            String jsonResponse = (String) result;

            try {
                // Any result that is not JSON, such as an exception's text or the status message,
                // lands in the catch below.
                JSONObject jsonObject = new JSONObject(jsonResponse);

                boolean error = jsonObject.optBoolean("error");
                jsonObject.optString("error_msg");
                // A missing "error" key counts as false, and counts as success. A body with error
                // true shows nothing and leaves the activity open.
                if (!error) {
                    Toast.makeText(FinalcropActivity.this, "Updated Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                }

            } catch (Exception e) {
                Toast.makeText(FinalcropActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // Resets the bar before the first upload progress arrives.
            progressBar.setProgress(0);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // Making progress bar visible
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(values[0]);
            percentageText.setText(new StringBuilder().append("Uploading ").append(values[0]).append("%").toString());
        }
    }

    /**
     * Rotate the image in the crop image view.
     */
    public void rotateImage(int degrees) {
        cropImageView.rotate(degrees);
    }

    /**
     * Get Android uri to save the cropped image into.<br>
     * Use the given in options or create a temp file.
     */
    public Uri getOutputUri() {
        // A cropOptions.outputUri that is null or empty is replaced below by a temp file in the
        // cache directory.
        Uri outputUri = cropOptions.outputUri;
        if (outputUri == null || outputUri.equals(Uri.EMPTY)) {
            try {
                // The extension follows the output format: JPEG gives .jpg, PNG gives .png, and
                // any other format gives .webp.
                String ext = cropOptions.outputFormat == Bitmap.CompressFormat.JPEG
                        ? ".jpg"
                        : cropOptions.outputFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
                // createTempFile inserts generated characters between the "cropped" prefix and the
                // extension, so each call gets a new file.
                outputUri = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
            } catch (IOException e) {
                throw new RuntimeException("Failed to create temp file for output image", e);
            }
        }
        return outputUri;
    }

    /**
     * Result with cropped image data or error if failed.
     */
    public void setResult(Uri uri, Exception error, int sampleSize) {
        // Any error sets result code 204 instead of RESULT_OK. The activity finishes after the
        // result is set.
        int resultCode = error == null ? RESULT_OK : 204;
        setResult(resultCode, buildResultIntent(uri, error, sampleSize));
        finish();
    }

    /**
     * Get intent instance to be used for the result of this activity.
     */
    public Intent buildResultIntent(Uri uri, Exception error, int sampleSize) {
        // Wraps the original image URI, the output URI, the error, and the view's crop points,
        // crop rect, rotation, whole-image rect and the given sample size.
        CropResult result = new CropResult(cropImageView.getImageUri(), uri, error, cropImageView.getCropPoints(), cropImageView.getCropRect(), cropImageView.getRotatedDegrees(), cropImageView.getWholeImageRect(), sampleSize);
        Intent intent = new Intent();
        // Copies the launching intent's extras into the result, so the caller gets back what it
        // sent plus the CropResult.
        intent.putExtras(getIntent());
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result);
        return intent;
    }

    public void cancelCropping() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
