/*
 * Shows a three-column grid of images for one gallery category, identified by the slug passed in
 * the launching intent. onCreate reads the extras, wires back and home navigation, sets up the
 * grid, shows the shared progress dialog and enqueues an ApproveImagesRequest. This class holds no
 * response handling of its own; the activity is handed to the request and to both listeners.
 */
package com.jaldarix.greenappsolution.Parent.ui.gallery;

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

import app.school.core.CommonUtils;
import app.school.adapters.PhotoCategoryAdapter;
import app.gallery.http.ApproveImagesErrorListener;
import app.gallery.http.ApproveImagesRequest;
import app.gallery.http.ApproveImagesResponseListener;
import app.model.ApproveImageItem;
import com.android.volley.Request;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class Approve_images_student extends AppCompatActivity {

    public Context context;
    public ImageView backIcon, homeIcon;
    public ArrayList<ApproveImageItem> images = new ArrayList<>();
    public RecyclerView recyclerView;
    public PhotoCategoryAdapter adapter;
    public String slug;

    /**
     * Runs the normal back handling, then replaces the exit animation with a slide toward the
     * right.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_approve_images_student);

        context = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }


        Bundle extras = getIntent().getExtras();
        // Without extras, slug stays null.
        if (extras != null) {
            extras.getString("category");
            slug = extras.getString("slug");
        }
        recyclerView = findViewById(R.id.approvestudent);


        backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        homeIcon = findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the task makes the dashboard the only activity left, so pressing back
                // from it does not return to this screen.
                Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        try {
            recyclerView.setHasFixedSize(true);

            // Three columns per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
        } catch (Exception e) {

        }
        CommonUtils.showProgressDialog(context);

        // 1 = POST
        ApproveImagesRequest request = new ApproveImagesRequest(Approve_images_student.this, Request.Method.POST,
                CommonUtils.approveImagesUrl, new ApproveImagesResponseListener(Approve_images_student.this), new ApproveImagesErrorListener(Approve_images_student.this));

        // Queued on the app-wide Volley queue; the call returns at once and results arrive through
        // the two listeners built above.
        AppController.getInstance().addToRequestQueue(request);
    }
}
