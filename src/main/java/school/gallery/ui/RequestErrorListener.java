/*
 * Handles a failed Volley delete request by closing the shared progress dialog and telling the
 * user something went wrong.
 */
package school.gallery.ui;

import android.widget.Toast;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RequestErrorListener implements Response.ErrorListener {
    public final YoutubeAdapter adapter;

    public RequestErrorListener(YoutubeAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Any exception from dismissing the dialog or showing the toast is ignored.
            AppConfig.progressDialog.dismiss();
            Toast.makeText(this.adapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }

    }
}
