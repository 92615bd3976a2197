/*
 * Shows the assessment list for one report-card term in a three-column grid. The term id comes
 * from the launching intent's "termid" extra and stays null when no extras were passed. After the
 * views and both header icons are wired, a progress dialog is shown. A detail-term request is then
 * added to the shared request queue, with its response and error handlers both built with this
 * activity. Going back plays a slide transition, while the home icon restarts the parent dashboard
 * as a fresh task.
 */
package com.jaldarix.greenappsolution.Parent.ui.reportcard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import app.school.core.CommonUtils;
import app.school.adapters.AssessmentAdapter;
import app.model.AssessmentItem;
import app.reportcard.net.AssessmentListResponse;
import app.reportcard.net.DetailStudentErrorListener;
import app.reportcard.net.DetailTermRequest;

import java.util.ArrayList;

public class Reportcard_detailstudent extends AppCompatActivity {
    public Context context;
    public RecyclerView reportCardDetails;
    public String termId;
    public ArrayList<AssessmentItem> details=  new ArrayList<>();
    public AssessmentAdapter detailAdapter;
    public ImageView backIcon;
    @Override
    public void onBackPressed() {
        // inherited back handling
        getOnBackPressedDispatcher().onBackPressed();
        // This runs right after the back dispatch, so the closing transition uses these slide
        // animations instead of the default one.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
    public ImageView homeIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_reportcard_detailstudent);
        context=this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e){
        }
        reportCardDetails=findViewById(R.id.reportcarddetails);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras exist but lack this key, termId is also null.
            termId = extras.getString("termid");


        }
        backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Returns to the previous screen with the slide transition from the overridden
               // onBackPressed.
               onBackPressed();
            }
        });
        homeIcon = findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getintent = new Intent(getApplicationContext(), Parent_dashboard.class);
                // NEW_TASK combined with CLEAR_TASK drops every activity in the current task, so
                // the dashboard becomes the only screen on the stack.
                getintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(getintent);
                finish();
            }
        });
        try {
            reportCardDetails.setHasFixedSize(true);
            // A span of 3 places three assessment cells in each row.
            GridLayoutManager layoutmanager = new GridLayoutManager(context, 3);
            reportCardDetails.setLayoutManager(layoutmanager);
        }
        catch (Exception e){
        }
        // The dialog is shown before the request is built and queued.
        CommonUtils.showProgressDialog(context);
        // 1 = POST
        DetailTermRequest detailRequest = new DetailTermRequest(this,
                1, CommonUtils.detailStudentUrl, new AssessmentListResponse(this), new DetailStudentErrorListener(this));
        AppController.getInstance().addToRequestQueue(detailRequest);
    }
}
