package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import f.a.b.o_2;
import f.a.b.s;

public class SilentErrorListener implements o_2.a_2 {

    public SilentErrorListener(PushnotificationActivity activity) {
    }

    /**
     * Errors are ignored: no dialog is dismissed and nothing is shown.
     */
    @Override
    public void a(s apiError) {

    }
}
