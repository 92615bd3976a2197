/*
 * Handles a successful reply send by casting the Volley result to a String, closing the shared
 * progress dialog, logging the body, and clearing the message field so the same text isn't sent
 * twice, then confirming with a toast.
 */
package app.teacher.message;

import android.util.Log;
import android.widget.Toast;

import app.rating.AppConfig;

import com.android.volley.Response;

public class MessageSentListener implements Response.Listener {

    public final TeacherReplyFragment fragment;

    public MessageSentListener(TeacherReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response_event) {

        String resultResponse = (String) response_event;
        AppConfig.progressDialog.dismiss();
        Log.i("Response2", resultResponse);

        fragment.messageField.setText("");
        Toast.makeText(fragment.getActivity(), "Message Sent!!!", Toast.LENGTH_SHORT).show();
    }

}
