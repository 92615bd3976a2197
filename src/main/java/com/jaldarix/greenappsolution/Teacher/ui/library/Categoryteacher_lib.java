/*
 * Lists the library's subjects for the signed-in user. loadCategories posts the stored user id and
 * the subdomain to the category endpoint and turns each entry of the reply's "book" array into a
 * Subject with six string fields, shown through CategoryLibraryAdapter. A pull-to-refresh clears
 * the categories list and reloads it; the response handler only appends, so that clearing is what
 * keeps one result per load. The header icons either restart the task at the teacher dashboard or
 * go back.
 */
package com.jaldarix.greenappsolution.Teacher.ui.library;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.school.core.CommonUtils;
import school.gallery.ui.CategoryLibraryAdapter;
import app.model2.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Categoryteacher_lib extends AppCompatActivity {
    /**
     * Shared between the refresh listener, which empties it, and the response handler, which
     * appends to it and hands it to a new adapter.
     */
    public ArrayList<Subject> categories = new ArrayList<>();

    public Context context;
    public RecyclerView categoryList;
    public TextView noRecordText;
    public SwipeRefreshLayout refreshLayout;
    public ImageView homeIcon1, homeIcon2;
    public String studentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_categoryteacher_lib);
        try {
            // Best-effort portrait lock; an exception here is ignored so the activity continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        //get id from layout
        noRecordText = findViewById(R.id.norecordfound);
        categoryList = findViewById(R.id.category_l);
        refreshLayout = findViewById(R.id.pullToRefresh);

        SharedPreferences prefs = getSharedPreferences("Regiter_id",
                MODE_PRIVATE);
        // user_id falls back to the literal "N/A" when it was never stored, and that value is what
        // getParams posts as student_id.
        studentId = prefs.getString("user_id", "N/A");
        String subdomain = prefs.getString("subdomain", "N/A");

        homeIcon1= (ImageView) findViewById(R.id.homeicon1);

        homeIcon1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                // Clearing the task leaves the dashboard as its only activity, and finish() closes
                // this screen too.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }

        });

        homeIcon2= (ImageView) findViewById(R.id.homeicon2);

        homeIcon2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                onBackPressed();
            }

        });


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // Emptied before the reload so the new reply does not add to the old rows; the
                // adapter is told so the screen shows the empty list meanwhile.
                categories.clear();
                if (categoryList.getAdapter() != null) {
                    categoryList.getAdapter().notifyDataSetChanged();
                }
                loadCategories();
            }
        });




        loadCategories();
    }

    public final void loadCategories() {
        CommonUtils.showProgress(context);
        StringRequest update = new StringRequest(Request.Method.POST, CommonUtils.categoryBooksUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog and spinner are stopped first so they close even when parsing the
                // reply fails.
                CommonUtils.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception ignored) {
                }
                Log.i("fetch", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean "error" reads as false, so the reply is then
                    // treated as a success and the "book" array is required.
                    boolean flag = jsonObject.optBoolean("error");
                    if (flag == false) {
                        // A missing "book" array throws. The catch then logs it and shows the
                        // empty text.
                        JSONArray jsonArray = jsonObject.getJSONArray("book");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            // Only these six keys are read from each entry; any other key in the
                            // reply is ignored, and a missing one becomes an empty string.
                            String id = object.optString("id");
                            String name = object.optString("name");
                            String isbn = object.optString("isbn");
                            String subject = object.optString("subject");
                            String publisher_id = object.optString("publisher_id");
                            String image = object.optString("image");

                            categories.add(new Subject(  id,  name,  isbn,  subject,  publisher_id,  image));
                        }


                    }

                    // Hiding the empty text before binding instead of after has no effect on the
                    // result; both happen in the same callback.
                    if (categories.size() > 0) {
                        noRecordText.setVisibility(View.GONE);
                        categoryList.setLayoutManager(new LinearLayoutManager(context));
                        // Unlike the other list screens, this adapter is given only the list and
                        // no context.
                        CategoryLibraryAdapter adapter = new CategoryLibraryAdapter( categories);
                        categoryList.setAdapter(adapter);
                    } else
                        noRecordText.setVisibility(View.VISIBLE);


                } catch (Exception e) {
                    Log.e("fetch", "Could not read subject list", e);
                    noRecordText.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                CommonUtils.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception ignored) {
                }

                // A failed request only shows a toast, so the list stays as it was: empty after a
                // refresh.
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();


            }
        }) {


            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("student_id", studentId);
                params.put("subdomain", CommonUtils.subdomain);



                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(update);
    }
}
