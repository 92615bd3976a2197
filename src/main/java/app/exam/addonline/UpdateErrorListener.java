package app.exam.addonline;

import android.widget.Toast;

import app.rating.AppConfig;
import f.a.b.o_2.a_2;
import f.a.b.s;

public class UpdateErrorListener implements a_2 {
    public final UpdateExamFragment host;

    public UpdateErrorListener(UpdateExamFragment fragment) {
        host = fragment;
    }

    /**
     * Any request failure clears the shared progress dialog and shows one generic message. The
     * error itself is not inspected.
     */
    @Override
    public void a(s error) {
        try {
            AppConfig.progressDialog.dismiss();
            Toast.makeText(host.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
