/*
 * Handles a failed Volley request for the teacher's photo-category screen by closing the shared
 * AppConfig progress dialog and choosing a toast message from the error's class. It is the error
 * half of the pair with CategoryResponseListener, and Volley delivers only one of the two per
 * request, so each must end the loading state on its own.
 */
package app.teacher.gallery.upload;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.PhotoCategorywiseTeacher;

import app.rating.AppConfig;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.NetworkError;
import com.android.volley.AuthFailureError;

/**
 * Shows a toast on PhotoCategorywiseTeacher for known error types. The dialog is always dismissed
 * first, and unlisted types show no message.
 */
public class CategoryErrorListener implements Response.ErrorListener {
    /**
     * Activity whose application context is used to show every toast.
     */
    public final PhotoCategorywiseTeacher teacher;

    public CategoryErrorListener(PhotoCategorywiseTeacher activity) {
        teacher = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // This relies on AppConfig.showProgressDialog having created the dialog before the request
        // was queued.
        AppConfig.progressDialog.dismiss();

        // The chain stops at the first instanceof match, so the order of these branches decides
        // which message a subclass of a listed error type gets.
        if (error instanceof NetworkError) {
            Toast.makeText(teacher.getApplicationContext(),"Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT).show();

        }
        else if (error instanceof ServerError) {
            Toast.makeText(teacher.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof AuthFailureError) {
            Toast.makeText(teacher.getApplicationContext(),"Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof NoConnectionError) {
            Toast.makeText(teacher.getApplicationContext()," Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof TimeoutError) {

            Toast.makeText(teacher.getApplicationContext(),"Connection TimeOut! Please check your internet connection.",Toast.LENGTH_SHORT).show();
        }
    }
}
