/*
 * Lists photo gallery categories in a three-column grid, loaded from the server with one POST that
 * sends only the subdomain. onCreate wires both header icons to go back, sets up the grid and
 * calls loadPhotos, which shows the shared CommonUtils progress dialog and queues a StringRequest.
 * The success listener parses the "category" array into StudentPhotoCategory items in the photos
 * list and attaches an adapter. The error listener and any parse failure report problems with a
 * toast. Both listeners dismiss the dialog before doing anything else.
 */
package com.jaldarix.greenappsolution.Parent.ui.gallery;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.school.core.CommonUtils;
import app.school.adapters.StudentCategoryAdapter;
import app.model.StudentPhotoCategory;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.NetworkError;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;

public class Gallery_Student extends AppCompatActivity {
    public ImageView backIcon, homeIcon;
    public RecyclerView photoRecyclerView;
    public ArrayList<StudentPhotoCategory> photos = new ArrayList<>();
    public StudentCategoryAdapter adapter;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_gallery__student);

        context = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }


        photoRecyclerView = findViewById(R.id.photogallery_rv);
        // Both icons perform the same back action.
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
                onBackPressed();
            }
        });

        try {
            photoRecyclerView.setHasFixedSize(true);

            // Three columns per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            photoRecyclerView.setLayoutManager(layoutManager);
        } catch (Exception e) {

        }
        // photos starts empty with each new activity, so on creation this check leads to
        // loadPhotos.
        if (photos != null && photos.size() > 0) {
            adapter = new StudentCategoryAdapter(context, R.layout.photogalleryteacher_ui, photos);
            photoRecyclerView.setAdapter(new StudentCategoryAdapter(photos));
            adapter.notifyDataSetChanged();
        } else {
            loadPhotos();
        }
    }

    public final void loadPhotos() {

        CommonUtils.showProgressDialog(context);
        // 1 = POST
        StringRequest request = new StringRequest(Request.Method.POST, CommonUtils.galleryCategoryUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                // The untyped listener receives Object; a StringRequest delivers the body as a
                // String.
                String response = (String) result;
                CommonUtils.progressDialog.dismiss();
                Log.i("response", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // A missing "error" key reads as false and is treated as success.
                    boolean error = jsonObj.optBoolean("error");

                    // When error is true nothing is shown: no toast and no empty-state text.
                    if (!error) {

                        // Throws if "category" is absent, which lands in the catch and shows the
                        // server toast.
                        JSONArray jsonArray = jsonObj.getJSONArray("category");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject row = jsonArray.optJSONObject(i);

                            String id = row.optString("id");
                            String images = row.optString("images");
                            String title = row.optString("title");
                            String created = row.optString("created");
                            String modified = row.optString("modified");
                            String slug = row.optString("slug");
                            String parent_cate_id = row.optString("parent_cate_id");

                            // The constructor takes images last, after parent_cate_id, unlike the
                            // order in which the fields are read.
                            photos.add(new StudentPhotoCategory(id, title, created, modified, slug, parent_cate_id, images));
                        }

                        // An empty array leaves the grid without an adapter and shows no message.
                        if (photos.size() > 0) {

                            adapter = new StudentCategoryAdapter(context, R.layout.photogallerystudent_ui, photos);
                            photoRecyclerView.setAdapter(new StudentCategoryAdapter(photos));
                            adapter.notifyDataSetChanged();
                        }

                    }

                } catch (Exception e) {
                    // Parse failures, including a null row from optJSONObject, reuse the
                    // server-error text.
                    Toast.makeText(context, "Cannot connect to Server...Please try again!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.progressDialog.dismiss();
                // The progress dialog is closed first. Error types not matched below show a general message.
                // Several branches share the same text.
                if (error instanceof NetworkError) {
                    Toast.makeText(context, "Cannot connect to Internet...Please check your connection!",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(context, "Cannot connect to Server...Please try again!",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, "Cannot connect to Internet...Please check your connection!",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(context, " Cannot connect to Internet...Please check your connection!",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(context, "Connection TimeOut! Please check your internet connection.",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Cannot connect to Server...Please try again!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("subdomain", CommonUtils.subdomain);
                return params;
            }

        };
        // Queued on the shared Volley queue; the listeners run later on the main thread.
        AppController.getInstance().addToRequestQueue(request);
    }


}
