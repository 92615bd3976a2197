/*
 * Converts upload byte counts into percentages of the activity's uploadLength and forwards them to
 * the wrapped upload task.
 */
package app.crop.callback;

import app.rating.ProgressRequestBody;

import com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.cropactivity.FinalcropActivity;

public class CropProgressAdapter implements ProgressRequestBody.ProgressListener {
    public final FinalcropActivity.UploadImageTask task;

    public CropProgressAdapter(FinalcropActivity.UploadImageTask task){
        this.task = task;
    }

    @Override
    public void onProgress(long progress) {

        // Float division keeps the fraction, so 512 of 2048 bytes gives 0.25 × 100 = 25.
        int percentage = (int) ((float) progress / this.task.activity.uploadLength  * 100);

        this.task.publishUploadProgress(percentage);

    }
}
