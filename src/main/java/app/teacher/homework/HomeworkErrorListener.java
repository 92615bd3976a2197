package app.teacher.homework;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import app.rating.AppConfig;

/**
 * Closes the shared progress dialog and shows a generic message.
 */
public class HomeworkErrorListener implements f.a.b.o_2.a_2 {
    public final Homework_teacher screen;

    public HomeworkErrorListener(Homework_teacher activity) {
        screen = activity;

    }

    @Override
    public void a(f.a.b.s error) {
        try {
            // If dismiss throws, the catch skips the toast as well.
            AppConfig.progressDialog.dismiss();
            Toast.makeText(screen.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
