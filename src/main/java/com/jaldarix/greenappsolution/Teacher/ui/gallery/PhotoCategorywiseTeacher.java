/*
 * Shows the photos of one gallery category in a two-column staggered grid. onCreate reads the
 * category slug from the intent, wires back and home navigation, shows the shared progress dialog
 * and queues a GalleryListRequest built with this activity and its response and error listeners.
 * The public fields slug, photos, photoAdapter and galleryView can be reached by that request and
 * those listeners; nothing in onCreate sets an adapter on the grid.
 */
package com.jaldarix.greenappsolution.Teacher.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import app.rating.AppConfig;
import school.gallery.ui.PhotoAdapter;
import app.teacher.gallery.upload.CategoryErrorListener;
import app.teacher.gallery.upload.CategoryResponseListener;
import app.teacher.gallery.upload.GalleryListRequest;
import app.model2.Banner;

import java.util.ArrayList;

public class PhotoCategorywiseTeacher extends AppCompatActivity {


    public ImageView homeIcon, backIcon;

    public RecyclerView galleryView;

    public Context context;

    public String slug;

    public ArrayList<Banner> photos = new ArrayList<>();

    public PhotoAdapter photoAdapter;

    @Override
    public void onBackPressed() {
        // overridePendingTransition has to follow super.onBackPressed so the slide animation
        // applies to this screen's exit.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_photo_categorywise_teacher);
        context = this;
        try {
            // The catch lets the screen open even if the platform refuses a fixed orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }


        galleryView = (RecyclerView) findViewById(R.id.galleryview);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            bundle.getString("category");
            // slug stays null when the intent carries no extras or no "slug" key.
            slug = bundle.getString("slug");


        }

        backIcon = (ImageView) findViewById(R.id.back_icon);


        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        homeIcon = (ImageView) findViewById(R.id.homeicon);


        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent nintent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                // NEW_TASK with CLEAR_TASK empties the task before the dashboard opens, so back
                // from there does not return here.
                nintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(nintent);
                finish();
            }
        });


        try {
            galleryView.setHasFixedSize(true);

            // The staggered layout lets items of different heights pack into two vertical columns.
            StaggeredGridLayoutManager glm = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            galleryView.setLayoutManager(glm);

        } catch (Exception e) {

        }


        AppConfig.showProgressDialog(context);

        GalleryListRequest gr = new GalleryListRequest(this,
                Request.Method.POST,
                AppConfig.photosUrl,
                new CategoryResponseListener(this),
                new CategoryErrorListener(this));
        // The request is given this activity, so its fields must be set before this line, as slug
        // is above.
        AppController.getInstance().addToRequestQueue(gr);


    }


}
