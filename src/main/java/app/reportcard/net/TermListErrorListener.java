/*
 * Handles a failed request from the Report_Student screen. It dismisses the shared progress
 * dialog, then shows a toast chosen by the first matching Volley error class, built with the
 * screen's context field. Here a ServerError asks the user to try reaching the server again.
 */
package app.reportcard.net;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Report_Student;

import app.rating.AppConfig;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class TermListErrorListener implements Response.ErrorListener {

    public final Report_Student reportStudent;

    public TermListErrorListener(Report_Student reportStudent) {
        this.reportStudent = reportStudent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppConfig.progressDialog.dismiss();

        // Branches are tested top to bottom, and an error class outside this list closes the
        // dialog with no message.
        if (error instanceof NetworkError) {
            Toast.makeText(this.reportStudent.context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(this.reportStudent.context, "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            // An authentication failure is reported with the same connection wording as a network
            // failure.
            Toast.makeText(this.reportStudent.context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof NoConnectionError) {
            Toast.makeText(this.reportStudent.context, " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError) {
            // A TimeoutError gets a message about the connection timing out.
            Toast.makeText(this.reportStudent.context, "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
