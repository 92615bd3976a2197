package app.pushnotification.tasks;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;

import app.rating.AppConfig;
import f.a.b.a_2;
import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

public class ConnectionErrorListener implements o_2.a_2 {

    public final PushnotificationActivity activity;

    public ConnectionErrorListener(PushnotificationActivity activity) {
        this.activity= activity;
    }

    @Override
    public void a(s apiError) {
        // The dialog is closed for every error, including types that show no toast.
        AppConfig.progressDialog.dismiss();
        Toast error = null;
        // Each error type maps to one short toast, and the first matching type wins.
        if (apiError instanceof j_2) {
            error = Toast.makeText(activity.context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (apiError instanceof q_2) {
            error = Toast.makeText(activity.context, "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);
        } else if (apiError instanceof a_2) {
            error = Toast.makeText(activity.context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (apiError instanceof l_2) {
            error = Toast.makeText(activity.context, " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (apiError instanceof r) {
            error = Toast.makeText(activity.context, "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);
        } else {
            // Any other error type returns here, so error is never null when show() is reached.
            return;
        }
        error.show();
    }



}
