package app.exam.addonline;

import f.a.b.o_2;
import f.a.b.s;

/**
 * Error handler with no effect. The bottom sheet argument is not stored.
 */
public class ClassErrorIgnorer implements o_2.a_2 {
    public ClassErrorIgnorer(ExamTeachBottomSheet examTeachBottomSheet) {
    }

    @Override
    public void a(s error) {
    }
}
