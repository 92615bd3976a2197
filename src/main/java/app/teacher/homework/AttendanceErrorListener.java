/*
 * On a failed attendance request, closes the shared progress dialog and shows a short toast
 * containing the Volley error text.
 */
package app.teacher.homework;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Verify_mark_attendance;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AttendanceErrorListener implements Response.ErrorListener {
    public final Verify_mark_attendance screen;

    public AttendanceErrorListener(Verify_mark_attendance activity) {
        screen = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed before the toast, so the dialog closes even if showing the toast throws.
        AppConfig.progressDialog.dismiss();
        try {
            Toast.makeText(screen.getApplicationContext(), "something wrong" + error, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }
}
