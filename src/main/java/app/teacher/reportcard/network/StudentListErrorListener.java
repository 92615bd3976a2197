/*
 * Reports failed Reportcardstulist_teacher requests to the user. It closes the shared progress
 * dialog, then shows one toast chosen by the VolleyError subclass. Connection, authentication and
 * no-connection errors all show a connection hint, a server error asks for a later retry, and a
 * timeout names the timeout.
 */
package app.teacher.reportcard.network;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcardstulist_teacher;

import app.rating.AppConfig;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.Response;

public class StudentListErrorListener implements Response.ErrorListener {
    public final Reportcardstulist_teacher activity;

    public StudentListErrorListener(Reportcardstulist_teacher activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissing first means the dialog closes whatever kind of error arrives, including those
        // that match no branch below.
        AppConfig.progressDialog.dismiss();
        // Branches are tested in this order. An error matching no branch only closes the dialog
        // and shows nothing.
        if (error instanceof NetworkError) {
            Toast.makeText(activity.getApplicationContext(),
                    "Cannot connect to Internet...Please check your connection!",
                    Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            // Volley uses ServerError for a response carrying an error HTTP status, which is why
            // this branch blames the server instead of the connection.
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            Toast.makeText(activity.getApplicationContext(),
                    "Cannot connect to Internet...Please check your connection!",
                    Toast.LENGTH_SHORT).show();
        } else if (error instanceof NoConnectionError) {
            // This text has a leading space and otherwise matches the first branch's message.
            Toast.makeText(activity.getApplicationContext(),
                    " Cannot connect to Internet...Please check your connection!",
                    Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError) {
            Toast.makeText(activity.getApplicationContext(),
                    "Connection TimeOut! Please check your internet connection.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
