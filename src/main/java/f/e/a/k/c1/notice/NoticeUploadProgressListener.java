/*
 * Reports upload progress from a ProgressRequestBody to the activity's SectionUploadTask as a
 * whole-number percentage.
 */
package f.e.a.k.c1.notice;

import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;

import app.rating.ProgressRequestBody;

public class NoticeUploadProgressListener implements ProgressRequestBody.ProgressListener {
    public final NoticeteacherActivity.SectionUploadTask task;

    public NoticeUploadProgressListener(NoticeteacherActivity.SectionUploadTask task) {
        this.task=task;

    }

    /**
     * Example: 999 of 1000 bytes gives 0.999 * 100 = 99.9, which the int cast truncates to 99.
     */
    @Override
    public void onProgress(long bytes) {
        // Publishes the sent bytes as a percentage of the content length
        task.publish(
                new Integer[]{(int) ((float) bytes / task.getActivity().contentLength * 100.0F)});
    }
}
