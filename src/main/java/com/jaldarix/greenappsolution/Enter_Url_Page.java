/*
 * First screen of the sign-in flow: the user types a school code, and verifySchool posts it to
 * AppConfig.verifySchoolUrl. A progress dialog stays up until the response or the error listener
 * closes it. On success the school details and URLs from the reply are saved to the "before_login"
 * preferences and the Login activity opens. An error flag in the reply shows the server's message,
 * and a failed request or unreadable body shows a generic toast. The request goes through the
 * shared queue in AppController.
 */
package com.jaldarix.greenappsolution;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.rating.AppConfig;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Enter_Url_Page extends AppCompatActivity {
    public TextView nameTextView;
    public EditText urlEditText;
    public Button verifyButton;
    /**
     * Filled from the server reply in onResponse; only the values written to preferences outlive
     * this activity.
     */
    public String branch, subdomainUrl, schLogoUrl, studentImgUrl, staffImgUrl, homeworkUrl, libBookUrl,
            elearning1, elearning2, mainWebsite, email, greenappWebsite, logo, address, schoolName, schoolCode, affiliationNo, schoolId, schoolCategory, schoolStatus, transportLink;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter__url__page);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception exception) {
            // ignore all
        }
        nameTextView = findViewById(R.id.enterpage_name);
        urlEditText = findViewById(R.id.enterurl);
        verifyButton = findViewById(R.id.verify_url);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/MontserratAlternates-Medium.otf");
        nameTextView.setTypeface(type);
        verifyButton.setTypeface(type);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code never reaches the network; the field is focused and flagged
                // instead.
                if (TextUtils.isEmpty(urlEditText.getText().toString())) {
                    urlEditText.requestFocus();
                    urlEditText.setError("School Code Required");
                } else {
                    verifySchool();
                }
            }
        });
    }

    /**
     * Must run on the main thread, since it shows a dialog and the listeners touch views; Volley
     * delivers both listeners there.
     */
    public final void verifySchool() {
        AppConfig.showProgressDialog(Enter_Url_Page.this);
        StringRequest jsonReq = new StringRequest(Request.Method.POST, AppConfig.verifySchoolUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        String response = (String) result;
                        // Dismissed before parsing so it closes even when the body is not valid
                        // JSON and the catch below handles the error.
                        AppConfig.progressDialog.dismiss();
                        try {
                            Log.i("Response", response);

                            JSONObject jsonObj = new JSONObject(response);
                            // optBoolean yields false when "error" is absent, so a reply without
                            // that key takes the success path.
                            boolean err = jsonObj.optBoolean("error");
                            // optString yields an empty string for a missing key, so absent URLs
                            // are saved as "" rather than failing.
                            subdomainUrl = jsonObj.optString("subdomain_url");
                            schLogoUrl = jsonObj.optString("sch_logo_url");
                            studentImgUrl = jsonObj.optString("student_img_url");
                            staffImgUrl = jsonObj.optString("staff_img_url");
                            homeworkUrl = jsonObj.optString("homework_url");
                            libBookUrl = jsonObj.optString("lib_book_url");
                            elearning1 = jsonObj.optString("elearning_1");
                            elearning2 = jsonObj.optString("elearning_2");
                            mainWebsite = jsonObj.optString("main_website");
                            greenappWebsite = jsonObj.optString("greenapp_website");
                            transportLink = jsonObj.optString("transport_link");
                            if (!err) {
                                // Throws if "user" is missing or not an object. The outer catch
                                // then shows a generic message.
                                JSONObject user = jsonObj.getJSONObject("user");
                                        branch = user.optString("branch");
                                        schoolName = user.optString("school_name");
                                        schoolId = user.optString("school_id");
                                        address = user.optString("address");
                                        email = user.optString("email");
                                        logo = user.optString("logo");
                                        affiliationNo = user.optString("affiliation_no");
                                        schoolCode = user.optString("school_code");
                                        schoolStatus = user.optString("school_status");
                                        schoolCategory = user.optString("school_category");
                                                // Stored in "before_login", which later screens read
                                                // by the same keys.
                                                SharedPreferences before_login = getApplicationContext().getSharedPreferences("before_login", MODE_PRIVATE);
                                        final SharedPreferences.Editor valuesToSharePref = before_login.edit();
                                        // All puts share one editor, so each commit writes every
                                        // change made so far; after the last commit all keys are
                                        // on disk.
                                        valuesToSharePref.putString("branch", branch).commit();
                                        valuesToSharePref.putString("school_name", schoolName).commit();
                                        valuesToSharePref.putString("logo", logo).commit();
                                        valuesToSharePref.putString("sch_logo_url", schLogoUrl).commit();
                                        valuesToSharePref.putString("student_img_url", studentImgUrl).commit();
                                        valuesToSharePref.putString("lib_book_url", libBookUrl).commit();
                                        valuesToSharePref.putString("staff_img_url", staffImgUrl).commit();
                                        valuesToSharePref.putString("homework_url", homeworkUrl).commit();
                                        // Taken from the text field, not from the reply, in the
                                        // same trimmed, upper-cased form that was posted, so " abc
                                        // " is saved as "ABC".
                                        valuesToSharePref.putString("subdomain", urlEditText.getText().toString().trim().toUpperCase()).commit();
                                        valuesToSharePref.putString("subdomain_url", subdomainUrl).commit();

                                        valuesToSharePref.putString("elearning_1", elearning1).commit();
                                        valuesToSharePref.putString("elearning_2", elearning2).commit();
                                        valuesToSharePref.putString("main_website", mainWebsite).commit();
                                        valuesToSharePref.putString("greenapp_website", greenappWebsite).commit();
                                        valuesToSharePref.putString("transport_link", transportLink).commit();

                                        // This activity is not finished, so Back from Login
                                        // returns to code entry.
                                        Intent i = new Intent(Enter_Url_Page.this, Login.class);
                                        startActivity(i);
                            } else if (err) {
                                // An absent "error_msg" gives an empty toast.
                                Toast.makeText(getApplicationContext(),
                                        jsonObj.optString("error_msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception exception) {
                            // Covers a body that is not JSON and a success reply without a "user"
                            // object; the values parsed before the failure stay in the fields but
                            // are not saved.
                            Toast.makeText(Enter_Url_Page.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and error status codes end here, and the dialog must close on
                // this path too or it would stay up.
                AppConfig.progressDialog.dismiss();
                 Toast.makeText(Enter_Url_Page.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The posted code is trimmed and upper-cased, as the saved subdomain is.
                params.put("subdomain", urlEditText.getText().toString().trim().toUpperCase());

                return params;
            }

        };
        // Sent asynchronously; this method returns at once and the listeners above finish the
        // work.
        AppController.getInstance().addToRequestQueue(jsonReq);
    }

}
