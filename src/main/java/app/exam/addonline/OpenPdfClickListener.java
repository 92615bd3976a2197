/*
 * Opens an exam's attachment on a row tap by passing the row's pdfPath and attachmentName to
 * ExamAdapter.openPdf; position is fixed when the row is bound.
 */
package app.exam.addonline;

import android.view.View;

public class OpenPdfClickListener implements View.OnClickListener {

	public final  OnlineExamFragment.ExamAdapter adapter;
	public final int position;
	public OpenPdfClickListener(OnlineExamFragment.ExamAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View view) {

		adapter.openPdf(position, adapter.exams.get(position).pdfPath,adapter.exams.get(position).attachmentName);
	}
}
