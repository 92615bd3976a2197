package app.teacher.reportcard.network;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcardstulist_teacher;

import app.rating.AppConfig;
import f.a.b.a_2;
import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Closes the progress dialog, then picks a short toast by error type.
 */
public class StudentListErrorListener implements f.a.b.o_2.a_2 {
    public final Reportcardstulist_teacher activity;

    public StudentListErrorListener(Reportcardstulist_teacher activity) {
        this.activity = activity;
    }

    @Override
    public void a(s error) {
        AppConfig.progressDialog.dismiss();
        // Branches are tested in this order. An error matching no branch only closes the dialog
        // and shows nothing.
        if (error instanceof j_2) {
            Toast.makeText(activity.getApplicationContext(),
                    "Cannot connect to Internet...Please check your connection!",
                    Toast.LENGTH_SHORT).show();
        } else if (error instanceof q_2) {
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        } else if (error instanceof a_2) {
            Toast.makeText(activity.getApplicationContext(),
                    "Cannot connect to Internet...Please check your connection!",
                    Toast.LENGTH_SHORT).show();
        } else if (error instanceof l_2) {
            Toast.makeText(activity.getApplicationContext(),
                    " Cannot connect to Internet...Please check your connection!",
                    Toast.LENGTH_SHORT).show();
        } else if (error instanceof r) {
            Toast.makeText(activity.getApplicationContext(),
                    "Connection TimeOut! Please check your internet connection.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
