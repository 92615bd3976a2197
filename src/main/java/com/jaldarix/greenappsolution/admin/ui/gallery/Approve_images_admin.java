/*
 * Shows an admin screen with a three-column grid and, on creation, posts a Volley request for
 * images awaiting approval to AppConfig.approveImagesUrl through the app-wide request queue.
 * onCreate reads the slug extra from the launching intent before the request is built. It then
 * hands this activity to the request and to its response and error listeners. A progress dialog
 * from AppConfig is shown just before the request is queued.
 */
package com.jaldarix.greenappsolution.admin.ui.gallery;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.gallery.adapters.ApproveFolderAdapter;
import app.model3.PhotoFolderItem;
import gallery.admin.network.ApproveImagesErrorListener;
import gallery.admin.network.ApproveImagesRequest;
import gallery.admin.network.ApproveImagesResponseListener;

import java.util.ArrayList;

public class Approve_images_admin extends AppCompatActivity {

    public Context context;
    public RecyclerView approveRecyclerView;
    public ApproveFolderAdapter adapter;
    /**
     * Starts empty, and nothing in this class adds to it or assigns adapter.
     */
    public ArrayList<PhotoFolderItem> images = new ArrayList<>();
    public String slug;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_images_admin);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        approveRecyclerView = findViewById(R.id.approveadmin);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });
        // The activity may be launched without extras, and slug then stays null when the request
        // is built.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            // The category value is kept only in this local.
            String category =extras.getString("category");
          slug =extras.getString("slug");
        }
        // Any exception while configuring the grid is swallowed, so the progress dialog and the
        // request below still run.
        try{
            approveRecyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            approveRecyclerView.setLayoutManager(layoutManager);
        }catch (Exception ignored){}

        AppConfig.showProgressDialog(context);
        ApproveImagesRequest request = new ApproveImagesRequest(this, Request.Method.POST, AppConfig.approveImagesUrl, new ApproveImagesResponseListener(this), new ApproveImagesErrorListener(this));
        AppController.getInstance().addToRequestQueue(request);
    }

}
