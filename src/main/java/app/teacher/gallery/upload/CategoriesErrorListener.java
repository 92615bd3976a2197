/*
 * Handles a failed category request for a PhotoUploadSheet. It first dismisses the shared progress
 * dialog in AppConfig. Then, if the fragment is still attached, it shows a short toast chosen by
 * the Volley error class. An error of any class not listed closes the dialog and shows no message.
 */
package app.teacher.gallery.upload;

import android.widget.Toast;

import app.rating.AppConfig;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.NetworkError;
import com.android.volley.AuthFailureError;

public class CategoriesErrorListener implements Response.ErrorListener {
    public final PhotoUploadSheet fragment;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed before the attachment check, so it closes even when the fragment
        // has been detached.
        AppConfig.dialog.dismiss();
        // getActivity returns null once the fragment is detached, and a toast needs a context, so
        // the method returns here without a message.
        if (fragment.getActivity() == null) {
            return;
        }
        // The checks run in this order, and only the first class that matches shows its message.
        if (volleyError instanceof NetworkError) {
            Toast.makeText(fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof ServerError) {
            Toast.makeText(fragment.getActivity(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof AuthFailureError) {
            Toast.makeText(fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof NoConnectionError) {
            Toast.makeText(fragment.getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof TimeoutError) {
            Toast.makeText(fragment.getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the fragment so that later errors can reach its activity as the toast context.
     */
    public CategoriesErrorListener(PhotoUploadSheet fragment2) {
        fragment = fragment2;
    }
}
