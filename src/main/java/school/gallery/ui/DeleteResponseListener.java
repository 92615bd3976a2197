/*
 * Handles the server reply to a YouTube link delete request sent by DeleteYoutubeConfirmListener.
 * It closes the shared progress dialog, parses the reply as JSON and reads its error flag. When
 * the flag is false, it removes the link at the stored position from the adapter's list and
 * refreshes the list; otherwise it asks the user to try again. Both outcomes are shown as a toast
 * and as a snackbar on the view that started the delete.
 */
package school.gallery.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import app.rating.AppConfig;

import com.android.volley.Response;

public class DeleteResponseListener implements Response.Listener {
    public final YoutubeAdapter adapter;
    public final int position;
    public final View view;

    public DeleteResponseListener(YoutubeAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }


    @Override
    public void onResponse(Object result) {
        boolean success;
        Snackbar snackbar;


        String response = (String) result;
        try {
            // Progress is dismissed first. Any later exception, including malformed JSON, is
            // logged and reported to the user.
            AppConfig.progressDialog.dismiss();
            Log.i("Response", response);
            // optBoolean returns false when the error key is absent, so a reply without that key
            // counts as success; for example, a reply of {} removes the item.
            boolean error = (new JSONObject(response)).optBoolean("error");
            if (!error) {
                success = true;
            } else {
                success = false;
            }

            if (success) {
                // remove(Object) drops the first element equal to the item at that position.
                // notifyDataSetChanged then rebinds every row, so each row's listeners are rebuilt
                // with their new positions.
                adapter.youtubeLinks.remove(adapter.youtubeLinks.get(this.position));
                adapter.notifyDataSetChanged();
                Toast.makeText(adapter.context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                snackbar = Snackbar.make(this.view, "Deleted Successfully", Snackbar.LENGTH_LONG);
            } else {
                Toast.makeText(adapter.context, "Please Try Again", Toast.LENGTH_SHORT).show();
                snackbar = Snackbar.make(this.view, "Please Try Again", Snackbar.LENGTH_LONG);
            }

            snackbar.setAction("", null);
            snackbar.show();
        } catch (Exception e) {
            Log.e("Response", "Delete response handling failed", e);
            Toast.makeText(adapter.context, "Please Try Again", Toast.LENGTH_SHORT).show();
        }

    }
}
