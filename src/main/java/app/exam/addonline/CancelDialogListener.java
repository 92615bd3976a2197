/*
 * Closes a dialog through cancel(), which also runs the dialog's cancel listener if one is set;
 * the adapter argument is not kept.
 */
package app.exam.addonline;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
	public CancelDialogListener(OnlineExamFragment.ExamAdapter adapter) {
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

		dialogInterface.cancel();
	}
}
