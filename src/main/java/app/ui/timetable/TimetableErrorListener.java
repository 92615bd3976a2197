/*
 * Reports a failed timetable request to the user of a Timetable_details screen. It first closes
 * the shared progress dialog from CommonUtils, then chooses a short toast text from the
 * VolleyError subclass, taking the application context from the held activity for the toast.
 */
package app.ui.timetable;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldarix.greenappsolution.Parent.ui.timetable.Timetable_details;

import app.CommonUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

public class TimetableErrorListener implements Response.ErrorListener {
    /**
     * Kept so each toast can draw a context from the screen that issued the request.
     */
    public final Timetable_details activity;

    public TimetableErrorListener(Timetable_details activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissal happens before any type check, so an error type with no matching branch still
        // clears the spinner.
        CommonUtils.progressDialog.dismiss();
        // The first matching instanceof branch decides the message. Unlisted types show nothing.
        if (error instanceof NetworkError) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof NoConnectionError) {
            Toast.makeText(activity.getApplicationContext()," Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError) {
            Toast.makeText(activity.getApplicationContext(),"Connection TimeOut! Please check your internet connection.",Toast.LENGTH_SHORT).show();
        }
    }
}
