package app.exam.addonline;

import f.a.b.o_2.a_2;
import f.a.b.s;

/**
 * Failures are dropped here. This listener neither dismisses the progress dialog nor tells the
 * user.
 */
public class IgnoreErrorListener implements a_2 {
    public IgnoreErrorListener(UpdateExamFragment fragment) {

    }

    @Override
    public void a(s error) {

    }
}
