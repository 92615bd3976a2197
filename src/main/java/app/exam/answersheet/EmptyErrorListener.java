package app.exam.answersheet;

import f.a.b.o_2;
import f.a.b.s;

/**
 * Ignores request errors, so a failed term load shows the user nothing.
 */
class EmptyErrorListener implements o_2.a_2 {
    EmptyErrorListener(ExamViewFragment examViewFragment) {

    }

    @Override
    public void a(s error) {

    }
}
