/*
 * Loads the notice list from the server and redraws it. onCreate reads the user id, wires the home
 * icons and pull-to-refresh, and calls loadNotices, which each refresh calls again. loadNotices
 * posts the user id and subdomain. On a successful reply it empties the four parallel lists,
 * refills them from the "notice" array and sets a new NoticeAdapter over them. The lists persist
 * across loads, so a reply with the error flag set, or one that is not valid JSON, leaves the
 * previous notices on screen.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Context;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.rating.AppConfig;
import app.rating.requests.NoticeAdapter;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The school's notice board: subject, text and date of each notice. A notice whose status is not
 * "1" makes the adapter tell that there is no notice this month. Pull to refresh reloads.
 */
public class Notice_board extends AppCompatActivity {

    public Context context;
    public RecyclerView recyclerView;
    public TextView noRecordText;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Index i of each list describes one notice. The adapter receives these same list objects, so
     * clearing them changes what an existing adapter shows.
     */
    public ArrayList<String> subjects = new ArrayList<>();
    public ArrayList<String> notifications = new ArrayList<>();
    public ArrayList<String> statuses = new ArrayList<>();
    public ArrayList<String> dates = new ArrayList<>();
    public String userId;
    public ImageView homeIcon1, homeIcon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_notice_board);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.noticeboard_rv);
        noRecordText = (TextView) findViewById(R.id.norecordfound);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);

        SharedPreferences prefs = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = prefs.getString("user_id", "N/A");
        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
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
                // The spinner colours are set again each time a pull starts.
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                loadNotices();
            }
        });
        loadNotices();
    }

    public final void loadNotices() {
        // Shown on the first load and on every refresh, together with the swipe spinner. Both
        // listeners dismiss the dialog and stop the spinner.
        AppConfig.showProgressDialog(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.noticeBoardUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String result = (String) response;
                        AppConfig.progressDialog.dismiss();
                        refreshLayout.setRefreshing(false);
                        Log.i("fetch", result);
                        try {
                            JSONObject object = new JSONObject(result);
                            if (!object.optBoolean("error")) {
                                // Clearing happens only after the reply has parsed as an object
                                // without the error flag.
                                subjects.clear();
                                notifications.clear();
                                statuses.clear();
                                dates.clear();
                                // The current adapter still holds these lists, so it is told they
                                // are empty before the loop refills them.
                                if (recyclerView.getAdapter() != null) {
                                    recyclerView.getAdapter().notifyDataSetChanged();
                                }
                                JSONArray array = object.getJSONArray("notice");
                                for (int n = 0; n < array.length(); n++) {
                                    // getJSONObject throws for an element that is not an object.
                                    // The catch then keeps the notices added before it, and those
                                    // are shown.
                                    JSONObject notice = array.getJSONObject(n);
                                    subjects.add(notice.optString("subject"));
                                    notifications.add(notice.optString("notification"));
                                    statuses.add(notice.optString("status"));
                                    dates.add(notice.optString("date"));
                                }
                            }
                        } catch (Exception e) {
                            Log.d("ex", e.toString());
                        }
                        // This runs after the try, so it also covers parse failures. Whatever the
                        // lists hold, new or left over, gets a new layout manager and adapter each
                        // time.
                        if (subjects.size() > 0) {
                            noRecordText.setVisibility(View.GONE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setAdapter(new NoticeAdapter(subjects, notifications, statuses, dates));
                        } else {
                            // With no notices, the old adapter stays in place, but its lists are
                            // already empty.
                            noRecordText.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                refreshLayout.setRefreshing(false);
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Sends the stored user_id under the key user_id, whereas the attendance and fees
                // screens send the same stored value as student_id.
                params.put("user_id", userId);
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
