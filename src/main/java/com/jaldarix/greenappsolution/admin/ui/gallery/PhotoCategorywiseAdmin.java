/*
 * Shows one gallery category's images in a two-column staggered grid. onCreate reads the slug
 * extra and sets up the grid. It then shows the AppConfig progress dialog and posts a request to
 * the gallery images URL through the app-wide queue, handing this activity to the request and to
 * both listeners. Nothing in this class adds to images or assigns adapter.
 */
package com.jaldarix.greenappsolution.admin.ui.gallery;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.gallery.adapters.GalleryViewAdapter;
import app.model3.ImageRecord;
import gallery.admin.network.PhotoCategoryErrorListener;
import gallery.admin.network.PhotoCategoryRequest;
import app.shared.core.admin.ui.gallery.PhotoCategoryResponseListener;

import java.util.ArrayList;

public class PhotoCategorywiseAdmin extends AppCompatActivity {

    public Context context;
    public RecyclerView galleryView;
    public ArrayList<ImageRecord> images = new ArrayList<>();
    public GalleryViewAdapter adapter;
    public String slug;

    @Override
    public void onBackPressed() {
        // Calls super first, then replaces the exit animation with a slide to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_categorywise_admin);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        galleryView = findViewById(R.id.galleryview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });
        // Without extras slug stays null; the category value is held only in a local.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            String category =extras.getString("category");
            slug =extras.getString("slug");
        }
        // Grid setup errors are swallowed, so the progress dialog and the load still run.
        try{
            galleryView.setHasFixedSize(true);
            // Two columns here, against three on the approval screens; a staggered grid lets cells
            // differ in height.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            galleryView.setLayoutManager(layoutManager);
        }catch (Exception ignored){}

        AppConfig.showProgressDialog(context);
        PhotoCategoryRequest request = new PhotoCategoryRequest(this, Request.Method.POST, AppConfig.galleryImagesUrl, new PhotoCategoryResponseListener(this), new PhotoCategoryErrorListener(this));
        AppController.getInstance().addToRequestQueue(request);
    }

}
