/*
 * Opens the parent-side screen that lists report-card terms for the student's section. It sets up
 * a full-screen portrait layout with a one-column list, reads the section id from the "Regiter_id"
 * preferences, and then queues a term-list request on the app-wide request queue. The request and
 * its response and error handlers are each built with this activity, and its fields are public, so
 * those objects can reach the list, adapter and section id. Both header icons simply go back.
 */
package com.jaldarix.greenappsolution.Parent.ui.reportcard;

import android.content.Context;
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

import app.school.core.CommonUtils;
import app.school.adapters.ReportCardAdapter;
import app.model.TermItem;
import app.reportcard.net.StudentSectionRequest;
import app.reportcard.net.TermListErrorListener;
import app.reportcard.net.TermListResponse;

import java.util.ArrayList;

public class Report_Student extends AppCompatActivity {
    public Context context;
   public RecyclerView recyclerView;
    public ArrayList<TermItem> reportCards = new ArrayList<>();
public ReportCardAdapter reportCardAdapter;
public String  sectionsId;
public ImageView backIcon;
public ImageView homeIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 // Must run before setContentView, because Android rejects window features requested after the
 // content has been set.
 requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_report__student);
        context=this;
        try {
            // Any failure to lock portrait is swallowed, so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e){
        }
        recyclerView = findViewById(R.id.reportcard_rv);
        SharedPreferences sp = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        sp.getString("user_id", "N/A");
        // Defaults to the text "N/A" when the key was never saved, and that text is kept as the
        // section id.
        sectionsId=sp.getString("sections_idstu", "N/A");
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
                onBackPressed();
            }
        });
        try {
            recyclerView.setHasFixedSize(true);
            // A grid with a span of 1 lays the terms out as a single vertical column.
            GridLayoutManager layoutmanager = new GridLayoutManager(context, 1);
            recyclerView.setLayoutManager(layoutmanager);
        }
        catch (Exception e){
        }

        // The dialog is shown before the request is queued, so it covers the whole wait for the
        // reply.
        CommonUtils.showProgressDialog(context);
        // 1 = POST
        StudentSectionRequest termListRequest = new StudentSectionRequest(this,
                1, CommonUtils.reportStudentUrl, new TermListResponse(this), new TermListErrorListener(this));
        AppController.getInstance().addToRequestQueue(termListRequest);
    }

}
