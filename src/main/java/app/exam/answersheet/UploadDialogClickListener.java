/*
 * Handles the OK button of the upload success dialog. It stops the parent activity's exam timer,
 * sets the uploaded exam's row to "na" and refreshes the list. It then sends a back press to the
 * host activity and closes both the dialog and the bottom sheet.
 */
package app.exam.answersheet;

import android.app.Activity;
import android.content.DialogInterface;

import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;

class UploadDialogClickListener implements DialogInterface.OnClickListener {
    private final AnswerSheetUploadFragment.UploadTask task;

    UploadDialogClickListener(AnswerSheetUploadFragment.UploadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // These steps share one try, so the first failure skips the rest of this block. A null
        // examItems from the one-argument constructor is one such failure; the back press still
        // runs.
        try {
            OnlineExamParentActivity.instance.examTimer.cancel();
            task.fragment.examItems.get(task.fragment.examPosition).status = "na";
            task.fragment.examCallback.notifyDataSetChanged();
        } catch (Exception e) {
        }

        // A separate try, so back navigation still runs after the exam update fails, and a failed
        // cast does not stop the dialogs from closing.
        try {
            ((Activity) task.fragment.context).onBackPressed();

        } catch (Exception e) {
        }

        dialog.cancel();

        // Closes the bottom sheet after the dialog itself has been cancelled.
        task.fragment.dismiss();


    }
}
