/*
 * Receives request failures and does nothing with them; the fragment given to the constructor is
 * dropped.
 */
package app.exam.addonline;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ExamErrorIgnorer implements Response.ErrorListener {
    public ExamErrorIgnorer(AddOnlineExamFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
