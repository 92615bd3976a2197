/*
 * Shows the syllabus topics for the student's class and section. onCreate reads the class and
 * section ids from the "Regiter_id" preferences, wires both header icons to go back and sets up a
 * one-column list. Because the item list starts empty, it then calls loadSyllabus. That method
 * posts the class, the section and the shared subdomain to the syllabus URL through the app-wide
 * request queue. The success handler parses the reply into SyllabusItem objects and shows them,
 * and an empty, error-flagged or unreadable reply shows the no-record text instead. Both handlers
 * dismiss the progress dialog shown before the request.
 */
package com.jaldarix.greenappsolution.Parent.ui.syllabus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.school.core.CommonUtils;
import app.school.adapters.ExamScheduleAdapter;
import app.model.SyllabusItem;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.NetworkError;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;

public class SyllabusActivity extends AppCompatActivity {

    public Context context;
    public RecyclerView examScheduleList;
   /**
    * Filled only by loadSyllabus, which appends without clearing, so a second load would add the
    * new topics after the old ones.
    */
   public ArrayList<SyllabusItem> syllabusItems = new ArrayList<>();
    public String sectionId, classId;
    public ExamScheduleAdapter syllabusAdapter;
    public TextView noRecordText;
    public ImageView homeIcon1;
    public ImageView homeIcon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_syllabus);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        context = this;

        noRecordText = findViewById(R.id.norecordfound);
        examScheduleList = findViewById(R.id.examschedule_student);
        SharedPreferences sp = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        sp.getString("user_id", "N/A");
        sp.getString("subdomain", "N/A");
        // Both ids default to "N/A" when they were not stored, and that text is then sent as the
        // request parameter.
        classId = sp.getString("class_id", "N/A");
        sectionId = sp.getString("sections_id", "N/A");

        homeIcon1 = findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(SyllabusActivity.this);
            }
        });
        homeIcon2 = findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(SyllabusActivity.this);
            }
        });


        GridLayoutManager layoutmanager = new GridLayoutManager(context, 1);
        examScheduleList.setLayoutManager(layoutmanager);
        // The list is empty when a new activity reaches this point, so the else branch runs and
        // the syllabus is fetched.
        if (syllabusItems != null && syllabusItems.size() > 0) {
            syllabusAdapter = new ExamScheduleAdapter(context, R.layout.examschedulestudent_ui, syllabusItems);
            examScheduleList.setAdapter(new ExamScheduleAdapter(context, syllabusItems));
            // notify the adapter's observers of the changed data
            syllabusAdapter.notifyDataSetChanged();
        } else {
            loadSyllabus();
        }
    }

    /**
     * A static helper used by both icon listeners that hands off to the given activity's back
     * handling.
     */
    public static void goBack(SyllabusActivity context) {
        context.onBackPressed();
    }

    public final void loadSyllabus() {

        // Shown before the request is built, and each of the two callbacks below dismisses it.
        CommonUtils.showProgressDialog(context);

        // 1 = POST
        StringRequest syllabusRequest = new StringRequest(Request.Method.POST, CommonUtils.syllabusUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Volley delivers both callbacks on the main thread, so they can change views
                // directly.
                Log.i("mydetail", response);
                CommonUtils.progressDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optBoolean gives false when the key is absent, so a reply without an "error"
                    // field counts as success, while {"error":true} goes straight to the no-record
                    // text.
                    if (!jsonObject.optBoolean("error")) {
                        // A missing or non-array "syllabus" value throws here and lands in the
                        // catch.
                        JSONArray jsonArray = jsonObject.getJSONArray("syllabus");
                        // Every entry needs all six keys; getString accepts numbers as strings. A
                        // missing key throws, and the catch then skips the list and shows the
                        // no-record text.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject topicObject = jsonArray.getJSONObject(i);
                            String topic = topicObject.getString("topic");
                            String topicDetail = topicObject.getString("topic_detail");
                            String SyllabusId = topicObject.getString("id");
                            String terms = topicObject.getString("terms");
                            String subject = topicObject.getString("subject");
                            String assessment = topicObject.getString("assessment");

                            syllabusItems.add(new SyllabusItem(topic, topicDetail, SyllabusId, terms, subject, assessment));
                        }
                        // An empty array, as in {"error":false,"syllabus":[]}, skips this block
                        // and falls through to the no-record text.
                        if (syllabusItems.size() > 0) {
                            noRecordText.setVisibility(View.GONE);
                            syllabusAdapter = new ExamScheduleAdapter(context, R.layout.examschedulestudent_ui, syllabusItems);
                            examScheduleList.setAdapter(new ExamScheduleAdapter(context, syllabusItems));
                            syllabusAdapter.notifyDataSetChanged();
                            // Returning here keeps the no-record line below from running after a
                            // successful fill.
                            return;
                        }
                    }
                    noRecordText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // If an entry fails partway through the array, the topics parsed before it
                    // stay in syllabusItems even though no adapter is set.
                    Log.e("mydetail", "Could not read syllabus reply", e);
                    noRecordText.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed first, so the dialog closes even when the error type matches none of
                // the toasts.
                CommonUtils.progressDialog.dismiss();

                // The checks run in this order, so an error matching several branches gets the
                // first toast. Any unlisted type shows nothing.
                if (error instanceof NetworkError) {
                    Toast.makeText(context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(context, "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(context, " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(context, "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();

                }
            }
        }
        ) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("class", classId);
                params.put("section", sectionId);
                // Taken from the static CommonUtils value, not from the subdomain stored in
                // preferences.
                params.put("subdomain", CommonUtils.subdomain);
                return params;
            }

        };
        // The request is sent only once it is added here to the shared queue.
        AppController.getInstance().addToRequestQueue(syllabusRequest);
    }
}
