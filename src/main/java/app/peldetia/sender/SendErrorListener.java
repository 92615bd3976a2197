/*
 * Turns a failed send request into a short toast on the sending activity, after closing the shared
 * progress dialog. The error's type picks the message. A type not listed closes the dialog but
 * shows nothing.
 */
package app.peldetia.sender;

import android.widget.Toast;

import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;

import app.rating.AppConfig;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class SendErrorListener implements Response.ErrorListener {
    public final PeldetiaActivity activity;


    @Override
    public void onErrorResponse(final VolleyError error) {
        Toast toast;
        // Dismissing before the type checks closes the dialog on every error, including the ones
        // that end without a toast.
        AppConfig.dialog.dismiss();
        if (error instanceof NetworkError) {
                 toast = Toast.makeText(activity.activityContext, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof ServerError) {
             toast = Toast.makeText(activity.activityContext, "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);
        } else if (error instanceof AuthFailureError) {
             // Authentication failures get the same wording as network failures.
             toast = Toast.makeText(activity.activityContext, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof NoConnectionError) {
             toast = Toast.makeText(activity.activityContext, " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof TimeoutError) {

             toast = Toast.makeText(activity.activityContext, "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);
        } else {
            // The early return keeps toast assigned on every path that reaches show.
            return;
        }
        toast.show();
    }
    public SendErrorListener(PeldetiaActivity activity) {

        this.activity = activity;
    }
}
