/*
 * Receives byte counts from a ProgressRequestBody during a file upload and passes them on to the
 * FileUploadTask as a whole-number percentage.
 */
package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.ProgressRequestBody;

public class DownloadProgressListener implements ProgressRequestBody.ProgressListener {

    public final PushnotificationActivity.FileUploadTask holder;

    public DownloadProgressListener(PushnotificationActivity.FileUploadTask task) {
        this.holder = task;
    }

    /**
     * Example: with uploadLength 2048 and num 512, the float division gives 0.25, which becomes
     * 25.
     */
    @Override
    public void onProgress(long num) {
        // bytes written so far as a percentage of the upload length
        PushnotificationActivity.FileUploadTask.reportProgress(holder,
                new Integer[]{(int) ((num / (float) holder.activity.uploadLength) * 100)});
    }
}
