/*
 * On a successful reply, closes the shared progress dialog and shows the raw response text to the
 * user in a long toast.
 */
package app.pushnotification.tasks;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import com.android.volley.Response;

public class ToastMessageListener implements Response.Listener {

    public final PushnotificationActivity activity;

    public ToastMessageListener(PushnotificationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        AppConfig.progressDialog.dismiss();
        // The body is shown as it arrives, with no parsing, so a JSON reply appears as raw JSON.
        Toast.makeText(activity.context, responseString, Toast.LENGTH_LONG).show();
    }


}
