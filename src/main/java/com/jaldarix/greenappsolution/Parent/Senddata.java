/*
 * Lets a parent file a query, complaint or feedback. The send button checks that subject, message
 * and a real category are present, then submitComplaint posts them with the stored student id and
 * subdomain to AppConfig.submitComplaintUrl. A response whose "error" flag is false opens
 * Checktick_parent and closes this form; any other outcome leaves the form open and shows a toast.
 * The back icon acts like the system back key, and the home icon restarts the task at
 * Parent_dashboard.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Senddata extends AppCompatActivity {
    public Spinner categorySpinner;
    public EditText messageInput,subjectInput;
     public Button sendButton;
    public ImageView homeButton,backButton;
    /**
     * Both values are read once from the "Regiter_id" preferences in onCreate and reused for every
     * submission; each defaults to "N/A".
     */
    public String studentId,subdomain;

    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView, because window features cannot be requested after
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getSupportActionBar().hide();
            setContentView(R.layout.activity_senddata);
            try {
                int org = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                setRequestedOrientation(org);
            } catch (Exception e){}

            RelativeLayout add=findViewById(R.id.add);
            SharedPreferences sharedpreferences = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
            studentId = sharedpreferences.getString("user_id",("N/A"));
            subdomain = sharedpreferences.getString("subdomain", ("N/A"));
            sendButton = (Button)findViewById(R.id.send);
            // The listener uses messageInput, subjectInput and categorySpinner, which are assigned
            // further down; this works because clicks are only delivered after onCreate has
            // returned.
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inputs are trimmed before the empty check, so a subject of only spaces
                    // counts as empty; the last test refuses the placeholder category.
                    if(messageInput.getText().toString().trim().equalsIgnoreCase("")||(subjectInput.getText().toString().trim().equalsIgnoreCase("")
                            ||categorySpinner.getSelectedItem().toString().trim().equalsIgnoreCase("Select Category"))) {
                        Toast.makeText(Senddata.this, "Please Complete the Information", Toast.LENGTH_SHORT).show();

                    }
                    else{
                        submitComplaint();
                    }
                    }

            });

            subjectInput=(EditText)findViewById(R.id.edittext);

            messageInput = (EditText)findViewById(R.id.editSub);
            backButton = (ImageView)findViewById(R.id.homeicon5);
            categorySpinner = (Spinner)findViewById(R.id.spinner1);
            // The first entry is a placeholder, so the spinner starts on it and a submission is
            // refused until one of the other three is picked.
            final String[] catagory = new String[]{"Select Category","Query", "Complain", "Feedback"};
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(Senddata.this,  android.R.layout.simple_spinner_dropdown_item,catagory);
            categorySpinner.setAdapter(categoryAdapter);
            categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    if(parentView.getItemAtPosition(position).equals("Select Category"))

                    {

                    }

                }

                public void onNothingSelected(AdapterView<?> parentView) {

                }

            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            homeButton= findViewById(R.id.homeicon6);

            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(),Parent_dashboard.class);
                    // NEW_TASK with CLEAR_TASK discards this task's activities, so back from the
                    // dashboard does not return to the form.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            });
        }

    /**
     * Sends the form as a POST with five form fields. The values are read inside getParams, which
     * Volley calls when it builds the request body, so they reflect the fields at that moment.
     */
    public void submitComplaint() {
        AppConfig.showProgress(Senddata.this);
        StringRequest jsonReq = new StringRequest(Request.Method.POST, AppConfig.submitComplaintUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        final String json = (String) response;
                        AppConfig.progressDialog.dismiss();
                        Log.i("Response1",""+json);

                        // Unparseable JSON leaves the form open with the dialog dismissed and
                        // shows a message.
                        try {
                            JSONObject jObj = new JSONObject(json);
                            // optBoolean gives false when "error" is missing, so a body without
                            // that key counts as success; both {"error":false} and {} open the
                            // confirmation screen.
                            boolean error = jObj.optBoolean("error");
                            if (!error) {
                                Intent intent = new Intent(Senddata.this, Checktick_parent.class);
                                startActivity(intent);
                                // Finishing removes the form from the back stack, so back from the
                                // confirmation screen does not return to a filled form.
                                finish();
                            }else {
                                Toast.makeText(Senddata.this, "UnSuccess", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(Senddata.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                // Network and server errors end here, and the form keeps its contents so it can be
                // sent again.
                Toast.makeText(Senddata.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("subdomain",subdomain);
                params.put("message", messageInput.getText().toString().trim());
                // Sends the selected label itself, for example "Feedback", not its position.
                params.put("type",categorySpinner.getSelectedItem().toString());
                params.put("subject",subjectInput.getText().toString().trim());
                params.put("student_id", studentId);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(jsonReq);

    }
}
