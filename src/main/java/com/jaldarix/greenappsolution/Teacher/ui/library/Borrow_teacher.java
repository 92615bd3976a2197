/*
 * Lists the books returned by the server for the stored user id, with pull-to-refresh and two ways
 * back. onCreate binds the views, reads the id, wires the icons and the refresh listener, then
 * calls fetchBooks once. fetchBooks posts the id and subdomain on the app's shared Volley queue.
 * Its reply appends to the shared books list and then attaches a new adapter, or shows the empty
 * view. A refresh clears books first, so a second fetch does not duplicate rows.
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

import app.rating.AppConfig;
import app.model2.BookItem;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import school.gallery.ui.BookDetailsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Teacher screen listing the books the teacher has borrowed, the twin of the parent's Borrow.
 */
public class Borrow_teacher extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ArrayList<BookItem> books = new ArrayList<>();
    public Context context;
    public String userId;
    public SwipeRefreshLayout pullToRefresh;
    public ImageView homeicon1, homeicon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_borrow);
        // Any exception from the orientation lock is ignored, so the screen opens either way.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {}
        context = this;
        emptyView = (TextView) findViewById(R.id.norecordfound);
        recyclerView = (RecyclerView) findViewById(R.id.borrow_books);
        pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        SharedPreferences shared = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        // With no stored id the literal "N/A" is kept and later posted as user_id.
        userId = shared.getString("user_id", "N/A");
        homeicon1 = (ImageView) findViewById(R.id.homeicon1);
        homeicon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This icon opens the dashboard as a fresh task, unlike homeicon2, which returns
                // to whatever screen is below.
                moveBack();
            }
        });
        homeicon2 = (ImageView) findViewById(R.id.homeicon2);
        homeicon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullToRefresh.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // fetchBooks only appends, so the list is emptied first and the adapter told, or
                // the old rows would stay and the new ones would repeat them.
                books.clear();
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
                fetchBooks();
            }
        });
        fetchBooks();
    }

    public final void moveBack() {
        Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, leaving the dashboard alone;
        // finish() then closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Posts user_id and subdomain and lists the reply's "book" array.
     */
    public final void fetchBooks() {
        // Both the response and the error listener dismiss AppConfig.progressDialog, so each fetch
        // closes the dialog it opened.
        AppConfig.showProgress(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.borrowBookUrl, new Response.Listener() {
            @Override
            public void onResponse(Object s) {
                // The listener is raw, so the String body arrives as Object and is cast back.
                String response = (String) s;
                AppConfig.progressDialog.dismiss();
                try {
                    // The refresh spinner is stopped on both paths, whether or not a swipe started
                    // this fetch.
                    pullToRefresh.setRefreshing(false);
                } catch (Exception e) {
                }
                Log.i("fetch", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // optBoolean gives false when "error" is missing, so such a reply is read as
                    // success; getJSONArray throws when "book" is missing, and the catch below
                    // shows the empty view.
                    if (!object.optBoolean("error")) {
                        JSONArray array = object.getJSONArray("book");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject o = array.optJSONObject(i);
                            // optString yields "" for a missing key, so a sparse entry still
                            // builds a BookItem. The 26 values follow the order of BookItem's
                            // constructor parameters.
                            books.add(new BookItem(o.optString("id"), o.optString("school_id"), o.optString("name"), o.optString("isbn"),
                                    o.optString("author_id"), o.optString("publisher_id"), o.optString("category_id"), o.optString("edition"),
                                    o.optString("total_book"), o.optString("avl_book"), o.optString("image"), o.optString("page"),
                                    o.optString("tag"), o.optString("mfn"), o.optString("edition_year"), o.optString("volume"),
                                    o.optString("language"), o.optString("subject"), o.optString("class_id"), o.optString("price"),
                                    o.optString("classification"), o.optString("type"), o.optString("nick_name"),
                                    o.optString("description"), o.optString("size"), o.optString("content")));
                        }
                    }
                    // A reply with "error" true adds nothing; after a refresh or on first load
                    // books is empty, so the empty view shows.
                    if (books.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        // Each successful load installs a new layout manager and a new adapter
                        // over the same books list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new BookDetailsAdapter(context, books));
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A malformed reply is logged and treated as an empty result.
                    Log.e("fetch", "Could not read book list", e);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                try {
                    pullToRefresh.setRefreshing(false);
                } catch (Exception e) {
                }
                // Every Volley failure, whether timeout, no network or an error status, gives this
                // same toast.
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("user_id", userId);
                map.put("subdomain", AppConfig.subdomain);
                return map;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
