/*
 * Handles a successful send from SendMessageFragment. It hides the progress dialog shown before
 * sending, clears the input field, and confirms with a toast.
 */
package app.rating.requests;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import app.rating.AppConfig;

/** Response listener for SendMessageFragment
 *  Takes action based on responses from the server
 */
public class MessageResponseListener implements Response.Listener {
    public final SendMessageFragment fragment;

    public MessageResponseListener(SendMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object result) {
        // The response is expected to be a String and is cast directly.
        String response = (String) result;
        AppConfig.progressDialog.dismiss();
        Log.i("Response2", response);
        // Clearing the field prevents the same text from being sent again by accident.
        fragment.messageField.setText("");
        Toast.makeText(fragment.getActivity(), "Message Sent!!!", Toast.LENGTH_SHORT).show();
    }
}
