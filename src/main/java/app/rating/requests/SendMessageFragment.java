/*
 * Screen for sending a reply message. It loads the user id and subdomain from shared preferences
 * when the view is created, and the send button validates the text, shows the shared progress
 * dialog and queues a POST request. MessageResponseListener or SendErrorListener later dismisses
 * that dialog.
 */
package app.rating.requests;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.Reply;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;

// Fragment for sending a reply message
public class SendMessageFragment extends Fragment {

    /**
     * Public so the response listener can clear it after a successful send.
     */
    public EditText messageField;
    public Button sendButton;
    public String userId;
    public String subdomain;

    public SendMessageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.forgot_db, container, false);

        this.messageField = (EditText) v.findViewById(R.id.et_msg);
        this.sendButton = (Button) v.findViewById(R.id.bt_send);


        // Get user id and subdomain
        SharedPreferences prefs = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        // A missing stored value falls back to the literal "N/A", which is then sent as is.
        this.userId = prefs.getString("user_id", "N/A");
        this.subdomain = prefs.getString("subdomain", "N/A");
        // The listener captures this fragment, whose fields are read again when the request's
        // parameters are built.
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or whitespace-only field is rejected.
                if (messageField.getText().toString().trim().equalsIgnoreCase("")) {
                    // Nothing is queued here, so no progress dialog is left open.
                    Toast.makeText(getActivity(), "Field Cann't Blank", Toast.LENGTH_SHORT).show();
                } else {
                    // Some helpers for calling back to owner fragment
                    MessageResponseListener respl = new MessageResponseListener(SendMessageFragment.this);
                    SendErrorListener errl = new SendErrorListener(SendMessageFragment.this);

                    // Message
                    String message = messageField.getText().toString().trim();
                    // Both values are read from Reply's static fields at click time, not when the
                    // fragment is created.
                    String from = Reply.replyFrom;
                    String c_id = Reply.complainId;
                    // Shown before queuing, because both the response listener and the error
                    // listener dismiss it.
                    AppConfig.showProgressDialog(getActivity());

                    // Build the send-message request
                    final SendMessageRequest request = new SendMessageRequest(
                            SendMessageFragment.this, 1, AppConfig.messageUrl, respl, errl, message, from, c_id);

                    // Add request to queue
                    AppController.getInstance().addToRequestQueue(request);
                }
            }
        });
        // The returned view is the inflated forgot_db layout holding the message field and send
        // button.
        return v;
    }
}
