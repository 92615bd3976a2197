/*
 * Turns byte counts reported by a ProgressRequestBody into percentages published through the
 * activity's FileUploadTask.
 */
package f.e.a.k.c1.notice;

import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;

import app.rating.ProgressRequestBody;

public class NoticeDownloadProgressListener implements ProgressRequestBody.ProgressListener {
    public final NoticeteacherActivity.FileUploadTask task;

    public NoticeDownloadProgressListener(NoticeteacherActivity.FileUploadTask task) {
        this.task = task;
    }

    /**
     * Float division, then truncation: 512 of 2048 bytes gives 0.25 * 100 = 25, and 1000 of 3000
     * gives 33.33, cut to 33.
     */
    @Override
    public void onProgress(long progress) {
        // Publishes the sent bytes as a percentage of the content length
        task.publish(
                new Integer[]{(int) ((float) progress / task.getActivity().contentLength * 100.0F)});
    }
}
