/*
 * Volley error callback that picks a short toast text by the error's concrete class. It checks
 * network, server, auth-failure, no-connection and timeout errors in that order. An error of any
 * other class shows nothing.
 */
package app.rating.requests;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import com.android.volley.Response;

import com.android.volley.VolleyError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;

public class NetworkErrorListener implements Response.ErrorListener {
    public final Parent_dashboard dashboard;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Branches are tested top to bottom and the first instanceof match wins. In Volley,
        // NoConnectionError extends NetworkError, so such errors get the text of this first
        // branch.
        if (volleyError instanceof NetworkError) {
            Toast.makeText(this.dashboard.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof ServerError) {
            Toast.makeText(this.dashboard.getApplicationContext(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof AuthFailureError) {
            // An authentication failure is reported with the same connectivity text as a network
            // error.
            Toast.makeText(this.dashboard.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof NoConnectionError) {
            Toast.makeText(this.dashboard.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof TimeoutError) {
            Toast.makeText(this.dashboard.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dashboard is kept only for its application context, which is used to show the toasts.
     */
    public NetworkErrorListener(Parent_dashboard fragment_profile) {
        this.dashboard = fragment_profile;
    }
}
