/*
 * Lists gallery categories in a three-column grid and offers a button that opens a photo-upload
 * sheet. On a new screen the list is empty, so loadCategories posts the subdomain, turns each
 * entry of the reply's "category" array into a GalleryCategory and, when any arrived, installs an
 * adapter over the list. A reply that cannot be read is reported by a toast from the catch in the
 * response handler, and a failed request by a toast whose message depends on the Volley error
 * type. Both the back and home icons call onBackPressed.
 */
package com.jaldarix.greenappsolution.Teacher.ui.gallery;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.rating.AppConfig;
import school.gallery.ui.PhotoCategoryAdapter;
import app.teacher.gallery.upload.PhotoUploadSheet;
import app.school.core.teacher.model.GalleryCategory;
import school.portal.app.teacher.model.PhotoCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Gallery_Teacher extends AppCompatActivity
{


    /**
     * Categories gathered from the server; loadCategories appends to this list, so a second call
     * without clearing would repeat entries.
     */
    public ArrayList<PhotoCategory> categories = new ArrayList<>();

    public FloatingActionButton addPhotoButton;

    public ImageView backIcon, homeIcon;

    public RecyclerView photoList;

    public PhotoCategoryAdapter categoryAdapter;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_gallery__teacher);
        context=this;
        try
        {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {

        }

        photoList = (RecyclerView)findViewById(R.id.photogallery_rv);

        addPhotoButton = (FloatingActionButton) findViewById(R.id.addphotogalleryteacher);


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

              // Home goes back the same way as the back icon rather than opening the dashboard.
              onBackPressed();
            }
        });

        try {
            // A fixed size lets RecyclerView skip measuring itself again when adapter content
            // changes.
            photoList.setHasFixedSize(true);

            GridLayoutManager glm = new GridLayoutManager(context, 3);
            photoList.setLayoutManager(glm);
        } catch (Exception e) {

        }


        addPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new sheet is created and shown through the support fragment manager on each
                // tap.
                PhotoUploadSheet photoUpload = new PhotoUploadSheet();

                photoUpload.show(getSupportFragmentManager(), photoUpload.getTag());
            }
        });


        // On a new screen categories is still the empty list made with the field, so this takes
        // the else branch and loads from the server.
        if (categories != null && categories.size() >0) {
            categoryAdapter = new PhotoCategoryAdapter(context, R.layout.photogalleryteacher_ui, categories);

            photoList.setAdapter(new PhotoCategoryAdapter(categories));

            categoryAdapter.notifyDataSetChanged();

        } else
        {

            loadCategories();
        }


    }

    public final void loadCategories()
    {
        AppConfig.showProgressDialog(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.categoriesUrl, new Response.Listener(){
            @Override
            public void onResponse(Object response)
            {
                String status = (String)response;
                // The dialog is closed before any parsing, so a reply that fails to parse still
                // closes it.
                AppConfig.progressDialog.dismiss();
                Log.i("response",status);
                try {
                    JSONObject jobj = new JSONObject(status);

                    // optBoolean gives false when "error" is missing, so such a reply is parsed as
                    // success; when error is true nothing is shown.
                    boolean error = jobj.optBoolean("error");
                    if(!error)
                    {
                        // If "category" is missing, getJSONArray throws. The catch below then
                        // logs it and shows a message.
                        JSONArray userArray = jobj.getJSONArray("category");
                        // looping through all categories
                        for (int i = 0; i < userArray.length(); i++) {
                            // A non-object element gives null here and the next call throws into
                            // the catch, leaving entries added so far in the list.
                            JSONObject oObj = userArray.optJSONObject(i);
                            String id = oObj.optString("id");

                            String images = oObj.optString("images");

                            String title = oObj.optString("title");

                            String created = oObj.optString("created");

                            String modified = oObj.optString("modified");

                            String slug = oObj.optString("slug");

                            String parent_cate_id = oObj.optString("parent_cate_id");

                            // The constructor takes id, title, created, modified, slug,
                            // parent_cate_id, images, which differs from the read order above; the
                            // object goes into a list of PhotoCategory.
                            final GalleryCategory ph = new GalleryCategory(id,title, created,modified,slug,parent_cate_id,images);
                            categories.add(ph);

                        }
                        // The adapter is installed only when at least one category arrived; an
                        // empty array leaves the grid without an adapter and shows no message.
                        if (categories != null && categories.size() > 0) {
                            categoryAdapter = new PhotoCategoryAdapter(context, R.layout.photogalleryteacher_ui, categories);

                            photoList.setAdapter(new PhotoCategoryAdapter(categories));

                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                }
                catch (Exception e1)
                {
                    Log.e("response", "Could not read categories", e1);
                    Toast.makeText(context, "Cannot load gallery...Please try again!", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // An error that matches none of the types below gets a general message.
                Toast toast=null;
                AppConfig.progressDialog.dismiss();
                // Checks run top to bottom and the first matching error type picks the message; a
                // type that matches none falls to the last branch.
                if(error instanceof NetworkError)
                {
                    toast = Toast.makeText(context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
                }
                else
                if(error instanceof ServerError)
                {
                    toast = Toast.makeText(context, "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);
                }
                else
                if(error instanceof AuthFailureError)
                {
                    toast = Toast.makeText(context, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
                }
                else
                if(error instanceof NoConnectionError)
                {
                    toast = Toast.makeText(context, " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
                }
                else
                if(error instanceof TimeoutError)
                {
                    toast = Toast.makeText(context, "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);
                }
                else
                {
                    toast = Toast.makeText(context, "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);
                }
                if(toast!=null)
                {
                    toast.show();
                }



            }
        }){
            @Override
            public Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();


                // Only the subdomain is posted; no session or user value goes with this request.
                params.put("subdomain", AppConfig.subdomain);

                return params;
            }


        };

        // The request runs on the app-wide Volley queue, and its handlers run on the main thread
        // after onCreate has returned.
        AppController.getInstance().addToRequestQueue(request);



    }


}
