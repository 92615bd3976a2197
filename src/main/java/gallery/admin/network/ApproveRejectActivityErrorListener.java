/*
 * Reports failures of a request sent from Approve_rejectadminActivity as a toast. The progress
 * dialog stored in AppConfig is dismissed at once. An instanceof chain, checked top to bottom,
 * then picks the message, and an unmatched type returns without one.
 */
package gallery.admin.network;

import android.widget.Toast;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;

public class ApproveRejectActivityErrorListener implements Response.ErrorListener {
    public final Approve_rejectadminActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        AppConfig.progressDialog.dismiss();
        Toast toast=null;
        // Order matters here: the first instanceof that matches decides the text, and later
        // branches are not consulted.
        if (error instanceof NetworkError) {
            toast = Toast.makeText(activity.getApplicationContext(),
                    "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof ServerError) {
            toast = Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT);
        } else if (error instanceof AuthFailureError) {
            toast = Toast.makeText(activity.getApplicationContext(),
                    "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof NoConnectionError) {
            toast = Toast.makeText(activity.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);

        } else if (error instanceof TimeoutError) {
            // Timeouts get their own wording, separate from the general connection message.
            toast = Toast.makeText(activity.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);

        } else {
            // Unmatched types return here, so the dialog closes silently.
            return;
        }
        toast.show();

    }

    public ApproveRejectActivityErrorListener(Approve_rejectadminActivity activity) {
        this.activity = activity;

    }
}
