/*
 * A Volley error listener for Reportcard_teacher requests that drops every failure: it neither
 * dismisses a progress dialog nor shows or logs anything.
 */
package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import com.android.volley.VolleyError;

import com.android.volley.Response;

public class EmptyTeacherErrorListener implements Response.ErrorListener {
    public EmptyTeacherErrorListener(Reportcard_teacher activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
