/*
 * Opens a gallery category as a three-column photo grid. onCreate reads the category slug from the
 * intent, sets up the grid and the navigation icons, shows the shared progress dialog and queues
 * an ImagesRequest built with this activity and its response and error listeners. The fields are
 * public, so that request and those listeners can reach slug, images, approveAdapter and photoGrid
 * on the activity; nothing in onCreate sets an adapter on the grid.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import app.rating.AppConfig;
import school.gallery.ui.PhotoFolderAdapter;
import app.teacher.gallery.upload.ImagesErrorListener;
import app.teacher.gallery.upload.ImagesRequest;
import app.teacher.gallery.upload.ImagesResponseListener;
import school.portal.app.teacher.model.PhotoFolder;

import java.util.ArrayList;

public class Approve_images_teacher extends AppCompatActivity {

    public ImageView backIcon, homeIcon;

    public String slug;

    public Context context;

    public ArrayList<PhotoFolder> images = new ArrayList<>();

    public PhotoFolderAdapter approveAdapter;

    /**
     * overridePendingTransition has to follow super.onBackPressed so the slide animation applies
     * to this screen's exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
public RecyclerView photoGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_approve_images_teacher);
        context=this;
        try
        {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {

        }

        Bundle bundle = getIntent().getExtras();

        if(bundle != null) {
            bundle.getString("category");
            // slug stays null when the intent has no extras or no "slug" key.
            slug = bundle.getString("slug");


        }

        photoGrid = (RecyclerView) findViewById(R.id.approveteacher);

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
                // Clearing the task before the dashboard opens means back from there does not
                // reopen this screen.
                nintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(nintent);
                finish();
            }
        });

        try {
            // A fixed size lets RecyclerView skip measuring itself again when adapter content
            // changes.
            photoGrid.setHasFixedSize(true);

            GridLayoutManager glm = new GridLayoutManager(context, 3);
            photoGrid.setLayoutManager(glm);
        } catch (Exception e) {

        }

        AppConfig.showProgressDialog(context);

        // The request is given this activity, so slug must be set before this point, as it is
        // above.
        ImagesRequest ir = new ImagesRequest(this,
                Request.Method.POST,
                AppConfig.imagesUrl,
                new ImagesResponseListener(this),
                new ImagesErrorListener(this));
        AppController.getInstance().addToRequestQueue(ir);

    }

}
