/*
 * Receives byte counts from a ProgressRequestBody while text is uploaded and passes them on to the
 * TextUploadTask as a whole-number percentage.
 */
package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.ProgressRequestBody;

public class UploadProgressListener implements ProgressRequestBody.ProgressListener {

    public final PushnotificationActivity.TextUploadTask holder;

    public UploadProgressListener(PushnotificationActivity.TextUploadTask task) {
        this.holder = task;
    }

    /**
     * Example: with uploadLength 1000 and num 250, the float division gives 0.25, which is
     * reported as 25.
     */
    @Override
    public void onProgress(long num) {
        // bytes written so far as a percentage of the upload length
        PushnotificationActivity.TextUploadTask.reportProgress(holder,
                new Integer[]{(int) ((num / (float) holder.activity.uploadLength) * 100)});
    }
}
