/*
 * Handles the server's reply to one exam delete request. It closes the shared progress dialog,
 * parses the reply as JSON, and either removes the exam at the stored position from the adapter's
 * list or shows a retry message. The outcome is shown as both a toast and a snackbar.
 */
package app.exam.addonline;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import app.rating.AppConfig;

import com.android.volley.Response;

/**
 * Built per delete request; it keeps the adapter, the row position captured at that moment, and
 * the row view that anchors the snackbar.
 */
public class DeleteResponseHandler implements Response.Listener {
    public final OnlineExamFragment.ExamAdapter adapter;
    public final int position;
    public final View itemView;

    public DeleteResponseHandler(OnlineExamFragment.ExamAdapter adapter, int position, View itemView){
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onResponse(Object response) {
        String responseText = (String) response;
        try {
            // The dialog is closed before parsing, so it goes away even when the reply is
            // malformed.
            AppConfig.progressDialog.dismiss();
            Log.i("Response", responseText);

            JSONObject jsonObject = new JSONObject(responseText);
            // optBoolean gives false when "error" is missing or not a boolean, so such replies
            // take the success branch.
            boolean error = jsonObject.optBoolean("error");
            Snackbar snackbar;
            if (!error) {
                // Removes by value, so the first equal element goes; an out-of-range position
                // throws and is reported below.
                adapter.exams.remove(adapter.exams.get(position));
                adapter.notifyDataSetChanged();
                Toast.makeText(adapter.fragment.context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                snackbar = Snackbar.make(itemView, "Deleted Successfully", Snackbar.LENGTH_LONG);

            } else if (!error)
                return;
            else {
                Toast.makeText(adapter.fragment.context, "Please Try Again", Toast.LENGTH_SHORT).show();
                snackbar = Snackbar.make(itemView, "Please Try Again", Snackbar.LENGTH_LONG);
            }
            snackbar.setAction("", null);
            snackbar.show();
        }
        catch (Exception e){
            // parse and UI errors are logged and reported to the user
            Log.e("Response", "Delete response handling failed", e);
            // The list is redrawn on failure as well.
            adapter.notifyDataSetChanged();
            Toast.makeText(adapter.fragment.context, "Please Try Again", Toast.LENGTH_SHORT).show();
        }
    }
}
