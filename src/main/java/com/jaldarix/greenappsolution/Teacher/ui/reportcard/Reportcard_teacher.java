/*
 * Lets a teacher narrow down assessments through three chained spinners, from class to section to
 * term, and shows the matching assessments in a three-column grid. onCreate queues the class
 * request. Each later selection clears the next level's list and spinner, then queues a request
 * for it with listeners handed this activity, so they can reach its public lists and spinners.
 * Choosing a term calls loadAssessments, which posts the term id and rebuilds the grid from the
 * JSON reply. A counter shared by the class listener and loadAssessments lets stale assessment
 * replies be dropped.
 */
package com.jaldarix.greenappsolution.Teacher.ui.reportcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.school.main.feature.model.Assessment;
import app.model2.Category;
import app.model2.ClassItem;
import app.model2.SectionItem;
import app.teacher.reportcard.network.ClassListResponseListener;
import app.teacher.reportcard.network.ClassRequest;
import app.teacher.reportcard.network.EmptyTeacherErrorListener;
import app.teacher.reportcard.network.FacultyRequest;
import app.teacher.reportcard.network.IgnoringTeacherErrorListener;
import app.teacher.reportcard.network.SectionListResponseListener;
import app.teacher.reportcard.network.SectionRequest;
import app.teacher.reportcard.network.SilentTeacherErrorListener;
import app.teacher.reportcard.network.TermListResponseListener;
import app.school.main.feature.adapter.AssessmentListAdapter;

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

public class Reportcard_teacher extends AppCompatActivity {

