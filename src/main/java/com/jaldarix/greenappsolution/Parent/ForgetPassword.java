/*
 * Lets a user enter a one-time code, posts it to the forgot-password endpoint and, when the reply
 * reports no error, opens ChangePassword; a resend link asks the same endpoint for a new code for
 * a mobile number. Both requests are Volley POSTs added to the AppController queue. Each one shows
 * the shared AppConfig progress dialog before it is queued and dismisses it in whichever listener
 * fires. The mobile number comes from the "USER_MOBILE" intent extra, while the value sent with a
 * code is read from Login.pendingValue when the button is pressed. Each parsed verification reply
 * writes its "id" field into the static userId.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.rating.AppConfig;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Login;
import com.jaldarix.greenappsolution.R;
import com.jkb.vcedittext.VerificationCodeEditText;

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

public class ForgetPassword extends AppCompatActivity {

    public VerificationCodeEditText otpInput;
    public Button sendButton;
    public TextView resendText;
    /**
     * Written by every verification reply that parses as JSON, including error replies, before the
     * branch on "error"; optString leaves an empty string when the reply has no "id". Being
     * static, it stays readable after this activity finishes.
     */
    public static String userId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        try {
            // Any exception from the orientation lock is swallowed, so the screen still opens in
            // whatever orientation it has.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        Intent intent = getIntent();
        // Null when the starting intent carries no such extra. The resend listener captures this
        // value once, at creation.
        String mobile = intent.getStringExtra("USER_MOBILE");


        otpInput = findViewById(R.id.et_otp);
        sendButton = findViewById(R.id.bt_send);
        sendButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                boolean isOtp = true;

                // Only an empty field is rejected; no length or digit check is made before the
                // code is sent.
                if (otpInput.getText().toString().isEmpty()){
                    otpInput.requestFocus();
                    otpInput.setError("Enter OTP Code");
                    isOtp = false;
                }


                if(isOtp) {
                    // Login.pendingValue is read at click time, so it must be set before the user
                    // presses send.
                    verifyOtp(otpInput.getText().toString(), Login.pendingValue);

                }
            }
        });

        resendText = findViewById(R.id.tv_resend_otp);
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Val_checkMobile", "onClick:" + mobile);
                requestOtp(mobile);
            }
        });
    }


    /**
     * Posts the code with a value and col_name "id". The reply decides the outcome: no error opens
     * ChangePassword, an error clears the field and toasts the server message, and an unparseable
     * body toasts a generic message.
     */
    public final void verifyOtp(String otp, String value){
        AppConfig.showProgressDialog(ForgetPassword.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,  AppConfig.forgotPasswordUrl,
                // Creating response listener.
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        String response = (String) object;
                        // Hiding progress dialog after getting JSON response.
                        AppConfig.progressDialog.dismiss();
                        Log.i("checkotp", response);
                        // Parsing json object response to json object.
                        try {
                            Log.i("check", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // optBoolean gives false when "error" is missing or not a boolean, so
                            // a JSON reply without that key is taken as success.
                            boolean isError = jsonObject.optBoolean("error");
                            userId = jsonObject.optString("id");

                            if (!isError){
                                // finish() only marks this activity for removal, so startActivity
                                // still runs; pressing back on ChangePassword will not return
                                // here.
                                finish();
                                Intent changePass = new Intent(ForgetPassword.this, ChangePassword.class);
                                startActivity(changePass);
                            }else if (isError){
                                // The typed code is cleared so the next attempt starts from an
                                // empty field.
                                otpInput.getText().clear();
                                // getString throws when "error_msg" is missing. The catch below
                                // then shows a generic message instead.
                                Toast.makeText(ForgetPassword.this, jsonObject.getString("error_msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // Also reached when the body is not a JSON object at all, for example
                            // an HTML error page.
                            Toast.makeText(ForgetPassword.this, "Something went wrong. Please try again.", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                // Creating error listener.
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppConfig.progressDialog.dismiss();
                        String message = null;
                        // Each listed error type gets its own toast. Any type not listed shows
                        // nothing.
                        if (error instanceof NetworkError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                            Toast.makeText(getApplicationContext(), message,
                                    Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                            Toast.makeText(getApplicationContext(), message,
                                    Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NoConnectionError) {
                            message = " Cannot connect to Internet...Please check your connection!";
                            Toast.makeText(getApplicationContext(), message,
                                    Toast.LENGTH_SHORT).show();
                        } else if (error instanceof TimeoutError) {
                            message = "Connection TimeOut! Please check your internet connection.";
                            Toast.makeText(getApplicationContext(), message,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                //Defining Parameters
                Map<String, String> dataParams = new HashMap<>();
                dataParams.put("otp", otp);
                dataParams.put("val", value);
                // Both calls post to AppConfig.forgotPasswordUrl. They differ in the otp field and
                // in col_name, which is "id" here and "mobile" in requestOtp.
                dataParams.put("col_name", "id");
                return dataParams;
            }
        };

        // The request runs asynchronously, and its listeners run later on the main thread, which
        // is why they can touch views and toasts directly.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Static entry point that forwards to the instance method of the given activity.
     */
    public static void requestOtp(ForgetPassword forgetPassword, String mobile) {
        forgetPassword.requestOtp(mobile);
    }
    /**
     * Asks the endpoint for a new code for the given mobile number. On a successful reply it
     * dismisses the dialog and logs the body, and the screen stays as it is. Failures show the
     * same toasts as verifyOtp.
     */
    public final void requestOtp(String mobile){
        AppConfig.showProgressDialog(ForgetPassword.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,  AppConfig.forgotPasswordUrl,
                // Creating response listener.
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        String response = (String) object;
                        // Hiding progress dialog after getting JSON response.
                        AppConfig.progressDialog.dismiss();
                        Log.i("forget", response);
                        // Parsing json object response to json object.
                        try {
                            Log.i("forget", response);
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isError = jsonObject.optBoolean("error");
                        } catch (JSONException ignored) {
                        }
                    }
                },
                // Creating error listener.
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppConfig.progressDialog.dismiss();
                        String message = null;
                        if (error instanceof NetworkError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                            Toast.makeText(getApplicationContext(), message,
                                    Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ServerError) {
                            Toast.makeText(getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError) {
                            message = "Cannot connect to Internet...Please check your connection!";
                            Toast.makeText(getApplicationContext(), message,
                                    Toast.LENGTH_SHORT).show();
                        } else if (error instanceof NoConnectionError) {
                            message = " Cannot connect to Internet...Please check your connection!";
                            Toast.makeText(getApplicationContext(), message,
                                    Toast.LENGTH_SHORT).show();
                        } else if (error instanceof TimeoutError) {
                            message = "Connection TimeOut! Please check your internet connection.";
                            Toast.makeText(getApplicationContext(), message,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                //Defining Parameters
                Map<String, String> dataParams = new HashMap<>();
                // mobile is whatever the intent extra held, which may be null.
                dataParams.put("val", mobile);
                dataParams.put("col_name", "mobile");
                return dataParams;
            }
        };

        AppController.getInstance().addToRequestQueue(stringRequest);
    }
}
