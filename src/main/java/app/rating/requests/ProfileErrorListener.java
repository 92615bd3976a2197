package app.rating.requests;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.rating.AppConfig;

/**
 * Provides visual notification in case the request from the server was not
 * successful. Does not keep track of the cause of the failure.
 */
public class ProfileErrorListener implements Response.ErrorListener {
    public final ProfileFragment owner;
    public ProfileErrorListener(ProfileFragment outer) {
        this.owner = outer;
    }

    @Override
    public void onErrorResponse(VolleyError reason) {
        // Closes the shared progress dialog on any failure, whatever the reason.
        AppConfig.progressDialog.dismiss();
        Toast.makeText(owner.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }
}
