package f.e.a.k.c1.notice;

import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;

import f.a.b.o_2;
import f.a.b.s;

/**
 * Error handler with no effect. The activity passed in is ignored.
 */
public class NoticeEmptyErrorListener implements o_2.a_2 {
    public NoticeEmptyErrorListener(NoticeteacherActivity activity) {
    }

    @Override
    public void a(s error) {

    }
}
