package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Create_homework;

/**
 * Every error is ignored. Nothing is shown to the user.
 */
public class EmptyErrorListener implements f.a.b.o_2.a_2 {
    public EmptyErrorListener(Create_homework homework) {
    }

    @Override
    public void a(f.a.b.s error) {

    }
}
