package app.gallery.http;

import android.widget.Toast;

import app.school.main.CommonUtils;

import com.jaldarix.greenappsolution.Parent.ui.gallery.PhotoCategorywiseStudent;

import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Closes the progress dialog and shows a toast for the error types listed below.
 */
public class PhotoCategoryErrorListener implements o_2.a_2 {
    public final PhotoCategorywiseStudent activity;
    public PhotoCategoryErrorListener(PhotoCategorywiseStudent activity) {
        this.activity = activity;
    }
    @Override
    public void a(s error) {
        // Dismissed first so the dialog closes for every error, including types without a toast.
        CommonUtils.progressDialog.dismiss();
        // A type not listed here gets no toast; only the dialog closes.
        if (error instanceof j_2) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof q_2) {
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof f.a.b.a_2) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof l_2) {
            Toast.makeText(activity.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof r) {
            Toast.makeText(activity.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
