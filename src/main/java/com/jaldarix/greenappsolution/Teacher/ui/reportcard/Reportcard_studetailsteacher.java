/*
 * Opens a single-column list of one student's report card details, with the assessment, term and
 * student ids taken from the launching intent's extras. onCreate sets up the window and wires the
 * back and home icons. It then prepares the RecyclerView layout, shows the progress dialog and
 * queues one POST request. That request's response and error listeners are both handed this
 * activity, so they can reach its public ids, list and adapter fields.
 */
package com.jaldarix.greenappsolution.Teacher.ui.reportcard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import app.rating.AppConfig;
import app.model2.Record;
import school.gallery.ui.AssessmentAdapter;
import app.teacher.reportcard.network.StudentDetailsErrorListener;
import app.teacher.reportcard.network.StudentDetailsRequest;
import app.teacher.reportcard.network.StudentDetailsResponseListener;
import com.android.volley.Request;

import java.util.ArrayList;

public class Reportcard_studetailsteacher extends AppCompatActivity {

    public String assessmentId, termId;
    public Context context;
    public ImageView backIcon, homeIcon;
    public String userId;
    public RecyclerView detailsList;
    public ArrayList<Record> items = new ArrayList<Record>();
    public AssessmentAdapter adapter;

    @Override
    public void onBackPressed() {
        // The back press goes through the dispatcher first, and the slide animation is set right
        // after so it applies to the closing transition this press starts.
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_reportcard_studetailsteacher);
        context = this;
        // Any exception from locking the screen to portrait is swallowed so the screen still
        // opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        detailsList = findViewById(R.id.reportcarddetails);
        Bundle bun = getIntent().getExtras();
        // Without extras all three ids stay null; userId here is the student id passed in the
        // intent, not the logged-in user.
        if (bun != null) {
            assessmentId =bun.getString("assessment_id");
            termId = bun.getString("term_id");
            userId = bun.getString("student_id");
        }
        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        prefs.getString("user_id", "N/A");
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
                Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                // NEW_TASK with CLEAR_TASK discards every activity in the current task, so the
                // dashboard becomes the only screen and back cannot return here; finish() also
                // closes this instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        });

        try {
            detailsList.setHasFixedSize(true);
            // A span count of 1 makes the grid behave as a single-column list.
            GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(context, 1);
            detailsList.setLayoutManager(staggeredGridLayoutManager);
        } catch (Exception e) {
        }
        // The progress dialog is put up before the request is queued, so loading is visible while
        // it runs.
        AppConfig.showProgress(context);
        // The request and both listeners are built with this activity so they can read the ids and
        // list fields set above; the request is then sent on AppController's shared queue.
        StudentDetailsRequest detailsRequest = new StudentDetailsRequest(this, Request.Method.POST, AppConfig.studentDetailsUrl, new StudentDetailsResponseListener(this), new StudentDetailsErrorListener(this));        AppController.getInstance().addToRequestQueue(detailsRequest);

    }
}
