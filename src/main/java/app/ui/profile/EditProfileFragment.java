/*
 * Bottom-sheet form for editing the user's profile, prefilled in onCreateView from the
 * "Regiter_id" preferences. Tapping the upload text opens the camera under request code 100, and
 * onActivityResult hands the result to setCapturedImage, which sets imagePath and shows an upright
 * preview. On submit the fields are checked in order, and imagePath then picks the route. A null
 * imagePath sends an UpdateProfileRequest through Volley with ProfileUpdateListener and
 * UpdateErrorListener. Otherwise UploadTask posts a multipart body with the photo and reports the
 * percentage through UploadProgressListener. Both routes open AppConfig's loading dialog, and the
 * response handlers dismiss it.
 */
package app.ui.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.squareup.picasso.Picasso;

import app.rating.AppConfig;
import app.rating.ProgressRequestBody;
import com.android.volley.Request;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.entity.mime.MultipartEntity;
import o.a.a.b.b.m.d_2;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.apache.http.entity.mime.content.FileBody;

public class EditProfileFragment extends BottomSheetDialogFragment {
    public RadioButton femaleRadio;

    public RadioGroup genderGroup;

    /**
     * Start date for the picker, reset to today each time it opens; the chosen date is written to
     * dobEdit, not stored here.
     */
    public int pickedYear;
    public int pickedMonth;

    public int pickedDay;

    /**
     * Camera output target: a FileProvider content URI from API 24 and a plain file URI below
     * that; setCapturedImage falls back to its path.
     */
    public Uri photoUri;

    /**
     * file: URL of the temp file from createImageFile. On API 24 and up, setCapturedImage takes
     * imagePath from this, because photoUri is then a content URI whose path is not a file path.
     */
    public String photoFileUrl;
    /**
     * Stored photo file name from preferences; when it is not empty it is appended to the remote
     * folder URL and loaded into profileImage.
     */
    public String profilePicName;
    public ImageView datePickImage;
    public EditText dobEdit;
    public EditText emailEdit;
    public EditText nameEdit;
    public EditText mobileEdit;
    public ProgressBar progressBar;
    public TextView percentText;
    /**
     * Byte size of the multipart body, set in UploadTask just before sending;
     * UploadProgressListener divides by it to get a percentage.
     */
    public long uploadContentLength = 0;
    /**
     * Saved values read in onCreateView; an empty one leaves its field as the layout has it.
     */
    public String initialName;
    public String initialMobile;
    public String initialGender;
    public String initialEmail;
    public String initialDob;


    /**
     * Local path of the captured photo, null until setCapturedImage sets it; the submit handler
     * sends the multipart upload only when it is non-null.
     */
    public String imagePath = null;

    /**
     * Sent as user_id by both submit routes; it is "N/A" when the preference is missing.
     */
    public String userId;
    public LinearLayout progressLayout;
    public Button submitButton;
    public TextView uploadPicText;
    public ImageView profileImage;
    public RadioButton maleRadio;

