/*
 * Lets an admin review gallery images: onCreate loads them with a POST to the gallery images URL,
 * and two buttons each ask for confirmation in a yes/no dialog before sending an approve or reject
 * request. The selection lives in the static list ApproveRejectImageAdapter.selectedImages, which
 * both button handlers read when Yes is tapped, not when the button is pressed. Each request
 * receives this activity together with its own response and error listener. It is sent through
 * AppController's shared queue after a progress dialog is shown. status and slug come from the
 * intent extras, which are read before any request is built.
 */
package com.jaldarix.greenappsolution.admin.ui.gallery;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.gallery.adapters.ApproveRejectImageAdapter;
import app.model3.ProfileRecord;
import gallery.admin.network.ApproveGalleryResponseListener;
import gallery.admin.network.ApproveRejectActivityErrorCallback;
import gallery.admin.network.ApproveRejectActivityErrorHandler;
import gallery.admin.network.ApproveRejectActivityErrorListener;
import gallery.admin.network.ApproveRejectResponseListener;
import gallery.admin.network.ApproveRequest;
import gallery.admin.network.DeleteGalleryResponseListener;
import gallery.admin.network.GalleryImagesRequest;
import gallery.admin.network.RejectImageRequest;

import java.util.ArrayList;

public class Approve_rejectadminActivity extends AppCompatActivity {

    public Context context;
    public RecyclerView galleryView;
    /**
     * Starts empty, and nothing in this class adds to it or assigns adapter.
     */
    public ArrayList<ProfileRecord> images = new ArrayList<>();
    public ApproveRejectImageAdapter adapter;
    public String status;
    public String slug;
    public Button approveButton;
    public Button rejectButton;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_rejectadmin);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        galleryView = findViewById(R.id.galleryview);
        approveButton = findViewById(R.id.approve);
        rejectButton = findViewById(R.id.reject);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });
        // Without extras, status and slug stay null.
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            status = extras.getString("status");
            slug = extras.getString("slug");
        }

        // Layout errors are swallowed, so the button listeners and the initial load below are
        // still set up.
        try{
            galleryView.setHasFixedSize(true);
            // Three columns scrolling vertically; a staggered grid lets cells in a row differ in
            // height.
            StaggeredGridLayoutManager layoutManager =new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            galleryView.setLayoutManager(layoutManager);
        }catch (Exception ignored){}

        approveButton.setOnClickListener(view -> {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("Approve");
            alertDialogBuilder.setMessage("Are you sure you want to Approve?");
            alertDialogBuilder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                // The size check runs when Yes is tapped. With nothing selected, only a toast
                // appears: no progress dialog is opened and no request is queued.
                if(ApproveRejectImageAdapter.selectedImages.size()>0){
                    // This assignment refers to the shared static list itself and does not copy
                    // it; the list is passed to the request as the ids to approve.
                    ArrayList<String> selectedIds = ApproveRejectImageAdapter.selectedImages;
                    AppConfig.showProgressDialog(context);
                    GalleryImagesRequest request = new GalleryImagesRequest(Approve_rejectadminActivity.this, Request.Method.POST, AppConfig.approveSelectedUrl,
                            new ApproveGalleryResponseListener(Approve_rejectadminActivity.this), new ApproveRejectActivityErrorCallback(Approve_rejectadminActivity.this),selectedIds);
                    AppController.getInstance().addToRequestQueue(request);
                }else{
                    Toast.makeText(context,"Select alteast one image",Toast.LENGTH_SHORT).show();
                }

            });

            // A null listener means No only closes the dialog.
            alertDialogBuilder.setNegativeButton(android.R.string.no, null);
            alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            // show() both builds and displays the dialog, and the returned reference is only
            // stored in a local.
            AlertDialog alertDialog = alertDialogBuilder.show();
        });
        rejectButton.setOnClickListener(view -> {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("Reject All");
            alertDialogBuilder.setMessage("Are you sure you want to Reject All?");
            alertDialogBuilder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                // Proceeds only when at least one image is selected. This request is built from
                // the activity, URL and listeners, with no id list argument.
                if(ApproveRejectImageAdapter.selectedImages.size()>0) {
                    AppConfig.showProgressDialog(context);
                    RejectImageRequest request = new RejectImageRequest(Approve_rejectadminActivity.this, Request.Method.POST, AppConfig.rejectAllUrl, new DeleteGalleryResponseListener(Approve_rejectadminActivity.this), new ApproveRejectActivityErrorHandler(Approve_rejectadminActivity.this));
                    AppController.getInstance().addToRequestQueue(request);
                }else{
                    Toast.makeText(context,"No Image Found for Reject",Toast.LENGTH_SHORT).show();
                }
            });

            // As with approve, No only dismisses the dialog.
            alertDialogBuilder.setNegativeButton(android.R.string.no, null);
            alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            AlertDialog alertDialog = alertDialogBuilder.show();
        });

        // The initial load runs on every onCreate, so a recreated activity, for example after
        // rotation, fetches again.
        AppConfig.showProgressDialog(context);
        ApproveRequest request = new ApproveRequest(this, Request.Method.POST, AppConfig.galleryImagesUrl, new ApproveRejectResponseListener(this), new ApproveRejectActivityErrorListener(this));
        AppController.getInstance().addToRequestQueue(request);
    }



}
