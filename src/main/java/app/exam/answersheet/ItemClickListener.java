/*
 * Row tap handler that starts the exam at the position captured when the listener was created,
 * leaving all the work to the adapter's startExam.
 */
package app.exam.answersheet;

import android.view.View;

import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;

public class ItemClickListener implements View.OnClickListener {
    public final OnlineExamParentActivity.ExamAdapter adapter; public final int position;
    public ItemClickListener(OnlineExamParentActivity.ExamAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override public void onClick(View view) {
        adapter.startExam(position);
    }
}
