/*
 * Handles a tap on an exam row. If that exam's status is "available", in any letter case, it opens
 * the answer-sheet upload dialog for the exam. For any other status it shows an alert asking the
 * user to finish the exam first.
 */
package app.exam.answersheet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;

public class AnswerSheetClickListener implements View.OnClickListener {
    public final OnlineExamParentActivity.ExamAdapter adapter;
    public final int position;

    public AnswerSheetClickListener(OnlineExamParentActivity.ExamAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {

        // position is fixed when the listener is created, so it must still index the same exam in
        // adapter.exams when the row is tapped.
        if (adapter.exams.get(position).status.equalsIgnoreCase("available")) {
            // The fragment gets the exam id, the row position, the shared exams list and the
            // activity's adapter.
            AnswerSheetUploadFragment answerSheetUploadFragment = new AnswerSheetUploadFragment(adapter.exams.get(position).examId, position, adapter.exams, adapter.activity.examAdapter);
            answerSheetUploadFragment.show(adapter.activity.getSupportFragmentManager(), answerSheetUploadFragment.getTag());
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(adapter.activity.context).create();
            alertDialog.setTitle("Can't Upload Answer sheet");
            alertDialog.setMessage(
                    "Can't Upload Answer sheet now, please Complete Exam");

            // The only button just cancels the alert; nothing else happens.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "okay",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) { dialog.cancel(); }
                    });


            alertDialog.show();
        }

    }

}
