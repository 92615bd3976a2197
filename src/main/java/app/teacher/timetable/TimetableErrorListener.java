/*
 * Reports a failed timetable load on the teacher timetable screen. It always closes the shared
 * progress dialog first, then picks a toast text by the type of the Volley error. The toasts use
 * the activity's application context rather than the activity itself.
 */
package app.teacher.timetable;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.timetable.Timetable_detailsteacher;

import app.rating.AppConfig;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.AuthFailureError;

public class TimetableErrorListener implements Response.ErrorListener {

    /**
     * Held only to reach its application context for the toasts.
     */
    public final Timetable_detailsteacher activity;

    public TimetableErrorListener(Timetable_detailsteacher activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {


        // Dismissed before any branch, so the dialog closes even when no toast matches.
        AppConfig.progressDialog.dismiss();

        // The first matching branch wins. NetworkError, AuthFailureError and NoConnectionError share one message, ServerError shows the server
        // error text, and TimeoutError shows the timeout text. Any other type only closes the dialog.
        if (error instanceof NetworkError) {

            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();


        } else if (error instanceof ServerError) {
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();


        } else if (error instanceof AuthFailureError) {


            // AuthFailureError reuses the connection text rather than a message of its own.
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();

        } else if (error instanceof NoConnectionError) {

            Toast.makeText(activity.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();


        } else if (error instanceof TimeoutError) {

            Toast.makeText(activity.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();

        }


    }


}
