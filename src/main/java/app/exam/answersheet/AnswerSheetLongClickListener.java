/*
 * Long-press version of the row tap handler, with the same behaviour. An exam whose status is
 * "available" opens the answer-sheet upload dialog for that exam id and row. Any other status
 * shows an alert asking the user to complete the exam first.
 */
package app.exam.answersheet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;

public class AnswerSheetLongClickListener implements View.OnLongClickListener {
    public final OnlineExamParentActivity.ExamAdapter adapter;
    public final int position;

    public AnswerSheetLongClickListener(OnlineExamParentActivity.ExamAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public boolean onLongClick(View view) {

        // The comparison ignores case, so "Available" also passes. The position was captured at
        // construction and must still match the list.
        if (adapter.exams.get(position).status.equalsIgnoreCase("available")) {
            AnswerSheetUploadFragment answerSheetUploadFragment = new AnswerSheetUploadFragment(adapter.exams.get(position).examId, position, adapter.exams, adapter.activity.examAdapter);
            answerSheetUploadFragment.show(adapter.activity.getSupportFragmentManager(), answerSheetUploadFragment.getTag());
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(adapter.activity.context).create();
            alertDialog.setTitle("Can't Upload Answer sheet");
            alertDialog.setMessage(
                    "Can't Upload Answer sheet now, please Complete Exam");

            // The alert's single button only cancels it.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "okay",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) { dialog.cancel(); }
                    });


            alertDialog.show();
        }

        // Returning true consumes the long press, so the view does not also report an ordinary
        // click for it.
        return true;
    }

}
