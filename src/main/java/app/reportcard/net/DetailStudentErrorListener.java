package app.reportcard.net;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcard_detailstudent;

import app.rating.AppConfig;
import f.a.b.a_2;
import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Error callback for the assessment list request. It closes the progress dialog and toasts through
 * the application context, chosen by the error's class.
 */
public class DetailStudentErrorListener implements o_2.a_2 {

    public final Reportcard_detailstudent detailStudent;

    public DetailStudentErrorListener(Reportcard_detailstudent reportcard_detailstudent) {
        this.detailStudent = reportcard_detailstudent;
    }

    @Override
    public void a(s error) {
        AppConfig.progressDialog.dismiss();

        // The checks run in order, and only the first matching class counts. A class not listed
        // only closes the dialog.
        if (error instanceof j_2) {
            Toast.makeText(this.detailStudent.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof q_2) {
            Toast.makeText(this.detailStudent.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        } else if (error instanceof a_2) {
            Toast.makeText(this.detailStudent.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof l_2) {
            Toast.makeText(this.detailStudent.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof r) {
            Toast.makeText(this.detailStudent.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
