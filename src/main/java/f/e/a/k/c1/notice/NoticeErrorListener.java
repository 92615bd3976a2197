package f.e.a.k.c1.notice;

import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;

import f.a.b.o_2;
import f.a.b.s;

/**
 * Error handler with no effect. The activity argument is not stored.
 */
public class NoticeErrorListener implements o_2.a_2 {
    public NoticeErrorListener(NoticeteacherActivity activity) {
    }

    @Override
    public void a(s error) {

    }
}
