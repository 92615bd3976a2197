package app.pushnotification.tasks;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import f.a.b.o_2;

public class ToastMessageListener implements o_2.b_2 {

    public final PushnotificationActivity activity;

    public ToastMessageListener(PushnotificationActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Closes the progress dialog, then shows the raw reply body as a long toast without parsing
     * it.
     */
    @Override
    public void a(Object response) {
        String responseString = (String) response;
        AppConfig.progressDialog.dismiss();
        Toast.makeText(activity.context, responseString, Toast.LENGTH_LONG).show();
    }


}
