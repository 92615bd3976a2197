/*
 * Shows the photos of one gallery category in a two-column staggered grid, with the category
 * chosen by the slug in the launching intent. onCreate reads the extras, wires back and home
 * navigation, sets the layout manager, shows the CommonUtils progress dialog and queues a
 * PhotoCategoryRequest on the app-wide Volley queue. This activity is passed to the request and to
 * both listeners; parsing and filling the grid are not done in this class.
 */
package com.jaldarix.greenappsolution.Parent.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import app.school.core.CommonUtils;
import app.school.adapters.StudentPhotoAdapter;
import app.gallery.http.PhotoCategoryErrorListener;
import app.gallery.http.PhotoCategoryRequest;
import app.gallery.http.PhotoCategoryResponseListener;
import app.model.OptionItem;
import com.android.volley.Request;

import java.util.ArrayList;

public class PhotoCategorywiseStudent extends AppCompatActivity {

    public Context context;
    public ImageView backIcon, homeIcon;
    public ArrayList<OptionItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public StudentPhotoAdapter adapter;
    public String slug;

    /**
     * Runs normal back handling, then uses a slide-right exit animation in place of the default.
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
        setContentView(R.layout.activity_photo_categorywise_student);

        context = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }


        recyclerView = findViewById(R.id.galleryview);

        Bundle extras = getIntent().getExtras();
        // slug stays null when the intent carries no extras.
        if (extras != null) {
            extras.getString("category");
            slug = extras.getString("slug");
        }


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
                // Starts the dashboard on a cleared task so it becomes the only activity, then
                // finishes this one.
                Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        try {
            recyclerView.setHasFixedSize(true);

            // A staggered layout lets cells of different heights pack into two vertical columns.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        } catch (Exception e) {

        }
        CommonUtils.showProgressDialog(context);

        // 1 = POST
        PhotoCategoryRequest request = new PhotoCategoryRequest(PhotoCategorywiseStudent.this, Request.Method.POST,
                CommonUtils.photoCategorywiseUrl, new PhotoCategoryResponseListener(PhotoCategorywiseStudent.this), new PhotoCategoryErrorListener(PhotoCategorywiseStudent.this));

        // Returns immediately; the response reaches the listeners built above.
        AppController.getInstance().addToRequestQueue(request);
    }
}
