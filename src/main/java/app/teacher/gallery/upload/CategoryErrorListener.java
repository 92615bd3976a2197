package app.teacher.gallery.upload;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.PhotoCategorywiseTeacher;

import app.rating.AppConfig;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Shows a toast on PhotoCategorywiseTeacher for known error types. The dialog is always dismissed
 * first, and unlisted types show no message.
 */
public class CategoryErrorListener implements o_2.a_2 {
    public final PhotoCategorywiseTeacher teacher;

    public CategoryErrorListener(PhotoCategorywiseTeacher activity) {
        teacher = activity;
    }

    @Override
    public void a(s error) {

        AppConfig.progressDialog.dismiss();

        if (error instanceof f.a.b.j_2) {
            Toast.makeText(teacher.getApplicationContext(),"Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT).show();

        }
        else if (error instanceof q_2) {
            Toast.makeText(teacher.getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof f.a.b.a_2) {
            Toast.makeText(teacher.getApplicationContext(),"Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof l_2) {
            Toast.makeText(teacher.getApplicationContext()," Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT).show();
        }
        else if (error instanceof r) {

            Toast.makeText(teacher.getApplicationContext(),"Connection TimeOut! Please check your internet connection.",Toast.LENGTH_SHORT).show();
        }
    }
}