    public ArrayList<ClassItem> classes = new ArrayList<>();
    public ArrayList<SectionItem> sections = new ArrayList<>();
    public ArrayList<Category> terms = new ArrayList<>();
    public ArrayList<Assessment> assessments = new ArrayList<>();
    public Spinner classSpinner, sectionSpinner, termSpinner;
    public Context context;
    public ImageView backIcon, homeIcon;
    public String userId;
    public String classId, sectionId;
    public RecyclerView reportList;
    public AssessmentListAdapter assessmentAdapter;
    /**
     * Bumped on each class selection and each loadAssessments call, and a reply whose captured
     * number no longer matches is ignored. Example: term A sends seq 1, then term B sends seq 2,
     * then A's reply arrives; 1 != 2, so only B's assessments are shown.
     */
    private int assessmentRequestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_reportcard_teacher);
        context = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        classSpinner = findViewById(R.id.class_namespin);
        sectionSpinner = findViewById(R.id.sectionname);
        termSpinner = findViewById(R.id.termspin);
        reportList = findViewById(R.id.reportcarddetails);

        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        // userId falls back to "N/A" when no login id has been stored under these preferences.
        userId = prefs.getString("user_id", "N/A");
        prefs.getString("subdomain", "N/A");
        prefs.getString("academic_session", "N/A");
        prefs.getString("faculty_id_words", "N/A");
        prefs.getString("ses_id", "N/A");
        backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });
        homeIcon = findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Home here closes this screen the same way back does, rather than opening the
                // dashboard.
                onBackPressed();

            }
        });

        try {
            reportList.setHasFixedSize(true);
            // A span count of 3 lays the assessments out three per row.
            GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(context, 3);
            reportList.setLayoutManager(staggeredGridLayoutManager);
        } catch (Exception e) {
        }

        // Fill class spinner
        AppConfig.showProgress(context);
        // The class list is requested first, and nothing below can be chosen until the class
        // spinner has entries.
        FacultyRequest classesRequest = new FacultyRequest(this,
                Request.Method.POST,
                AppConfig.facultyUrl,
                new ClassListResponseListener(this),
                new IgnoringTeacherErrorListener(this));
        AppController.getInstance().addToRequestQueue(classesRequest);

        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // position indexes straight into classes, so the spinner's entries must line up
                // one-to-one with that list; a shorter list throws IndexOutOfBoundsException here.
                classId = classes.get(position).id;
                try {
                    // Bumping the counter makes any assessment reply still in flight for the
                    // previous class stale, and the grid is reset to an empty adapter at once.
                    assessmentRequestSeq++;
                    assessments.clear();
                    assessmentAdapter = new AssessmentListAdapter(context, R.layout.assessmentteacher_ui, assessments);
                    reportList.setAdapter(assessmentAdapter);
                    assessmentAdapter.notifyDataSetChanged(); //Notify the RecyclerView Adapter that data have been changed.
                } catch (Exception e) {
                }
                // Fill SectionList spinner
                String classItemId=classes.get(position).id;
                // Old sections are cleared and the spinner is emptied before the new request, so
                // no section from the previous class can be picked while the new ones load.
                sections.clear();
                sectionSpinner.setAdapter(null);

                    // CLEAR PREVIOUS SAVED VALUES
                ClassRequest sectionsRequest = new ClassRequest(Reportcard_teacher.this,
                        Request.Method.POST,
                        AppConfig.classUrl,
                        new SectionListResponseListener(Reportcard_teacher.this),
                        new SilentTeacherErrorListener(Reportcard_teacher.this),
                        classItemId);
                AppController.getInstance().addToRequestQueue(sectionsRequest);

                parent.getItemAtPosition(position).equals("Select Category");
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Same index rule as the class spinner. An empty id means the class has no
                // sections, so no term request is sent and a toast says so instead.
                sectionId=sections.get(position).id;

                if (!sectionId.isEmpty()) {
                    // Terms and their spinner are cleared for the same reason as sections above,
                    // before the term request for this section is queued.
                    terms.clear();
                    termSpinner.setAdapter(null);

                    // CLEAR PREVIOUS SAVED VALUES

                    SectionRequest termsRequest = new SectionRequest(Reportcard_teacher.this,
                            Request.Method.POST,
                            AppConfig.sectionUrl,
                            new TermListResponseListener(Reportcard_teacher.this),
                            new EmptyTeacherErrorListener(Reportcard_teacher.this),
                            sectionId);
                    AppController.getInstance().addToRequestQueue(termsRequest);


                } else {
                    Toast.makeText(context, "This class not have section", Toast.LENGTH_SHORT).show();
                }
                parent.getItemAtPosition(position).equals("Select Category");
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The chosen term's id drives the assessment request, and position must match the
                // order of the terms list.
                String termId = terms.get(position).id;
                // Fill assessments
                loadAssessments(termId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Resets the grid to an empty adapter, shows the progress dialog and posts the term id. The
     * reply fills assessments only if it belongs to the latest request. Volley delivers replies on
     * the main thread, the same thread the spinner listener calls this from, so the counter is
     * read and written from one thread.
     */
    public final void loadAssessments(final String termId) {
        try {
            assessments.clear();
            assessmentAdapter = new AssessmentListAdapter(context, R.layout.assessmentteacher_ui, assessments);
            reportList.setAdapter(assessmentAdapter);
            assessmentAdapter.notifyDataSetChanged(); //Notify the RecyclerView Adapter that data have been changed.
        } catch (Exception e) {
        }
        AppConfig.showProgress(context);
        // Pre-incrementing gives this request the new value, and the listener compares the shared
        // counter against this captured copy.
        final int seq = ++assessmentRequestSeq;
        StringRequest assessmentsRequest = new StringRequest(Request.Method.POST,
                AppConfig.assessmentUrl,
                new Response.Listener() {

                    @Override
                    public void onResponse(Object o) {
                        String response = (String) o;
                        // The dialog is dismissed before the stale check, so a dropped reply still
                        // closes it.
                        AppConfig.progressDialog.dismiss();
                        Log.i("response", response);
                        if (seq != assessmentRequestSeq) {
                            return;
                        }
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // A reply without an "error" key counts as success, because optBoolean
                            // returns false for a missing key. {"error":true} adds nothing and
                            // leaves the empty grid that was set at the start.
                            boolean success = !jObj.optBoolean("error");
                            if (success) {
                                // A missing "assessment" array throws and is logged below,
                                // leaving the grid empty.
                                JSONArray jArray = jObj.getJSONArray("assessment");
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject json = jArray.optJSONObject(i);
                                    // Each item keeps the term_id sent back in its own JSON, and
                                    // inside this loop that name shadows the requested termId.
                                    String termId = json.optString("term_id");
                                    String assessName = json.optString("assessment");
                                    String markName = json.optString("max_marks");
                                    String assessId = json.optString("assessment_id");
                                    Assessment assess = new Assessment(termId, assessName, markName, assessId);
                                    assessments.add(assess);
                                }
                                // When nothing was added, the empty adapter set at the start of
                                // loadAssessments stays in place.
                                if (assessments.size() > 0) {

                                    assessmentAdapter = new AssessmentListAdapter(context, R.layout.assessmentteacher_ui, assessments);
                                    reportList.setAdapter(assessmentAdapter);
                                    assessmentAdapter.notifyDataSetChanged(); //Notify the RecyclerView Adapter that data have been changed.
                                }
                            }
                        } catch (Exception e) {
                            Log.e("response", "Could not parse assessment list", e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                AppConfig.progressDialog.dismiss();
                Toast toast;
                // Only the listed error types produce a toast. Any unlisted type ends silently.
                if (error instanceof NetworkError) {
                    toast = Toast.makeText(getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
                } else if (error instanceof ServerError) {
                    toast = Toast.makeText(getApplicationContext(), "Server error! Please try again later.", Toast.LENGTH_SHORT);
                } else if (error instanceof AuthFailureError) {
                    toast = Toast.makeText(getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
                } else if (error instanceof NoConnectionError) {
                    toast = Toast.makeText(getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
                } else if (error instanceof TimeoutError) {
                    toast = Toast.makeText(getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);
                } else {
                    return;
                }
                toast.show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("subdomain", AppConfig.subdomain);
                params.put("term_id", termId);
                return params;
            }
        };
        // Sent on the shared AppController queue; older replies are kept off the grid by the
        // sequence check above, not by cancelling the request.
        AppController.getInstance().addToRequestQueue(assessmentsRequest);
    }

}
