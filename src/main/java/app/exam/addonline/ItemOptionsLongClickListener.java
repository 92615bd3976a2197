/*
 * Shows a small dialog on a long press of an exam row, offering modify and delete. Modify opens
 * UpdateExamFragment prefilled from the exam at the bound position. Delete hands over to
 * ExamAdapter.confirmDelete, which asks again before anything is sent. The dialog is dismissed
 * after either choice.
 */
package app.exam.addonline;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.jaldarix.greenappsolution.R;

public class ItemOptionsLongClickListener implements View.OnLongClickListener {
	public final OnlineExamFragment.ExamAdapter adapter;
	public final int position;
	public ItemOptionsLongClickListener(OnlineExamFragment.ExamAdapter adapter, int position) {
		this .adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View view) {


		final Dialog dialog = new Dialog(adapter.fragment .context);
		dialog.setContentView(R.layout.longclickytui);

		Button modify =  dialog.findViewById(R.id.modify);
		Button delete =  dialog.findViewById(R.id.delete);

		modify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UpdateExamFragment updateExamFragment = new UpdateExamFragment(adapter.exams.get(position).examId,
						adapter.exams.get(position).examDate,adapter.exams.get(position).startTime,
						adapter.exams.get(position).endTime,adapter.exams.get(position).duration,adapter.exams.get(position).noOfQuestions,
						adapter.exams.get(position).maxMarks,adapter.exams.get(position).details);
				// Shown through the activity's support fragment manager, so fragment.getActivity()
				// must be non-null, meaning the fragment must still be attached.
				updateExamFragment.show(adapter.fragment .getActivity().getSupportFragmentManager(),
						updateExamFragment.getTag());
				dialog.dismiss();

			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				String id = adapter.exams.get(position).examId;
				adapter.confirmDelete(position, view);
				dialog.dismiss();
			}
		});

		dialog.show();

		// Returning true consumes the long press, so the row's click listener does not also fire.
		return true;
	}
}
