package app.reportcard.net;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.ui.reportcard.Report_Student;

import app.rating.AppConfig;
import f.a.b.a_2;
import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Error callback for the term list request. It closes the progress dialog and shows a short toast
 * chosen by the error's class.
 */
public class TermListErrorListener implements o_2.a_2 {

    public final Report_Student reportStudent;

    public TermListErrorListener(Report_Student reportStudent) {
        this.reportStudent = reportStudent;
    }

    @Override
    public void a(s error) {
        AppConfig.progressDialog.dismiss();

        // The checks run in order, so only the first matching class picks the message. Any other
        // class closes the dialog without a toast.
        if (error instanceof j_2) {
            Toast.makeText(this.reportStudent.context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof q_2) {
            Toast.makeText(this.reportStudent.context, "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof a_2) {
            Toast.makeText(this.reportStudent.context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof l_2) {
            Toast.makeText(this.reportStudent.context, " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (error instanceof r) {
            Toast.makeText(this.reportStudent.context, "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
