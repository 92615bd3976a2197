package app.rating.requests;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.rating.AppConfig;

/** Error listener for SendMessageFragment
 *  Takes fragment as input so that it can perform actions
 *  "on it" using it's context
 */
public class SendErrorListener implements Response.ErrorListener {
    public final SendMessageFragment fragment;

    public SendErrorListener(SendMessageFragment owner) {
        this.fragment = owner;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The message text is left in place, so the user can resend after the error.
        AppConfig.progressDialog.dismiss();
        Toast.makeText(fragment.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }
}
