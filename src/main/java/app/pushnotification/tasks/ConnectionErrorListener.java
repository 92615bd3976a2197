/*
 * Turns a failed Volley request into a short toast for the user after closing the shared progress
 * dialog. The error type decides the message.
 */
package app.pushnotification.tasks;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class ConnectionErrorListener implements Response.ErrorListener {

    public final PushnotificationActivity activity;

    public ConnectionErrorListener(PushnotificationActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        // Runs before the type checks, so the dialog closes for every error type, including those
        // that show no toast.
        AppConfig.progressDialog.dismiss();
        Toast toast = null;
        // The checks run in this order, and the first match picks the message. Auth failures get
        // the same text as network failures. An error such as a ParseError matches none of them,
        // so it only closes the dialog and the user sees nothing.
        if (apiError instanceof NetworkError) {
            toast = Toast.makeText(activity.context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (apiError instanceof ServerError) {
            toast = Toast.makeText(activity.context, "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);
        } else if (apiError instanceof AuthFailureError) {
            toast = Toast.makeText(activity.context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (apiError instanceof NoConnectionError) {
            toast = Toast.makeText(activity.context, " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (apiError instanceof TimeoutError) {
            toast = Toast.makeText(activity.context, "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);
        } else {
            // Any other error type returns here, so toast is never null when show() is reached.
            return;
        }
        toast.show();
    }



}
