/*
 * Swallows Volley errors: the fragment argument is not kept and onErrorResponse does nothing, so a
 * failed request gives no feedback.
 */
package app.exam.addonline;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ExamFragmentErrorListener implements Response.ErrorListener {
	public ExamFragmentErrorListener(AddOnlineExamFragment addOnlineExamFragment) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
