package app.exam.addonline;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error handler with no effect. The bottom sheet argument is not stored.
 */
public class ClassErrorIgnorer implements Response.ErrorListener {
    public ClassErrorIgnorer(ExamTeachBottomSheet examTeachBottomSheet) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
