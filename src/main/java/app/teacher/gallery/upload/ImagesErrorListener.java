/*
 * Handles a failed image-list request for the Approve_images_teacher screen. It dismisses the
 * shared progress dialog in AppConfig and shows a short toast whose text depends on the Volley
 * error class. The checks run in order, and only the first match shows a message. The toasts use
 * the application context, so unlike the category listener this one has no attachment check.
 */
package app.teacher.gallery.upload;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.Approve_images_teacher;

import app.rating.AppConfig;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.NetworkError;
import com.android.volley.AuthFailureError;

public class ImagesErrorListener implements Response.ErrorListener {
    public final Approve_images_teacher activity;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed first, so it closes for every error, including classes that have
        // no message.
        AppConfig.dialog.dismiss();
        if (volleyError instanceof NetworkError) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof ServerError) {
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof AuthFailureError) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof NoConnectionError) {
            Toast.makeText(activity.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof TimeoutError) {
            Toast.makeText(activity.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the screen only to reach its application context for the toasts.
     */
    public ImagesErrorListener(Approve_images_teacher approve_images_teacher) {
        activity = approve_images_teacher;
    }
}
