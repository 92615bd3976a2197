/*
 * Turns upload byte progress for the all-sections upload task into a whole percentage passed to
 * reportProgress.
 */
package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Create_homework;

import app.rating.ProgressRequestBody;

public class ProgressReporter implements ProgressRequestBody.ProgressListener
{
    public final Create_homework.UploadAllSectionsTask wrapper;

    public ProgressReporter(Create_homework.UploadAllSectionsTask task){
        wrapper = task;
    }

    @Override
    public void onProgress(long progress) {
        // Float division then truncation: 512 of 2048 bytes gives 25.
        wrapper.reportProgress(new Integer[]{(int) ((float) progress / wrapper.createHomework.contentLength * 100.0F)});
    }
}
