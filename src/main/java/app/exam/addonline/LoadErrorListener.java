package app.exam.addonline;

import android.widget.Toast;

import app.rating.AppConfig;
import f.a.b.o_2.a_2;
import f.a.b.s;

/**
 * Error listener of the exam delete request: closes the shared progress dialog and shows one
 * generic message.
 */
public class LoadErrorListener implements a_2 {
    public final OnlineExamFragment.ExamAdapter adapter;

    public LoadErrorListener(OnlineExamFragment.ExamAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(s error) {
        try {
            AppConfig.progressDialog.dismiss();
            Toast.makeText(adapter.fragment.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
