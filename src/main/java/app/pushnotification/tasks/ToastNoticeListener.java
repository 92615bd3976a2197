package app.pushnotification.tasks;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import f.a.b.o_2;

public class ToastNoticeListener implements o_2.b_2 {

    public final PushnotificationActivity activity;

    public ToastNoticeListener(PushnotificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // The reply is shown as is in a long toast, after the progress dialog is closed.
        String responseString = (String) response;
        AppConfig.progressDialog.dismiss();
        Toast.makeText(activity.context, responseString, Toast.LENGTH_LONG).show();
    }


}
