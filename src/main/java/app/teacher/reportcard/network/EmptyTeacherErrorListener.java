package app.teacher.reportcard.network;

import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import f.a.b.s;

/**
 * Drops every error; the activity argument is not kept.
 */
public class EmptyTeacherErrorListener implements f.a.b.o_2.a_2 {
    public EmptyTeacherErrorListener(Reportcard_teacher activity) {
    }

    @Override
    public void a(s error) {
    }
}
