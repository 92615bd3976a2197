/*
 * Turns bytes written by ProgressRequestBody into a whole percentage of the task's totalSize and
 * publishes it; e.g. 250,000 of 1,000,000 bytes gives 25.
 */
package app.teacher.gallery.upload;

import app.rating.ProgressRequestBody;

public class UploadProgressListener implements ProgressRequestBody.ProgressListener {

        public final PhotoUploadSheet.UploadTask uploadTask;

        public UploadProgressListener(PhotoUploadSheet.UploadTask uploadTask) {
            this.uploadTask = uploadTask;
        }

        @Override
        public void onProgress(long progress) {

             uploadTask.reportProgress((int) ((progress / (float) uploadTask.sheet.totalSize) * 100));
        }
}
