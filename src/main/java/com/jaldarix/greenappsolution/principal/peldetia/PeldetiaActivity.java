/*
 * Screen for sending a free-text SMS to phone numbers typed as a comma-separated list. The send
 * button checks that both fields hold text, splits and trims the numbers into phoneNumbers, and
 * opens a progress dialog. It then queues a POST request whose success and error listeners are
 * both handed this activity. The back icon returns with a custom slide animation.
 */
package com.jaldarix.greenappsolution.principal.peldetia;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.rating.principal.sms.SendSmsRequest;
import app.rating.principal.sms.SmsErrorListener;
import app.rating.principal.sms.SmsResponseListener;

import java.util.ArrayList;

public class PeldetiaActivity extends AppCompatActivity {

    public ImageView backIcon;
    public Button sendButton;
    public EditText messageEditText,phoneEditText;
    public Context activityContext;
    /**
     * Cleared and refilled on every send, so it only ever holds the numbers from the latest
     * attempt.
     */
    public ArrayList<String> phoneNumbers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peldetia);

        /// initialize variable everything

        activityContext = this;
        backIcon = findViewById(R.id.back_icon);
        sendButton = findViewById(R.id.send);
        messageEditText = findViewById(R.id.message_et);
        phoneEditText = findViewById(R.id.phone_et);

        /// onClick listener

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // Runs after onBackPressed, so the slide animation applies to leaving this screen.
                overridePendingTransition(R.anim.slide_in,R.anim.side_out);
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must hold text; whitespace alone, or only commas in the phone field,
                // does not pass this check.
                if(TextUtils.isEmpty(phoneEditText.getText().toString().replace(",", "").trim()) || TextUtils.isEmpty(messageEditText.getText().toString().trim())){
                    // Nothing is sent and no dialog opens while either field is empty.
                    Toast.makeText(activityContext,"Field cann't be empty",Toast.LENGTH_SHORT).show();
                }else {
                    // Opened before the request is queued; this code does not dismiss it.
                    AppConfig.showProgressDialog(activityContext);
                    phoneNumbers.clear();
                    // The message is sent trimmed of leading and trailing whitespace.
                    String msg = messageEditText.getText().toString().trim();
                    // Split on commas, then each part is trimmed: " 98, 97 ,96" gives "98", "97",
                    // "96"; a trailing comma adds nothing, and empty entries such as from ",," in
                    // the middle are skipped.
                    String phoneNumber[] = phoneEditText.getText().toString().trim().split(",");
                    for(int i=0;i<phoneNumber.length;i++){
                        if(!phoneNumber[i].trim().isEmpty()){
                            phoneNumbers.add(phoneNumber[i].trim());
                        }
                    }
                    // The request and both listeners receive this activity; the message goes in as
                    // an argument, while the parsed numbers stay in the public phoneNumbers field.
                    SendSmsRequest sendSmsRequest =new SendSmsRequest(PeldetiaActivity.this, Request.Method.POST, AppConfig.POST_ANY_SMS, new SmsResponseListener(PeldetiaActivity.this), new SmsErrorListener(PeldetiaActivity.this),msg);
                    // Queued on the app-wide Volley queue, so the send happens off the UI thread.
                    AppController.getInstance().addToRequestQueue(sendSmsRequest);
                }
            }
        });
    }
}
