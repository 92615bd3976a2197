package app.teacher.gallery.upload;

import android.widget.Toast;

import app.rating.AppConfig;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Closes the shared progress dialog and shows a short toast based on the error type.
 */
public class CategoriesErrorListener implements o_2.a_2 {
    public final PhotoUploadSheet fragment;

    @Override
    public void a(s volleyError) {
        // The dialog is dismissed first, so it closes for every error type. The first matching
        // check wins, and unmatched types show nothing.
        AppConfig.dialog.dismiss();
        if (fragment.g() == null) {
            return;
        }
        if (volleyError instanceof f.a.b.j_2) {
            Toast.makeText(fragment.g(), "Cannot connect to Internet...Please check your connection!", 0).show();
        } else if (volleyError instanceof q_2) {
            Toast.makeText(fragment.g(), "Server error! Please try again later.", 0).show();
        } else if (volleyError instanceof f.a.b.a_2) {
            Toast.makeText(fragment.g(), "Cannot connect to Internet...Please check your connection!", 0).show();
        } else if (volleyError instanceof l_2) {
            Toast.makeText(fragment.g(), " Cannot connect to Internet...Please check your connection!", 0).show();
        } else if (volleyError instanceof r) {
            Toast.makeText(fragment.g(), "Connection TimeOut! Please check your internet connection.", 0).show();
        }
    }

    public CategoriesErrorListener(PhotoUploadSheet fragment2) {
        fragment = fragment2;
    }
}
