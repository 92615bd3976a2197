/*
 * Ignores failures of the section request: nothing is kept and onErrorResponse is empty, so the
 * section spinner stays as it was.
 */
package app.exam.addonline;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SectionErrorListener implements Response.ErrorListener {
	public SectionErrorListener(AddOnlineExamFragment addOnlineExamFragment) {
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
