package app.exam.addonline;

import android.widget.Toast;

import app.rating.AppConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the exam delete request: closes the shared progress dialog and shows one
 * generic message.
 */
public class LoadErrorListener implements Response.ErrorListener {
    public final OnlineExamFragment.ExamAdapter adapter;

    public LoadErrorListener(OnlineExamFragment.ExamAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            AppConfig.progressDialog.dismiss();
            Toast.makeText(adapter.fragment.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
