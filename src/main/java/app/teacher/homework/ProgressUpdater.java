/*
 * Same percentage reporting as ProgressReporter, but for the single homework upload task.
 */
package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Create_homework;

import app.rating.ProgressRequestBody;

public class ProgressUpdater implements ProgressRequestBody.ProgressListener {
    public final Create_homework.UploadHomeworkTask wrapper;

    public ProgressUpdater(Create_homework.UploadHomeworkTask task) {
        wrapper = task;
    }

    @Override
    public void onProgress(long progress) {

        // The percentage truncates toward zero, so 1999 of 2000 bytes reports 99, not 100.
        wrapper.reportProgress(new Integer[]{(int) ((float) progress / wrapper.createHomework.contentLength * 100.0F)});
    }
}
