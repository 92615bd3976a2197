/*
 * Turns the byte count reported by the upload body into a whole percentage of uploadTotalBytes:
 * 250000 of 1000000 gives 25. The result is published on the running UploadTask.
 */
package gallery.admin.network;

import app.rating.ProgressRequestBody;

public class UploadProgressListener implements ProgressRequestBody.ProgressListener {

    public final PhotoUploadFragment.UploadTask uploadTask;

    public UploadProgressListener(final PhotoUploadFragment.UploadTask task) {
        this.uploadTask = task;
    }

    @Override
    public void onProgress(final long progress) {
        uploadTask.publish(new Integer[]{(int) ((progress / (float) uploadTask.getFragment().uploadTotalBytes) * 100)});
    }
}
