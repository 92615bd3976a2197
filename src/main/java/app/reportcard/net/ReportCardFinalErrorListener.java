package app.reportcard.net;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Reportcardfinal_student;

import app.rating.AppConfig;
import f.a.b.a_2;
import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Error callback for the final marks request. It closes the progress dialog and toasts through the
 * application context, chosen by the error's class.
 */
public class ReportCardFinalErrorListener implements o_2.a_2 {

    public final Reportcardfinal_student finalStudent;

    public ReportCardFinalErrorListener(Reportcardfinal_student reportcardfinal_student) {
        this.finalStudent = reportcardfinal_student;
    }

    @Override
    public void a(s error) {
        AppConfig.progressDialog.dismiss();

        // The checks run in order, and only the first matching class counts. A class not listed
        // only closes the dialog.
        if (error instanceof j_2) {
            Toast.makeText(this.finalStudent.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof q_2) {
            Toast.makeText(this.finalStudent.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        } else if (error instanceof a_2) {
            Toast.makeText(this.finalStudent.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof l_2) {
            Toast.makeText(this.finalStudent.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof r) {
            Toast.makeText(this.finalStudent.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
