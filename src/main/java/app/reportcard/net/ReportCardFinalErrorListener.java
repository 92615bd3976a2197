/*
 * Handles a failed final-marks request. It dismisses the shared progress dialog and then shows one
 * toast chosen by the first matching Volley error class. The toast uses the final-student screen's
 * application context.
 */
package app.reportcard.net;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcardfinal_student;

import app.rating.AppConfig;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class ReportCardFinalErrorListener implements Response.ErrorListener {

    public final Reportcardfinal_student finalStudent;

    public ReportCardFinalErrorListener(Reportcardfinal_student reportcardfinal_student) {
        this.finalStudent = reportcardfinal_student;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is closed before any class test, so it closes whichever branch is taken.
        AppConfig.progressDialog.dismiss();

        // The checks run in order, and only the first matching class counts. A class not listed
        // only closes the dialog.
        if (error instanceof NetworkError) {
            // A NetworkError tells the user to check their connection.
            Toast.makeText(this.finalStudent.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            // A ServerError asks the user to try again later, the only message here that points at
            // the server.
            Toast.makeText(this.finalStudent.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            // An authentication failure reuses the connection wording of the NetworkError branch.
            Toast.makeText(this.finalStudent.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof NoConnectionError) {
            // Same wording as the NetworkError branch apart from a leading space.
            Toast.makeText(this.finalStudent.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError) {
            // A TimeoutError reports the timeout and suggests checking the connection.
            Toast.makeText(this.finalStudent.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
