/*
 * Receives the edit request's reply as a String, closes the shared progress dialog, then parses
 * the JSON and branches on its "error" flag.
 */
package school.gallery.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import app.rating.AppConfig;

import com.android.volley.Response;

/**
 * Handles the server reply to a link edit. On success it closes the edit dialog and confirms to the
 * user; on failure the dialog stays open for another try.
 */
public class ModifyResponseListener implements Response.Listener {
    public final YoutubeAdapter adapter;
    public final View view;
    public final Dialog dialog;

    public ModifyResponseListener(YoutubeAdapter adapter, View view, Dialog dialog) {
        this.adapter = adapter;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object result) {
        // This cast sits outside the try, so a reply that is not a String throws from onResponse.
        String response = (String) result;
        try {
            // The progress dialog is dismissed first, so it closes even when parsing fails.
            AppConfig.progressDialog.dismiss();
            Log.i("Response", response);
            // optBoolean gives false for a missing key, so both {"error":false} and {} count as
            // success.
            boolean error = (new JSONObject(response)).optBoolean("error");
            if (!error) {
                dialog.dismiss();
                Toast.makeText(adapter.context, "Updated Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(adapter.context, "Please Try Again", Toast.LENGTH_SHORT).show();
                Snackbar.make(this.view, "Please Try Again", Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("Response", "Failed to handle response", e);
            Toast.makeText(adapter.context, "Please Try Again", Toast.LENGTH_SHORT).show();
        }
    }
}
