/*
 * Lets the user set a new password and, on success, sends them to the login screen. onCreate wires
 * the reset button. Its handler checks that both inputs are 6 to 20 characters long and identical,
 * then calls changePassword with the trimmed new password and ForgetPassword.userId.
 * changePassword shows progress and queues a POST of password and id to
 * AppConfig.resetPasswordUrl. The reply's error flag decides between starting Login in a cleared
 * task and showing a failure toast, while Volley errors map to connection, server or timeout
 * messages.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Login;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkError;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;

public class ChangePassword extends AppCompatActivity {
    public Button resetButton;
    public EditText newPasswordInput, confirmPasswordInput;

    /**
     * Both parameters are final because the anonymous getParams reads them later, when Volley
     * builds the body.
     */
    public final void changePassword(final String new_password, final String userId) {
        AppConfig.showProgress(this);
        // Creating a String Request
        StringRequest strReq = new StringRequest(Request.Method.POST,
                AppConfig.resetPasswordUrl, new Response.Listener() {
            // Response Listener
            @Override
            public void onResponse(Object userResponse) {
                // response
                String response = (String) userResponse;
                // The dialog is dismissed before parsing, so a bad reply cannot leave it showing.
                AppConfig.progressDialog.dismiss();
                Log.i("change", response);
                try {
                    Log.i("changep", response);
                    JSONObject object = new JSONObject(response);
                    // optBoolean gives false for a missing "error" key, so such a reply counts as
                    // success.
                    boolean error = object.optBoolean("error");
                    if (!error) {
                        Intent intent = new Intent(ChangePassword.this,Login.class);
                        // NEW_TASK with CLEAR_TASK removes this activity and everything beneath
                        // it, so pressing back from Login does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Password could not be changed. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is treated the same as a failure reported by the
                    // server.
                    Toast.makeText(getApplicationContext(),
                            "Password could not be changed. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
// error
                AppConfig.progressDialog.dismiss();
                // The branches are checked in this order, and only the first match shows a toast.
                // A VolleyError of any other type only dismisses the dialog.
                if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(),
                            "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();

                } else if (error instanceof ServerError)
                {
                    Toast.makeText(getApplicationContext(),
                            "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(),
                            "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();

                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(getApplicationContext(),
                            " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();

                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(),
                            "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                // The keys password and id form the POST body. The id is whatever
                // ForgetPassword.userId held when the button was pressed.
                params.put("password", new_password);
                params.put("id", userId);
                return params;
            }

        };


        AppController.getInstance().addToRequestQueue(strReq);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        resetButton = (Button) findViewById(R.id.bt_reset);
        newPasswordInput = (EditText) findViewById(R.id.et_password);
        confirmPasswordInput = (EditText) findViewById(R.id.et_con_password);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isError ends up true only when both inputs pass every check, and only true lets
                // the request below go out.
                boolean isError = false;
                // EditText.length() counts the raw text, spaces included. For example, 5
                // characters fails here and so do 21, and both cases show the same message.
                if (newPasswordInput.length() > 20 || newPasswordInput.length() < 6) {
                    isError = false;
                    newPasswordInput.requestFocus();
                    newPasswordInput.setError("Password can't be empty");
                } else if (confirmPasswordInput.length() > 20 || confirmPasswordInput.length() < 6) {
                    confirmPasswordInput.requestFocus();
                    isError = false;
                    confirmPasswordInput.setError("Password can't be empty");
                } else {
                    isError = true;
                    // The two texts are compared untrimmed, while the value sent below is trimmed.
                    if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                        confirmPasswordInput.setError("Password MissMatch");
                        confirmPasswordInput.requestFocus();
                        isError = false;
                    }
                }
                if (isError) {
                    // The trimmed text is sent. For example, "secret12 " passes every check as 9
                    // characters and is posted as "secret12".
                    changePassword(newPasswordInput.getText().toString().trim(),ForgetPassword.userId);
                }

            }
        });
    }
}
