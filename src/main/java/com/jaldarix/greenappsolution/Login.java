/*
 * Signs a user in for the school saved in "before_login" and starts password resets. onCreate
 * shows that school's name and logo and the last username. The button validates both fields and
 * calls login, which posts the credentials with the subdomain; on a good reply it copies each
 * USER_KEYS entry of the "user" object into "Regiter_id" and opens dashboardFor(role) as a new
 * task. The forgot-password link runs askMobile, then requestOtp, which stores the reply's id in
 * pendingValue and opens ForgetPassword. Both requests show AppConfig's progress dialog and
 * dismiss it on reply or error, and every failure ends in a toast.
 */
package com.jaldarix.greenappsolution;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.Parent.ForgetPassword;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.admin.Admin_dashboard;
import com.squareup.picasso.Picasso;

import app.rating.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Login for the school chosen on Enter_Url_Page. On success the user's details are saved to the
 * "Regiter_id" preferences that every screen reads, and the dashboard of the user's role opens.
 */
public class Login extends AppCompatActivity {

    /** The account id the server sent for a password reset; ForgetPassword sends it with the OTP. */
    public static String pendingValue;

    /** The "Regiter_id" keys copied from the server's "user" object. */
    public static final String[] USER_KEYS = {"user_id", "userrole", "username", "empname", "school_name",
            "phone", "userphoto", "ses_id", "academic_session", "classname", "section_name", "class_idstu",
            "sections_idstu", "class_id", "sections_id", "roll_no", "scholar_id", "faculty_id_words",
            "faculty_row_id", "teachername", "class_teacher", "subject_name", "email", "dob", "gender"};

    public TextView schoolNameText, forgotPasswordText;
    public ImageView schoolLogo;
    public EditText usernameEditText, passwordEditText;
    public Button loginButton;
    /**
     * Read by both requests' getParams when Volley calls them at send time, not when the request
     * is built.
     */
    public String subdomain;

