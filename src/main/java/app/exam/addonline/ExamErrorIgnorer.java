package app.exam.addonline;

import f.a.b.o_2;
import f.a.b.s;

/**
 * Ignores errors and does not touch the progress dialog.
 */
public class ExamErrorIgnorer implements o_2.a_2 {
    public ExamErrorIgnorer(AddOnlineExamFragment fragment) {
    }

    @Override
    public void a(s error) {

    }
}