    /**
     * Launches the camera with request code 100 so onActivityResult passes the photo to
     * setCapturedImage. From API 24 a file URI may not be shared with another app, so the output
     * goes through FileProvider; older versions pass a file URI from createMediaFile.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= 24) {
            final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // When no camera app resolves, nothing is launched and no message is shown.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                File photoFile = null;
                try {
                    // When this throws, photoFile stays null, so the camera is not started and
                    // only the toast shows.
                    photoFile = createImageFile();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
                }
                if (photoFile != null) {
                    // createImageFile runs again here, making a second temp file and overwriting
                    // photoFileUrl, so the camera writes to the same file that photoFileUrl now
                    // names.
                    photoUri = FileProvider.getUriForFile(getActivity(), "com.jaldarix.greenappsolution.provider", createImageFile());
                    intent.putExtra("output", photoUri);
                    startActivityForResult(intent, 100, null);
                }
            }
        } else {
            // Any exception while building the pre-24 file URI, including the one from a null
            // file, ends in the failure toast.
            try {
                final Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                photoUri = createMediaFile(1);
                captureIntent.putExtra("output", photoUri);
                startActivityForResult(captureIntent, 100, null);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Binds the views, reads the saved profile, wires the submit, upload-picture and date-picker
     * taps, then prefills the form. The prefill runs last inside a catch that ignores errors, so a
     * bad saved value never stops the sheet from showing.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_bottom_sheet_editprofile, viewGroup, false);
        this.submitButton = (Button) inflate.findViewById(R.id.submitdetails);
        this.uploadPicText = (TextView) inflate.findViewById(R.id.upload_profilepic);
        this.profileImage = (ImageView) inflate.findViewById(R.id.adminpropic_edit);
        this.progressLayout = (LinearLayout) inflate.findViewById(R.id.progress_bar_ly);
        this.percentText = (TextView) inflate.findViewById(R.id.txtPercentage);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        this.maleRadio = (RadioButton) inflate.findViewById(R.id.male_radio);
        this.femaleRadio = (RadioButton) inflate.findViewById(R.id.female_radio);
        this.datePickImage = (ImageView) inflate.findViewById(R.id.datepick);
        this.dobEdit = (EditText) inflate.findViewById(R.id.dob_et);
        this.nameEdit = (EditText) inflate.findViewById(R.id.et_name);
        this.mobileEdit = (EditText) inflate.findViewById(R.id.et_mobile);
        this.emailEdit = (EditText) inflate.findViewById(R.id.email_et);
        this.genderGroup = (RadioGroup) inflate.findViewById(R.id.radioGroup_gender);
        SharedPreferences profile = this.getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        this.userId = profile.getString("user_id", "N/A");
        // The form starts with the admin's details as the server gave them at login.
        this.initialName = profile.getString("empname", "");
        this.initialMobile = profile.getString("phone", "");
        this.initialEmail = profile.getString("email", "");
        this.initialDob = profile.getString("dob", "");
        this.initialGender = profile.getString("gender", "");
        this.profilePicName = profile.getString("userphoto", "");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays 1 only if every check passes. The checks form an else-if chain, so each
                // tap flags just the first failing field.
                int cancel = 1;


                if (nameEdit.getText().toString().isEmpty()) {
                    nameEdit.requestFocus();
                    nameEdit.setError("Required");
                    cancel = 0;
                } else if (!emailEdit.getText().toString().matches("[a-zA-Z0-9.-_]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+") || emailEdit.getText().toString().isEmpty()) {
                    emailEdit.requestFocus();
                    emailEdit.setError("Invalid email format");
                    cancel = 0;
                } else if (mobileEdit.getText().toString().isEmpty()) {
                    // Only emptiness is checked for the mobile number, not its length or
                    // characters.
                    mobileEdit.requestFocus();
                    mobileEdit.setError("Enter Valid Mobile Number");
                    cancel = 0;
                } else if (genderGroup.getCheckedRadioButtonId() == View.NO_ID) {
                    Toast.makeText(getActivity(), "Select Gender", Toast.LENGTH_SHORT).show();
                    cancel = 0;
                } else if (dobEdit.getText().toString().isEmpty()) {
                    dobEdit.requestFocus();
                    dobEdit.setError("Enter DOB");
                    cancel = 0;
                }
                if (cancel != 0) {
                    if (imagePath == null) {

                        AppConfig.showLoading(getActivity());
                        // Gender is sent as the checked button's label text, and the female label
                        // is used whenever the male button is not checked.
                        final String textOfSelecetedGenderOption = maleRadio.isChecked() ? maleRadio.getText().toString() : femaleRadio.getText().toString();

                        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(EditProfileFragment.this, Request.Method.POST, AppConfig.updateProfileUrl, new ProfileUpdateListener(EditProfileFragment.this), new UpdateErrorListener(EditProfileFragment.this), textOfSelecetedGenderOption);
                        AppController.getInstance().addToRequestQueue(updateProfileRequest);
                    } else {

                        // UploadTask opens the loading dialog itself in onPreExecute; this layout
                        // holds the percentage bar that it updates.
                        progressLayout.setVisibility(View.VISIBLE);
                        new UploadTask().execute();
                    }
                }
            }
        });
        uploadPicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera opens only when AppConfig reports a connection; offline taps just
                // show a toast.
                if (AppConfig.isOnline(EditProfileFragment.this.getActivity())) {
                    EditProfileFragment.this.openCamera();
                } else {
                    Toast.makeText(EditProfileFragment.this.getActivity(), R.string.internetnotconnected, Toast.LENGTH_SHORT).show();
                }
            }
        });
        datePickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditProfileFragment.this.showDatePickerDialog();
            }
        });
        try {
            if (!this.initialName.equalsIgnoreCase("")) {
                this.nameEdit.setText(this.initialName);
            }
            if (!this.initialMobile.equalsIgnoreCase("")) {
                this.mobileEdit.setText(this.initialMobile);
            }
            if (!this.initialEmail.equalsIgnoreCase("")) {
                this.emailEdit.setText(this.initialEmail);
            }
            if (!this.initialDob.equalsIgnoreCase("")) {
                this.dobEdit.setText(this.initialDob);
            }
            if (!this.initialGender.equalsIgnoreCase("")) {
                // Any non-empty gender other than "m" or "M", such as "f" or "Female", checks the
                // female button.
                if (this.initialGender.equalsIgnoreCase("m")) {

                    this.maleRadio.setChecked(true);
                } else {
                    this.femaleRadio.setChecked(true);
                }
            }

            if (!this.profilePicName.equalsIgnoreCase("")) {
                // Picasso loads asynchronously, and with a null callback a failed load is not
                // reported here.
                Picasso.get().load(AppConfig.fileUrl("https://api.campus.example/include/sub-domain/" + AppConfig.subdomain + "/" + this.profilePicName)).into(this.profileImage, null);
            }
        } catch (Exception e) {

        }
        return inflate;
    }

    /**
     * Builds a timestamped path in the public Pictures folder, creating the folder if needed, and
     * returns its file URI without creating the file. Type 1 gives IMG_yyyyMMdd_HHmmss.jpg and
     * type 2 gives VID_yyyyMMdd_HHmmss.mp4; two calls in the same second produce the same name.
     */
    public Uri createMediaFile(int mediaType) {
        File file = null;
        File mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Campus Android File Upload");
        if (mediaDir.exists() || mediaDir.mkdirs()) {
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            if (mediaType == 1) {
                file = new File(mediaDir.getPath() + File.separator + "IMG_" + format + ".jpg");
            } else if (mediaType == 2) {
                file = new File(mediaDir.getPath() + File.separator + "VID_" + format + ".mp4");
            }
        }
        // file is still null for any other mediaType, or when the folder cannot be created, and
        // Uri.fromFile then throws.
        return Uri.fromFile(file);
    }

