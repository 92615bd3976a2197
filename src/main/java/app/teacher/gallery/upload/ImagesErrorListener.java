package app.teacher.gallery.upload;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.Approve_images_teacher;

import app.rating.AppConfig;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Closes the shared progress dialog and maps each request error type to a short toast.
 */
public class ImagesErrorListener implements o_2.a_2 {
    public final Approve_images_teacher activity;

    @Override
    public void a(s volleyError) {
        // The dialog is dismissed first, so it closes for every error type, including those that
        // show no message.
        AppConfig.dialog.dismiss();
        // The checks run in order and the first match wins; any other type shows nothing. A
        // duration of 0 is Toast.LENGTH_SHORT.
        if (volleyError instanceof f.a.b.j_2) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", 0).show();
        } else if (volleyError instanceof q_2) {
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", 0).show();
        } else if (volleyError instanceof f.a.b.a_2) {
            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", 0).show();
        } else if (volleyError instanceof l_2) {
            Toast.makeText(activity.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", 0).show();
        } else if (volleyError instanceof r) {
            Toast.makeText(activity.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", 0).show();
        }
    }

    public ImagesErrorListener(Approve_images_teacher approve_images_teacher) {
        activity = approve_images_teacher;
    }
}
