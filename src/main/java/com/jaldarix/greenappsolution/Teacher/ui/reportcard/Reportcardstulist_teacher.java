/*
 * Shows the students for one assessment in a single-column list, using the assessment and term ids
 * passed in the intent extras. onCreate prepares the window and list, shows the progress dialog
 * and queues one POST request. Its response and error listeners both receive this activity, so
 * they can reach the public students list, adapter and ids. Back slides the screen out, and home
 * restarts the teacher dashboard in a fresh task.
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
import com.android.volley.Request;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import app.rating.AppConfig;
import app.model2.StudentMark;
import school.gallery.ui.StudentMarkAdapter;
import app.teacher.reportcard.network.StudentListErrorListener;
import app.teacher.reportcard.network.StudentListRequest;
import app.teacher.reportcard.network.StudentListResponseListener;

import java.util.ArrayList;

public class Reportcardstulist_teacher extends AppCompatActivity {

    public String assessmentId, termId;
    public Context context;
    public ImageView backIcon, homeIcon;
    public RecyclerView studentList;
    public ArrayList<StudentMark> students = new ArrayList<StudentMark>();
    public StudentMarkAdapter adapter;

    @Override
    public void onBackPressed() {
        // Dispatching back first and then overriding the transition makes the slide animation
        // apply to the exit this press triggers.
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since a window feature cannot be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_reportcardstulist_teacher);
        context = this;
        // A failure to fix the orientation is swallowed so the list still loads.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        studentList = findViewById(R.id.reportcarddetails);
        Bundle bun = getIntent().getExtras();
        // Only these two ids are read here; when no extras arrive both stay null.
        if (bun != null) {
            assessmentId = bun.getString("assessment_id");
            termId = bun.getString("term_id");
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
                // Clearing the task leaves the dashboard alone in a new task, so back from there
                // will not return to this list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        });

        try {
            studentList.setHasFixedSize(true);
            // A single span turns the grid into a plain one-column list.
            GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(context, 1);
            studentList.setLayoutManager(staggeredGridLayoutManager);
        } catch (Exception e) {
        }
        AppConfig.showProgress(context);
        // The request and both listeners are given this activity, and the request goes onto
        // AppController's app-wide queue once the progress dialog is showing.
        StudentListRequest studentsRequest = new StudentListRequest(this,
                Request.Method.POST,
                AppConfig.studentListUrl,
                new StudentListResponseListener(this),
                new StudentListErrorListener(this));
        AppController.getInstance().addToRequestQueue(studentsRequest);
    }

}
