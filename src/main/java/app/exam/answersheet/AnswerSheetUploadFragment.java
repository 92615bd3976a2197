/*
 * A bottom sheet that lets a student pick one PDF answer sheet and post it, with identity values
 * from shared preferences, to AppConfig.uploadUrl. The pick button starts a file-pick activity
 * with request code 1024. onActivityResult then stores the first picked path in filePath and
 * appends every picked path to selectedFiles. Submit starts an UploadTask only when filePath is
 * non-empty and selectedFiles has entries, and the button stays disabled until onPostExecute
 * enables it again. The task reports progress through contentLength and progressBar; on success it
 * clears the selection and shows a dialog whose listener updates the exam row and closes the
 * screen.
 */
package app.exam.answersheet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;
import com.jaldarix.greenappsolution.R;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import app.model.ExamItem;
import app.rating.AppConfig;
import app.rating.ProgressRequestBody;
import f.m.a.m.b.e;
import org.apache.http.entity.mime.content.FileBody;
import o.a.a.b.b.m.d_2;
import school.gallery.ui.FileListAdapter;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AnswerSheetUploadFragment extends BottomSheetDialogFragment {
    /**
     * Size in bytes of the multipart body currently being sent. doInBackground sets it for each
     * file before execute, and UploadProgressListener divides the bytes sent by it to get a
     * percentage.
     */
    public long contentLength = 0L;
    /**
     * The empty string means nothing has been picked, and submit tests for exactly that. It holds
     * the first picked path and is reset to "" after a successful upload.
     */
    public String filePath = "";
    /**
     * classId, userId, sectionId, registrationId and subdomain are read from the "Regiter_id"
     * preferences in onCreateView, each falling back to "N/A". They go out as text parts with
     * every file.
     */
    public String classId;
    public Context context;
    /**
     * Index into examItems of the row whose status becomes "na" after a successful submit.
     */
    public int examPosition;
    public String userId;
    /**
     * Set by either constructor and sent as the online_exam_id part.
     */
    public String onlineExamId;
    public String sectionId;
    public String registrationId;
    public String subdomain;
    public ProgressBar progressBar;
    public Button submitButton, markingSheetButton;
    public TextView percentageView;
    public RecyclerView recyclerView;
    /**
     * Picked paths in pick order. Each pick appends, so choosing the same file twice puts it in
     * twice and uploads it twice. Only a successful upload clears the list.
     */
    public ArrayList<String> selectedFiles = new ArrayList<>();
    public FileListAdapter fileAdapter;
    /**
     * Stays null when the one-argument constructor is used. UploadDialogClickListener then fails
     * inside its try and skips the row update.
     */
    public ArrayList<ExamItem> examItems;
    public OnlineExamParentActivity.ExamAdapter examCallback;
    public AlertDialog.Builder alertBuilder;
    public LinearLayout progressLayout;
    public TextView convertOnlineView, convertAppView;


    /**
     * Used when the sheet is opened from an exam list, so the success dialog can update that
     * list's row through examCallback.
     */
    public AnswerSheetUploadFragment(String onlineExamId, int examPosition, ArrayList<ExamItem> examItems, OnlineExamParentActivity.ExamAdapter examCallback) {
        this.onlineExamId = onlineExamId;
        this.examPosition = examPosition;
        this.examItems = examItems;
        this.examCallback = examCallback;
    }

    /**
     * Sets only the exam id; examItems and examCallback stay null.
     */
    public AnswerSheetUploadFragment(String onlineExamId) {
        this.onlineExamId = onlineExamId;
    }

    /**
     * Returns null until onCreateView has assigned the bar.
     */
    public static ProgressBar getProgressBar(AnswerSheetUploadFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_uploadexam, container, false);
        // The hosting activity. It serves toasts and dialogs, supplies the cache dir in
        // UploadTask, and is cast to Activity by UploadDialogClickListener.
        context = getActivity();

        submitButton = root.findViewById(R.id.submitdetails);
        progressLayout = root.findViewById(R.id.progress_bar_ly);
        progressBar = root.findViewById(R.id.progressBar);
        recyclerView = root.findViewById(R.id.website_rv);

        percentageView = root.findViewById(R.id.txtPercentage);

        markingSheetButton = root.findViewById(R.id.uploadmarkingsheet);
        convertOnlineView = root.findViewById(R.id.convertonline);
        convertAppView = root.findViewById(R.id.convertthroughapp);

        // Kept as a field so onActivityResult can reuse it for the missing-path alert.
        alertBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogDanger);

        // All five values default to "N/A", so a missing preference still produces a request,
        // carrying that text.
        SharedPreferences settings = getActivity().getSharedPreferences("Regiter_id", 0);
        userId = settings.getString("user_id", "N/A");
        classId = settings.getString("class_idstu", "N/A");
        sectionId = settings.getString("sections_idstu", "N/A");
        registrationId = settings.getString("username", "N/A");
        subdomain = settings.getString("subdomain", "N/A");
        try {

            recyclerView.setHasFixedSize(true);
            // A span of 1 lays the picked files out in a single column.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManager);


        } catch (Exception e) {
        }
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean valid = true;
                // Covers the case where nothing has been picked yet. A successful upload resets
                // filePath to "", so this toast also shows after an upload until the next pick.
                if (filePath.equalsIgnoreCase("")) {
                    Toast.makeText(context, "Select Answersheet", Toast.LENGTH_SHORT).show();
                    valid = false;
                }

                if (valid) {
                    if (selectedFiles.size() > 0) {
                        // Disabled before execute so a second tap cannot start a parallel upload.
                        // onPostExecute enables it again whatever the outcome.
                        submitButton.setEnabled(false);
                        new UploadTask().execute();
                    } else {
                        Toast.makeText(context, "Please select Answer sheet", Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });

        markingSheetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Limits the picker to one file with the pdf suffix. Request code 1024 is what
                // onActivityResult matches on.
                Intent intent = new Intent(context, NormalFilePickActivity.class);
                intent.putExtra("MaxNumber", 1);
                intent.putExtra("Suffix", new String[]{"pdf"});
                startActivityForResult(intent, 1024, null);
            }
        });

        convertOnlineView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands a fixed web address to whichever app handles ACTION_VIEW. Nothing returns
                // to this fragment.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.hipdf.com/image-to-pdf"));
                startActivity(intent, null);
            }
        });

        convertAppView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as above, with a different fixed address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vidmar.pti"));
                startActivity(intent, null);
            }
        });
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks fall through without any change.
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // The picker returns its selection under "ResultPickFILE". A null data
                        // intent or an empty list throws here, and the catch leaves filePath and
                        // selectedFiles unchanged.
                        ArrayList<e> list = data.getParcelableArrayListExtra("ResultPickFILE");
                        filePath = list.get(0).d;


                        // Every picked item's d value is appended, so the list grows across picks
                        // instead of being replaced.
                        for (int i = 0; i < list.size(); i++) {

                            e pickedFile = list.get(i);

                            selectedFiles.add(pickedFile.d);

                        }
                        fileAdapter = new FileListAdapter(context, R.layout.selectedfilestudent_ui, selectedFiles);
                        // The list shown is a new FileListAdapter over the same selectedFiles
                        // object, so later clear() and notify calls in onPostExecute empty the
                        // visible list.
                        recyclerView.setAdapter(new FileListAdapter(context, selectedFiles));
                        fileAdapter.notifyDataSetChanged();
                    } else {
                        ArrayList<e> list = data.getParcelableArrayListExtra("ResultPickFILE");
                        filePath = list.get(0).d;


                        for (int i = 0; i < list.size(); i++) {

                            e pickedFile = list.get(i);

                            selectedFiles.add(pickedFile.d);

                        }
                        fileAdapter = new FileListAdapter(context, R.layout.selectedfilestudent_ui, selectedFiles);
                        recyclerView.setAdapter(new FileListAdapter(context, selectedFiles));
                        fileAdapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // Reached whether or not the try above threw. If the first picked item's d value
                // is null, filePath is null and this alert appears.
                if (filePath == null) {
                    alertBuilder.setMessage("please select valid or another location of file.").setCancelable(true).setPositiveButton("Okay", new DialogInterface.OnClickListener() {


                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert11 = alertBuilder.create();
                    alert11.setTitle("Cannot find location of file.");
                    alert11.show();

                }


            }
        }

    }


    /**
     * Sends each path in selectedFiles as its own multipart POST on a background thread. Only the
     * last result string reaches onPostExecute, or null when any file failed.
     */
    public class UploadTask extends AsyncTask<Void, Integer, Object> {

        // Outer fragment, used by UploadDialogClickListener.
        final AnswerSheetUploadFragment fragment = AnswerSheetUploadFragment.this;

        // Copy of selectedFiles taken on the main thread before the upload starts.
        private ArrayList<String> paths;

        public UploadTask() {
        }

        /**
         * Runs off the main thread and sends one POST per path.
         */
        @Override
        protected String doInBackground(Void... params) {
            // Null if any request fails. Parsing null in onPostExecute then fails, and the user
            // sees the error toast.
            String rtn = null;
            // Set by any failed file. This lets the loop keep sending the remaining files while
            // the final return still reports the failure.
            boolean failed = false;
            // Iterates the snapshot taken in onPreExecute, so later changes to selectedFiles on
            // the main thread do not affect this loop.
            for (String path : paths) {
                // Each file gets a fresh client, and the finally block shuts it down whether the
                // request succeeded or threw.
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(AppConfig.uploadUrl);
                HttpResponse response = null;
                try {
                    // Progress events from this body reach UploadProgressListener, which publishes
                    // them as percentages of contentLength.
                    ProgressRequestBody mpe = new ProgressRequestBody(new UploadProgressListener());
                    File imageFile = new File(path);
                    FileBody fileBody;
                    // The checks use contains rather than endsWith. A path such as /a/.docs/x.png
                    // therefore matches ".doc" and is attached unchanged. Only paths that match
                    // none of the listed extensions reach the image branch.
                    if ((path.contains(".doc")) || (path.contains(".docx"))) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else if (path.contains(".pdf")) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else if ((path.contains(".ppt")) || (path.contains(".pptx"))) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else if ((path.contains(".xls")) || (path.contains(".xlsx"))) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else if ((path.contains(".rar")) || (path.contains(".zip"))) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else if (path.contains(".rtf")) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else if ((path.contains(".wav")) || (path.contains(".mp3"))) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else if (path.contains(".gif")) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else if (path.contains(".txt")) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else if ((path.contains(".3gp")) ||
                            (path.contains(".mpg")) ||
                            (path.contains(".mpeg")) ||
                            (path.contains(".mpe")) ||
                            (path.contains(".mp4")) ||
                            (path.contains(".avi"))) {
                        fileBody = new FileBody(imageFile);
                        mpe.addPart("attachments", fileBody);
                    } else {

                        // Any other file is treated as an image: scaled and re-encoded as JPEG in the cache dir,
                        // falling back to the original file on failure.
                        try {
                            String outgoingFilePath;
                            Bitmap.CompressFormat outputFileFormat = Bitmap.CompressFormat.JPEG;

                            // The 612 by 816 limits, the JPEG format and quality 80 are the
                            // settings given to the helper below.
                            int outMaxWidthPx = 612;

                            int outMaxHeightPx = 816;

                            int quality = 80;

                            // The output path is the cache dir's images folder plus the source
                            // file name. Two images with the same name from different folders
                            // therefore write to the same cache file, and the later one replaces
                            // the earlier.
                            String cacheDir = context.getCacheDir().getPath() + File.separator + "images";
                            String filename = imageFile.getName();

                            final String newFilePath = cacheDir + File.separator + filename;
                            outgoingFilePath = newFilePath;

                            final File newFile = new File(newFilePath);
                            final File parentFile = newFile.getParentFile();
                            // Creates the images folder on first use; FileOutputStream would fail
                            // if it were missing.
                            if (!parentFile.exists()) {
                                parentFile.mkdirs();
                            }

                            FileOutputStream out = null;

                            // flush and close run in finally, so the stream is released even when
                            // the helper or compress throws. That exception then reaches the outer
                            // catch, which attaches the original file.
                            try {
                                out = new FileOutputStream(newFilePath);
                                f.g.a.b.d0.d_2.a(imageFile, outMaxWidthPx, outMaxHeightPx).compress(outputFileFormat, quality, out);
                            } finally {
                                if (out != null) {
                                    out.flush();
                                    out.close();
                                }
                            }

                            File compressedFile = new File(outgoingFilePath);

                            FileBody encodeBmpFile = new FileBody(compressedFile);
                            mpe.addPart("attachments", encodeBmpFile);
                        } catch (Exception ex) {


                            fileBody = new FileBody(imageFile);
                            mpe.addPart("attachments", fileBody);
                        }

                    }

                    // These text parts go with every file: preference values read in onCreateView,
                    // plus onlineExamId from the constructor.
                    mpe.addPart("user_id", new d_2(userId));
                    mpe.addPart("subdomain", new d_2(subdomain));
                    mpe.addPart("class_id", new d_2(classId));
                    mpe.addPart("section", new d_2(sectionId));
                    mpe.addPart("online_exam_id", new d_2(onlineExamId));
                    mpe.addPart("registration_id", new d_2(registrationId));
                    // Measured after all parts are added so percentages use the full body size. It
                    // must be set before execute, because the listener divides by it while the
                    // body is written.
                    contentLength = mpe.getContentLength();
                    post.setEntity(mpe);
                    // Get the response from the server
                    response = client.execute(post);
                    HttpEntity resEntity = response.getEntity();

                    int statusCode = response.getStatusLine().getStatusCode();
                    // A non-200 status replaces rtn with plain text, which is not JSON.
                    // onPostExecute then fails to parse it and shows the error toast. Each file's
                    // result overwrites the previous one, but any failed file is reported.
                    rtn = (statusCode == 200) ? EntityUtils.toString(resEntity) : "Error occurred! Http Status Code: " + statusCode;
                    // A 200 reply whose JSON has error set to true also counts as a failure. A 200
                    // body that is not JSON makes the constructor throw, and the catch below marks
                    // the file failed.
                    if (statusCode != 200 || new JSONObject(rtn).optBoolean("error")) {
                        failed = true;
                    }


                } catch (Exception ex) {
                    // A failing file is skipped and marked failed. The loop continues with the
                    // next path.
                    failed = true;
                    ex.printStackTrace();
                } finally {
                    // Releases this file's connections before the next iteration creates a new
                    // client.
                    client.getConnectionManager().shutdown();
                }

            }
            // Example: with three files where the second fails, this returns null even though the
            // third set rtn to a success body. With no files at all, it returns the initial null.
            return failed ? null : rtn;
        }


        @Override

        protected void onPostExecute(Object result) {
            // Runs on the main thread after doInBackground, with its return value.
            String rtn = (String) result;
            try {
                JSONObject jsonObject = new JSONObject(rtn);
                boolean error = jsonObject.optBoolean("error");
                jsonObject.optString("error_msg");
                if (!error) {
                    // The selection is emptied only on success, so after an error the same files
                    // stay listed and a retry sends them again.
                    selectedFiles.clear();
                    filePath = "";
                    // The attached adapter reads the same selectedFiles list, so this refresh
                    // shows the emptied list.
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // The dialog's OK button runs UploadDialogClickListener, which reaches back to
                    // this fragment through the task's fragment field.
                    builder.setTitle("Submitted Successfully").setMessage("Answer sheet submitted successfully")
                            .setPositiveButton("okay", new UploadDialogClickListener(UploadTask.this)).show();
                } else
                    Toast.makeText(context, "Something Went wrong, please try again", Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                Toast.makeText(context, "Something Went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
            // Runs after both the success and the error paths so the user can retry.
            submitButton.setEnabled(true);
            super.onPostExecute(rtn);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground. It resets the bar, but progressLayout
            // stays as it was until the first progress update.
            AnswerSheetUploadFragment.getProgressBar(AnswerSheetUploadFragment.this).setProgress(0);
            paths = new ArrayList<String>(selectedFiles);
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // The first update makes the progress area visible; nothing in this class hides it
            // again.
            progressLayout.setVisibility(View.VISIBLE);
            AnswerSheetUploadFragment.getProgressBar(AnswerSheetUploadFragment.this).setProgress(progress[0]);


            percentageView.setText("Uploading " + progress[0] + "%");
        }

        private class UploadProgressListener implements ProgressRequestBody.ProgressListener {

            @Override
            public void onProgress(long transferred) {
                // Example: 512 of 2048 bytes gives 0.25 × 100 = 25. Casting to float before
                // dividing keeps the fraction from truncating to 0.
                publishProgress((int) ((transferred / (float) contentLength) * 100));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
