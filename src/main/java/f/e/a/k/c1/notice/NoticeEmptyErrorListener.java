/*
 * Receives request failures for NoticeteacherActivity and takes no action; the constructor
 * argument is not stored.
 */
package f.e.a.k.c1.notice;

import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NoticeEmptyErrorListener implements Response.ErrorListener {
    public NoticeEmptyErrorListener(NoticeteacherActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
