/*
 * Shows a text box and send button for a teacher's reply and posts the typed message to the
 * server. onCreateView inflates the layout, reads the user id and subdomain from stored
 * preferences, and wires the button. On click, a non-blank message is sent through
 * SendMessageRequest, which reads this fragment's subdomain and userId. MessageSentListener and
 * MessageErrorListener then close the progress dialog and report the outcome.
 */
package app.teacher.message;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.ui.support.Reply_teacher;

public class TeacherReplyFragment extends Fragment {

    public String subdomain, userId;

    public EditText messageField;
    public Button sendButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View itemView = inflater.inflate(R.layout.forgot_dbteacher, container, false);

        messageField = itemView.findViewById(R.id.et_msg);
        sendButton = itemView.findViewById(R.id.bt_send);

        // Missing keys fall back to "N/A", so the request can carry that literal text instead of
        // failing here.
        SharedPreferences prefs = getActivity().getSharedPreferences("Regiter_id", 0);
        userId = prefs.getString("user_id", "N/A");
        subdomain = prefs.getString("subdomain", "N/A");

        sendButton.setOnClickListener(button -> {

            // Whitespace-only input counts as blank: "   " trims to "" and only raises the toast,
            // so nothing is sent.
            if (messageField.getText().toString().trim().equalsIgnoreCase("")) Toast
                    .makeText(getActivity(), "Field Cann't Blank", Toast.LENGTH_SHORT)
                    .show();
            else {

                String message = this.messageField.getText().toString().trim();
                // Sender and class id come from static fields on Reply_teacher, so they hold
                // whatever that screen last stored.
                String from = Reply_teacher.lastReplyFrom;
                String classId = Reply_teacher.complainId;

                AppConfig.showProgressDialog(getActivity());
                // Method 1 is Volley's POST, so getParams supplies the form body.
                SendMessageRequest requestReservePickup = new SendMessageRequest(this,
                        1,
                        AppConfig.sendMessageUrl,
                        new MessageSentListener(this),
                        new MessageErrorListener(this),
                        message,
                        from,
                        classId
                );

                AppController.getInstance().addToRequestQueue(requestReservePickup);
            }

        });

        return itemView;
    }
}
