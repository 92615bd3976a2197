/*
 * Opens the final marks screen for one assessment within a term. The assessment and term ids
 * arrive as the "assessment_id" and "term_id" intent extras and stay null without extras. The user
 * id is read from the "Regiter_id" preferences. The layout, list and progress text are looked up
 * before a final-report request is queued. That request and its response and error handlers each
 * receive this activity, and because the fields are public they can reach the ids, the mark list
 * and those views. Back slides out, and home resets the task to the parent dashboard.
 */
package com.jaldarix.greenappsolution.Parent.ui.reportcard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import app.school.core.CommonUtils;
import app.school.adapters.MarkAdapter;
import app.model.MarkItem;
import app.reportcard.net.ReportCardFinalErrorListener;
import app.reportcard.net.ReportCardFinalRequest;
import app.reportcard.net.ReportCardFinalResponse;

import java.util.ArrayList;

public class Reportcardfinal_student extends AppCompatActivity {
    public Context context;
    public RecyclerView reportCardDetails;
    public MarkAdapter finalAdapter;
    /**
     * All three are assigned in onCreate before the request object is built, so any reader of them
     * through the activity sees the values from launch.
     */
    public String getAssessmentId, termId, userId;

    public LinearLayout detailsLayout;
    public TextView progressText;
    public ArrayList<MarkItem> finalDetails = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // inherited back handling
        getOnBackPressedDispatcher().onBackPressed();
        // Applied after the back dispatch so that the exit uses these slide animations.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public ImageView backIcon;
    public ImageView homeIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_reportcardfinal_student);
        context = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        reportCardDetails = findViewById(R.id.reportcarddetails);
        detailsLayout = findViewById(R.id.detailslayout_linear);
        progressText = findViewById(R.id.reportcardprogresss);
        Bundle extras = getIntent().getExtras();
        // Without extras both ids remain null, and with extras a missing key also gives null.
        if (extras != null) {
            getAssessmentId = extras.getString("assessment_id");
            termId = extras.getString("term_id");


        }
        SharedPreferences sp = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        // Falls back to the text "N/A" if no user id was ever stored.
        userId = sp.getString("user_id", "N/A");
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
                Intent getintent = new Intent(getApplicationContext(), Parent_dashboard.class);
                // Clearing the task leaves the dashboard as the only activity, and finish() then
                // ends this screen.
                getintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(getintent);
                finish();
            }
        });
        try {
            reportCardDetails.setHasFixedSize(true);
            // A span of 1 gives a single-column list of marks.
            GridLayoutManager layoutmanager = new GridLayoutManager(context, 1);
            reportCardDetails.setLayoutManager(layoutmanager);
        } catch (Exception e) {
        }

        // The dialog is shown before the request is created and queued.
        CommonUtils.showProgressDialog(context);
        // 1 = POST
        ReportCardFinalRequest reportCardFinalRequest = new ReportCardFinalRequest(this,
                1, CommonUtils.finalStudentUrl, new ReportCardFinalResponse(this), new ReportCardFinalErrorListener(this));
        AppController.getInstance().addToRequestQueue(reportCardFinalRequest);
    }
}
