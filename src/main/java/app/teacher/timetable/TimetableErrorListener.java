package app.teacher.timetable;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.timetable.Timetable_detailsteacher;

import app.rating.AppConfig;

import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Maps error types to toasts on the timetable screen. The dialog is dismissed for every type.
 */
public class TimetableErrorListener implements o_2.a_2 {

    public final Timetable_detailsteacher activity;

    public TimetableErrorListener(Timetable_detailsteacher activity) {
        this.activity = activity;
    }


    @Override
    public void a(s error) {


        AppConfig.progressDialog.dismiss();

        // The first matching branch wins. j_2, a_2 and l_2 share one message, q_2 shows the server
        // error text, and r shows the timeout text. Any other type only closes the dialog.
        if (error instanceof j_2) {

            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();


        } else if (error instanceof q_2) {
            Toast.makeText(activity.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();


        } else if (error instanceof f.a.b.a_2) {


            Toast.makeText(activity.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();

        } else if (error instanceof l_2) {

            Toast.makeText(activity.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();


        } else if (error instanceof r) {

            Toast.makeText(activity.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();

        }


    }


}
