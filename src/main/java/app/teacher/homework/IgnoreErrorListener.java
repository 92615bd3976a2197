package app.teacher.homework;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

/**
 * Load errors are ignored, with no message and no retry.
 */
public class IgnoreErrorListener implements f.a.b.o_2.a_2 {
    public IgnoreErrorListener(Homework_teacher.HomeworkAdapter homeworkAdapter){
    }

    @Override
    public void a(f.a.b.s error) {

    }
}
