package app.pushnotification.tasks;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import f.a.b.o_2;
import f.a.b.s;

public class QuietErrorListener implements o_2.a_2 {

    public QuietErrorListener(PushnotificationActivity activity) {
    }

    /**
     * Errors are ignored, and the progress dialog is left as it is.
     */
    @Override
    public void a(s apiError) {

    }
}