    /**
     * Resolves imagePath for the photo just taken and shows a downscaled, upright preview in
     * profileImage; UploadTask later sends the full-size file at imagePath. A path that resolves
     * to null leaves imagePath null, so submit keeps using the plain request.
     */
    public void setCapturedImage(boolean isPhoto) {
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                // For example, "file:/a/b.jpg" parses to the path "/a/b.jpg".
                uri = Uri.parse(this.photoFileUrl);
            } else {
                uri = this.photoUri;
            }
            this.imagePath = uri.getPath();
        } catch (Exception e) {
            // Any exception above falls back to photoUri's path.
            this.imagePath = this.photoUri.getPath();
        }
        if (this.imagePath == null) {
            Toast.makeText(getActivity(), "Sorry, file path is missing!", Toast.LENGTH_LONG).show();
        }
        if (this.imagePath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at one eighth of each side, so 4000x3000 becomes 500x375, which is 1/64 of
            // the pixels and keeps the preview small in memory.
            options.inSampleSize = 8;
            int orientation = 0;
            try {
                // A missing or unreadable tag leaves 0, so no rotation is applied.
                orientation = new ExifInterface(this.imagePath).getAttributeInt("Orientation", 0);
            } catch (Exception e) {
            }
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(this.imagePath, options);
            } catch (Exception e) {
            }
            // Rotate according to the EXIF orientation tag
            if (orientation != 3) {
                // EXIF orientation 3 needs 180 degrees, 6 needs 90 and 8 needs 270; every other
                // value, including the mirrored ones, is shown as decoded.
                if (orientation != 6) {
                    if (orientation == 8) {
                        bitmap = rotateBitmap(bitmap, 270.0f);
                    }
                } else {
                    bitmap = rotateBitmap(bitmap, 90.0f);
                }
            } else {
                bitmap = rotateBitmap(bitmap, 180.0f);
            }
            try {
                this.profileImage.setImageBitmap(bitmap);
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(getActivity(), "file path is missing!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns a new bitmap turned clockwise by degrees, with filtering on; at 90 or 270 the sides
     * swap, so 500x375 becomes 375x500.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Creates an empty .jpg in DCIM/Camera named JPEG_ plus a timestamp, an underscore and random
     * digits from createTempFile, and records its file: URL in photoFileUrl for setCapturedImage.
     * createTempFile throws IOException if the Camera folder does not exist.
     */
    private File createImageFile() {
        File cameraDir;
        File imageFile;
        try {
            cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            imageFile = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", cameraDir);
        } catch (IOException e) {
            imageFile = null;
        }
        // If creation failed, imageFile is null and this throws rather than returning null.
        this.photoFileUrl = "file:" + imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Opens the picker at today's date rather than the saved one. The chosen date is written as
     * day-month-year without padding, so day 5 with month index 2 becomes "5-3-" followed by the
     * year.
     */
    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based.
        this.pickedYear = calendar.get(Calendar.YEAR);
        this.pickedMonth = calendar.get(Calendar.MONTH);
        this.pickedDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                EditProfileFragment.this.dobEdit.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
            }
        }, this.pickedYear, this.pickedMonth, this.pickedDay).show();
    }

    /**
     * Request 100 is the photo from openCamera, and 200 gets the same handling with video
     * messages. Success returns early and leaves progressLayout as it is, while cancel or failure
     * shows a toast and then hides it. Any other request code returns at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                setCapturedImage(true);
                return;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode != 200) {
            return;
        } else {
            if (resultCode == Activity.RESULT_OK) {
                setCapturedImage(false);
                return;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), "User cancelled video recording", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Sorry! Failed to record video", Toast.LENGTH_SHORT).show();
            }
        }
        this.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Posts the photo and all form fields as one multipart request on a worker thread and feeds
     * the upload percentage to the progress bar. It needs imagePath set, which the submit handler
     * checks before starting it.
     */
    public class UploadTask extends AsyncTask<Void, Integer, String> {
        private UploadTask() {
        }

        /**
         * Returns the body of a 200 response or a message text; exceptions inside the try are
         * returned as their string instead of being thrown.
         */
        @Override
        protected String doInBackground(Void... voidArr) {
            String result = "";
            String textOfSelecetedGenderOption = EditProfileFragment.this.maleRadio.isChecked() ? EditProfileFragment.this.maleRadio.getText().toString() : EditProfileFragment.this.femaleRadio.getText().toString();
            HttpClient defaultHttpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(AppConfig.updateProfileUrl);
            try {
                // ProgressRequestBody is a MultipartEntity built with the listener, and the
                // listener's onProgress values become publishProgress calls.
                MultipartEntity builder = new ProgressRequestBody(new UploadProgressListener(this));
                File file = new File(EditProfileFragment.this.imagePath);
                // The photo goes under "attachments", the same key that the plain request sends as
                // an empty string.
                builder.addPart("attachments", new FileBody(file));
                builder.addPart("name", new d_2(EditProfileFragment.this.nameEdit.getText().toString().trim()));

                builder.addPart("email", new d_2(EditProfileFragment.this.emailEdit.getText().toString().trim()));
                builder.addPart("mobile", new d_2(EditProfileFragment.this.mobileEdit.getText().toString().trim()));
                builder.addPart("subdomain", new d_2(AppConfig.subdomain));
                builder.addPart("dob", new d_2(EditProfileFragment.this.dobEdit.getText().toString()));
                builder.addPart("gender", new d_2(textOfSelecetedGenderOption));

                builder.addPart("user_id", new d_2(EditProfileFragment.this.userId));
                // Measured after every part is added and before the request is sent, so progress
                // percentages are taken against the full body size.
                EditProfileFragment.this.uploadContentLength = builder.getContentLength();
                httpPost.setEntity(builder);
                // Blocks this worker thread until the server answers.
                HttpResponse execute = defaultHttpClient.execute(httpPost);
                HttpEntity entity = execute.getEntity();
                int statusCode = execute.getStatusLine().getStatusCode();
                // Only a 200 response returns the body. Other statuses return a message that fails
                // JSON parsing later and is then shown as is.
                if (statusCode == 200) {
                    result = EntityUtils.toString(entity);
                } else {
                    if (entity != null) {
                        entity.consumeContent();
                    }
                    result = "Error occurred! Http Status Code: " + statusCode;
                }
                return result;
            } catch (ClientProtocolException e) {
                // Exception text, like the status message, fails JSON parsing in onPostExecute and
                // is shown as a toast.
                return e.toString();
            } catch (Exception e) {
                return e.toString();
            } finally {
                // Runs on every return path, including those from the catch blocks, so the
                // client's connections are released.
                defaultHttpClient.getConnectionManager().shutdown();
            }
        }

        @Override
        public void onPostExecute(String result) {
            // Closes the dialog that onPreExecute opened.
            AppConfig.progressDialog.dismiss();
            try {
                JSONObject jSONObject = new JSONObject(result);
                // optBoolean defaults to false, so JSON without "error" counts as success. An
                // error response shows its message.
                boolean error = jSONObject.optBoolean("error");
                String errorMsg = jSONObject.optString("error_msg");
                if (!error) {
                    Toast.makeText(EditProfileFragment.this.getActivity(), "Successful", Toast.LENGTH_SHORT).show();
                    EditProfileFragment.this.dismiss();
                } else {
                    Toast.makeText(EditProfileFragment.this.getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(EditProfileFragment.this.getActivity(), result, Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }

        /**
         * Runs on the UI thread before the upload: it opens the loading dialog and resets the bar
         * to 0 so a previous upload's value is not shown.
         */
        @Override
        public void onPreExecute() {
            AppConfig.showLoading(EditProfileFragment.this.getActivity());
            EditProfileFragment.this.progressBar.setProgress(0);
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread for each published value; a value of 25 sets the bar to 25 and the
         * text to "Uploading 25%".
         */
        @Override
        public void onProgressUpdate(Integer... numArr) {
            EditProfileFragment.this.progressBar.setVisibility(View.VISIBLE);
            EditProfileFragment.this.progressBar.setProgress(numArr[0].intValue());
            TextView textView = EditProfileFragment.this.percentText;
            StringBuilder builder = new StringBuilder("Uploading ");
            builder.append(numArr[0]);
            builder.append("%");
            textView.setText(builder.toString());
        }

        // Lets the upload progress listener reach the fragment and publish progress
        EditProfileFragment getFragment() {
            return EditProfileFragment.this;
        }

        /**
         * publishProgress is protected in AsyncTask, so UploadProgressListener, which is not a
         * subclass, reaches it through this method.
         */
        void updateProgress(Integer... values) {
            publishProgress(values);
        }
    }
}