    /** The dashboard of a role: admin, teacher and principal have their own, every other role is a parent's. */
    public static Class<?> dashboardFor(String role) {
        // Case is ignored, so "Teacher" and "PRINCIPAL" both open Teacher_dashboard; role must not
        // be null, but login passes optString, which gives "" for a missing key, so a reply
        // without a role opens the parent dashboard.
        if (role.equalsIgnoreCase("admin")) {
            return Admin_dashboard.class;
        } else if (role.equalsIgnoreCase("teacher") || role.equalsIgnoreCase("principal")) {
            return Teacher_dashboard.class;
        }
        return Parent_dashboard.class;
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        try {
            // Portrait lock; a failure here is ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        schoolNameText = findViewById(R.id.login_school_name);
        schoolLogo = findViewById(R.id.login_school_logo);
        usernameEditText = findViewById(R.id.login_username);
        passwordEditText = findViewById(R.id.login_password);
        loginButton = findViewById(R.id.login_button);
        forgotPasswordText = findViewById(R.id.forgot_password);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/MontserratAlternates-Medium.otf");
        schoolNameText.setTypeface(type);
        loginButton.setTypeface(type);

        // The school saved by Enter_Url_Page.
        SharedPreferences beforeLogin = getSharedPreferences("before_login", MODE_PRIVATE);
        // "N/A" when Enter_Url_Page never saved a school; that text is then sent to the server and
        // stored as the session's subdomain.
        subdomain = beforeLogin.getString("subdomain", "N/A");
        schoolNameText.setText(beforeLogin.getString("school_name", ""));
        String logo = beforeLogin.getString("logo", "");
        // Loads the logo only when a file name was saved; the base is joined to it with nothing
        // between, so a base ending in "/logos/" and a logo "a.png" give ".../logos/a.png".
        if (!TextUtils.isEmpty(logo)) {
            Picasso.get().load(beforeLogin.getString("sch_logo_url", "") + logo).into(schoolLogo);
        }
        // Prefills the name from the last successful login, kept in its own "Login_details" file
        // apart from the session keys.
        usernameEditText.setText(getSharedPreferences("Login_details", MODE_PRIVATE).getString("username", ""));

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is checked and sent trimmed, but the password goes as typed, so
                // spaces around it count.
                if (TextUtils.isEmpty(usernameEditText.getText().toString().trim())) {
                    usernameEditText.requestFocus();
                    usernameEditText.setError("User Name Required");
                } else if (TextUtils.isEmpty(passwordEditText.getText().toString())) {
                    passwordEditText.requestFocus();
                    passwordEditText.setError("Password Required");
                } else {
                    login(usernameEditText.getText().toString().trim(), passwordEditText.getText().toString());
                }
            }
        });
        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askMobile();
            }
        });
    }

    public final void login(final String username, final String password) {
        AppConfig.showProgressDialog(Login.this);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.loginUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first, so neither an error reply nor a parse failure leaves
                        // the dialog showing.
                        AppConfig.progressDialog.dismiss();
                        Log.i("Response", response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // optBoolean reads a missing "error" as false, so such a reply goes on
                            // to "user"; a missing "user" object throws and ends in the generic
                            // toast.
                            if (jsonObj.optBoolean("error")) {
                                Toast.makeText(getApplicationContext(), jsonObj.optString("error_msg"), Toast.LENGTH_LONG).show();
                                return;
                            }
                            JSONObject user = jsonObj.getJSONObject("user");
                            SharedPreferences.Editor editor = getSharedPreferences("Regiter_id", MODE_PRIVATE).edit();
                            // optString writes "" for any key the user object lacks, so each login
                            // overwrites every listed key and no value from an earlier user
                            // survives.
                            for (String key : USER_KEYS) {
                                editor.putString(key, user.optString(key));
                            }
                            editor.putString("subdomain", subdomain);
                            // commit, unlike apply, stores the values before returning, so they
                            // are on disk before the dashboard starts.
                            editor.commit();
                            getSharedPreferences("Login_details", MODE_PRIVATE).edit().putString("username", username).commit();
                            // A static copy for the running process; the preference copy is the
                            // one that survives a restart.
                            AppConfig.subdomain = subdomain;

                            Intent intent = new Intent(Login.this, dashboardFor(user.optString("userrole")));
                            // NEW_TASK with CLEAR_TASK clears this task, so Back from the
                            // dashboard cannot return to Login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley sends network failures and non-success HTTP statuses here alike, with the
                // same toast as a bad reply.
                AppConfig.progressDialog.dismiss();
                Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls this when it sends the request and form-encodes the map as the POST
            // body.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                params.put("subdomain", subdomain);
                return params;
            }
        };
        // Volley delivers both callbacks on the main thread, so they may touch views and start
        // activities directly.
        AppController.getInstance().addToRequestQueue(request);
    }

    /** Asks for the registered mobile number that the reset code goes to. */
    public final void askMobile() {
        final EditText mobileEditText = new EditText(this);
        mobileEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enter Registered Mobile No.");
        builder.setView(mobileEditText);
        // Either button closes the dialog, so an empty number only shows a toast and the user must
        // tap the link again.
        builder.setPositiveButton("Send OTP", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String mobile = mobileEditText.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(Login.this, "Mobile No. Required", Toast.LENGTH_SHORT).show();
                } else {
                    requestOtp(mobile);
                }
            }
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Asks the server to send a reset code to the mobile number. The reply's "id" becomes
     * pendingValue and ForgetPassword opens for the code.
     */
    public final void requestOtp(final String mobile) {
        AppConfig.showProgressDialog(Login.this);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.forgotPasswordUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppConfig.progressDialog.dismiss();
                        Log.i("forget", response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            if (jsonObj.optBoolean("error")) {
                                Toast.makeText(getApplicationContext(), jsonObj.optString("error_msg"), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // optString gives "" when the reply has no "id", and ForgetPassword
                            // still opens; the static field keeps the value only while the process
                            // lives.
                            pendingValue = jsonObj.optString("id");
                            Intent intent = new Intent(Login.this, ForgetPassword.class);
                            intent.putExtra("USER_MOBILE", mobile);
                            // Login is not finished here, so Back from ForgetPassword returns to
                            // it.
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The server is told which column to match and the value to look for, here the
                // mobile number.
                params.put("val", mobile);
                params.put("col_name", "mobile");
                params.put("subdomain", subdomain);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
