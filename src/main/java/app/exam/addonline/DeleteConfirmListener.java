/*
 * Runs when the user confirms a deletion. It reads the exam id at the bound position, shows the
 * shared progress dialog and queues a POST to the delete URL. The reply goes to
 * DeleteResponseHandler, together with the row's position and view, and a failure goes to
 * LoadErrorListener.
 */
package app.exam.addonline;

import android.content.DialogInterface;
import android.view.View;

import com.jaldarix.greenappsolution.AppController;

import app.rating.AppConfig;
import com.android.volley.Request;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
	public final OnlineExamFragment.ExamAdapter adapter;
	public final int position;
	public final View itemView;
	public DeleteConfirmListener(OnlineExamFragment.ExamAdapter adapter, int position, View view) {
		this.adapter = adapter;
		this.position = position;
		itemView = view;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

		// position is the index captured when the row was bound; the id is looked up now, in the
		// adapter's current list.
		String id = adapter.exams.get(position).examId;
		AppConfig.showProgress(adapter.fragment.context);
		OnlineExamRequest strReq = new OnlineExamRequest(adapter, Request.Method.POST, AppConfig.deleteExamUrl, new
				DeleteResponseHandler(adapter,position,itemView), new LoadErrorListener(adapter),id);
		AppController.getInstance().addToRequestQueue(strReq);
		dialogInterface.cancel();
	}
}
