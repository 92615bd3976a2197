/*
 * Turns bytes written into a percentage of fragment.contentLength for SubmitExamTask: 512 of 2048
 * bytes gives 25.
 */
package app.exam.addonline;

import app.rating.ProgressRequestBody;

public class DownloadProgressListener implements ProgressRequestBody.ProgressListener {
	public final AddOnlineExamFragment.SubmitExamTask task;
	public DownloadProgressListener(AddOnlineExamFragment.SubmitExamTask task) {
		this .task = task;
	}

	@Override
	public void onProgress(long progress) {
		// A zero contentLength makes the float result NaN (for progress 0) or Infinity, which the
		// int cast turns into 0 or Integer.MAX_VALUE.
		task.reportProgress((int) ((float) progress / task.fragment.contentLength * 100.0F));
	}
}
