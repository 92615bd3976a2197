package app.homework.teacher;

import android.widget.Toast;

import com.jaldarix.greenappsolution.principal.homework.TeacherlistActivity;

import f.a.b.o_2;
import f.a.b.s;
import app.rating.AppConfig;

public class TeacherListErrorListener implements o_2.a_2 {
    public final TeacherlistActivity activity;

    public TeacherListErrorListener(TeacherlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(s error) {
        // Every request failure closes the shared loading dialog and shows one generic message.
        // The error's details are not shown.
        AppConfig.loadingDialog.dismiss();
        Toast.makeText(activity.context, "Something went wrong", Toast.LENGTH_SHORT).show();

    }
}
