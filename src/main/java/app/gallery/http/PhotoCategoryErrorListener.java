/*
 * Handles a failed request for a category's photos: it closes the shared progress dialog and shows
 * a toast for recognised Volley error types, using the activity's application context.
 */
package app.gallery.http;

import android.widget.Toast;

import app.school.main.CommonUtils;

import com.jaldarix.greenappsolution.Parent.ui.gallery.PhotoCategorywiseStudent;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.AuthFailureError;

public class PhotoCategoryErrorListener implements Response.ErrorListener {
    /**
     * Kept only to obtain an application context, which outlives the activity and can still show a
     * toast while it is finishing.
     */
    public final PhotoCategorywiseStudent activity;
    public PhotoCategoryErrorListener(PhotoCategorywiseStudent activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // Dereferenced without a null check, so CommonUtils.progressDialog must exist before this
        // listener can run.
        CommonUtils.progressDialog.dismiss();
        // A type not listed here gets no toast; only the dialog closes.
        if (error instanceof NetworkError) {
            // The first instanceof match wins; a class extending one tested earlier receives the
            // earlier message.
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof ServerError) {
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof AuthFailureError) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof NoConnectionError) {
            Toast.makeText(activity.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof TimeoutError) {
            Toast.makeText(activity.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
