/*
 * Turns upload progress into a percentage and passes it to the upload task.
 */
package app.ui.profile;

import app.rating.ProgressRequestBody;

public class UploadProgressListener implements ProgressRequestBody.ProgressListener {
    public final EditProfileFragment.UploadTask task;

    public UploadProgressListener(EditProfileFragment.UploadTask uploadTask) {
        this.task = uploadTask;
    }

    @Override
    public void onProgress(long progress) {
        // For example, 512 of 2048 bytes gives 0.25 times 100, which is 25. Float division keeps
        // the fraction before scaling.
        this.task.updateProgress((int) (((float) progress / this.task.getFragment().uploadContentLength) * 100.0f));
    }
}
