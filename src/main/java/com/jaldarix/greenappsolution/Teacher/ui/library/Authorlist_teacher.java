/*
 * Lists the library's authors for a teacher. onCreate wires the home icon (the dashboard becomes
 * the only screen) and the back icon. It calls loadAuthors once, then again after each pull has
 * emptied the list. loadAuthors POSTs only AppConfig.subdomain, appends one TitleItem per entry of
 * the reply's "author" array to authors, and passes that list to a new AuthorAdapter. Since the
 * adapter receives the list itself, clearing authors and notifying on refresh removes the old rows
 * before the reload arrives.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.rating.AppConfig;
import app.model.TitleItem;
import app.school.core.ui.adapters.AuthorAdapter;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Teacher screen that lists library authors from AppConfig.authorUrl, the twin of the parent's
 * Authorlist.
 */
public class Authorlist_teacher extends AppCompatActivity {

    public Context context;
    public RecyclerView recyclerView;
    public TextView noRecordText;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Shared with the adapter. loadAuthors only appends to it.
     */
    public ArrayList<TitleItem> authors = new ArrayList<>();
    public ImageView homeIcon1, homeIcon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_authorlist);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        noRecordText = (TextView) findViewById(R.id.norecordfound);
        recyclerView = (RecyclerView) findViewById(R.id.category_l);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);

        // homeicon1 clears the task down to the dashboard, while homeicon2 acts as back.
        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDashboard();
            }
        });
        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // The reply only appends, so the list is cleared before reloading.
                authors.clear();
                if (recyclerView.getAdapter() != null) {
                    // The adapter was given this same list, so notifying now drops the old rows
                    // from view.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                loadAuthors();
            }
        });
        // The first load needs no clear because authors starts out empty.
        loadAuthors();
    }

    public final void openDashboard() {
        Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
        // NEW_TASK with CLEAR_TASK leaves the dashboard as the only activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Posts the subdomain and lists the reply's "author" array.
     */
    public final void loadAuthors() {
        // Opens the shared AppConfig dialog, which both listeners dismiss.
        AppConfig.showProgressDialog(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.authorUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // StringRequest delivers the body as a String, so this cast on the raw
                        // listener holds.
                        String result = (String) response;
                        AppConfig.progressDialog.dismiss();
                        try {
                            // Wrapped so that a failure here cannot skip the parsing below.
                            refreshLayout.setRefreshing(false);
                        } catch (Exception e) {
                        }
                        Log.i("fetch", result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // A missing "error" key reads as false, so the array is parsed. An
                            // "error": true reply adds nothing.
                            if (!json.optBoolean("error")) {
                                JSONArray array = json.getJSONArray("author");
                                for (int i = 0; i < array.length(); i++) {
                                    // A non-object entry gives null here, and the next line then
                                    // throws into the catch.
                                    JSONObject object = array.optJSONObject(i);
                                    // Built from the same six keys as a book entry. Any key absent
                                    // from an author entry becomes an empty string through
                                    // optString.
                                    authors.add(new TitleItem(object.optString("id"), object.optString("name"), object.optString("isbn"),
                                            object.optString("author_id"), object.optString("publisher_id"), object.optString("image")));
                                }
                            }
                            // After a refresh the count holds only this reply's rows: two entries
                            // give two rows, each with a fresh layout manager and adapter.
                            if (authors.size() > 0) {
                                noRecordText.setVisibility(View.GONE);
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(new AuthorAdapter(context, authors));
                            } else {
                                // The previous adapter stays set; after a refresh it is already
                                // empty.
                                noRecordText.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Rows added before the failure remain in authors, but no new adapter
                            // is set.
                            Log.e("fetch", "Could not read author list", e);
                            noRecordText.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // authors is left as it was, and the no-record text is not changed here.
                AppConfig.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {
                }
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Only the subdomain is sent, so every teacher in the same subdomain gets the same
                // list.
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
