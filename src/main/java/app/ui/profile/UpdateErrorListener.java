/*
 * Volley error handler for the profile update: it closes the loading dialog, then toasts a message
 * picked by the error's class, using the fragment's Activity as context.
 */
package app.ui.profile;

import android.widget.Toast;

import app.rating.AppConfig;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.AuthFailureError;

public class UpdateErrorListener implements Response.ErrorListener {
    /**
     * Kept only for getActivity() when showing toasts.
     */
    public final EditProfileFragment fragment;

    public UpdateErrorListener(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        // Dismissed before branching, so the dialog also closes for error types that get no toast,
        // and the sheet stays open for another try.
        AppConfig.progressDialog.dismiss();
        // NetworkError, AuthFailureError and NoConnectionError get the connectivity message, ServerError the server message and TimeoutError the timeout
        // message. Any other type shows nothing.
        if (!(apiError instanceof NetworkError)) {
            if (apiError instanceof ServerError) {
                // The branching is the same as in NoticeErrorListener; only this server-error text
                // differs.
                Toast.makeText(this.fragment.getActivity(), "Server Error... Please try again!!", Toast.LENGTH_SHORT).show();
            } else if (apiError instanceof AuthFailureError) {
                Toast.makeText(this.fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
            } else if (apiError instanceof NoConnectionError) {
                Toast.makeText(this.fragment.getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
            } else if (apiError instanceof TimeoutError) {
                Toast.makeText(this.fragment.getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }
    }
}
