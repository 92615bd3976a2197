/*
 * Closes the shared progress dialog when a request succeeds, then shows the server's raw reply in
 * a long toast.
 */
package app.pushnotification.tasks;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import com.android.volley.Response;

public class ToastNoticeListener implements Response.Listener {

    public final PushnotificationActivity activity;

    public ToastNoticeListener(PushnotificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        AppConfig.progressDialog.dismiss();
        // No parsing is done, so a reply such as {"error":true} still appears to the user as plain
        // text.
        Toast.makeText(activity.context, responseString, Toast.LENGTH_LONG).show();
    }


}
