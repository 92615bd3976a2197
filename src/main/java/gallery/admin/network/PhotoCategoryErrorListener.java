package gallery.admin.network;

import android.widget.Toast;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotoCategorywiseAdmin;

public class PhotoCategoryErrorListener implements f.a.b.o_2.a_2 {
    public final PhotoCategorywiseAdmin activity;

    @Override
    public void a(f.a.b.s error) {
        // Dismissed before any branch, so the dialog closes even for error types that show no
        // toast.
        AppConfig.progressDialog.dismiss();
        Toast toast=null;
        if (error instanceof f.a.b.j_2) {
            toast = Toast.makeText(activity.getApplicationContext(),
                    "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof f.a.b.q_2) {
            toast = Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT);
        } else if (error instanceof f.a.b.a_2) {
            toast = Toast.makeText(activity.getApplicationContext(),
                    "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof f.a.b.l_2) {
            toast = Toast.makeText(activity.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);

        } else if (error instanceof f.a.b.r) {
            toast = Toast.makeText(activity.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);

        } else {
            // Error types not listed above also end here, so toast is never null when show() runs.
            return;
        }
        toast.show();

    }

    public PhotoCategoryErrorListener(PhotoCategorywiseAdmin activity) {
        this.activity = activity;

    }
}
