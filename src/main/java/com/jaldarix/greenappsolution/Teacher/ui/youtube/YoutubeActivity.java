/*
 * Shows one teacher's list of links for the current session and refreshes it on demand. onCreate
 * reads the user id and session id from the "Regiter_id" preferences. loadLinks then posts those
 * ids, plus AppConfig.subdomain, to AppConfig.youtubeLinkListUrl through the shared Volley queue.
 * The success listener turns the "linklist" array into YoutubeLink objects in linkList and
 * attaches a YoutubeAdapter over that list. Both listeners dismiss the progress dialog and stop
 * the pull-to-refresh spinner, and pulling down reruns loadLinks.
 */
package com.jaldarix.greenappsolution.Teacher.ui.youtube;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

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
import school.gallery.ui.YoutubeAdapter;
import app.model2.YoutubeLink;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class YoutubeActivity extends AppCompatActivity {
    public Context context;
    public RecyclerView linkRecyclerView;
    public ArrayList<YoutubeLink> linkList = new ArrayList<>();
    public Button createLinkButton;
    public ImageView backIcon;
    public ImageView homeIcon;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String userId, sessionId;
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect before the content view is set, so it has to stay
        // ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_youtube);
        try {
            // Any failure to lock the orientation is swallowed, and the screen then keeps the
            // default orientation.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        context = YoutubeActivity.this;
        linkRecyclerView = findViewById(R.id.homework_list);
        createLinkButton = findViewById(R.id.createyoutbe);
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);

        SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        // A missing key yields "N/A", and that text is still sent as faculty_id by getParams.
        userId = (sharedPreferences.getString("user_id", "N/A"));
        sharedPreferences.getString("subdomain", "N/A");
        sharedPreferences.getString("academic_session", "N/A");
        sharedPreferences.getString("faculty_id_words", "N/A");
        sessionId = (sharedPreferences.getString("ses_id", "N/A"));

        // The first load starts here, before the refresh listener is wired; swipeRefreshLayout is
        // already found, so the callbacks can stop its spinner.
        loadLinks();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The colours are set on each refresh, just before the reload.
                swipeRefreshLayout.setColorSchemeResources(R.color.green, R.color.Fuchsia, R.color.Blue);
                loadLinks();
            }
        });

        backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home icon below does the same thing, so both icons leave this screen.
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

        createLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CreateYoutubelink.class);
                startActivity(intent);
            }
        });
    }

    // Fetches the teacher's links for the current session and shows them in the list
    public final void loadLinks() {
        AppConfig.showProgressDialog(context);
        // Clearing the list and notifying any attached adapter empties the visible rows while the
        // request runs; on the very first load no adapter exists yet.
        linkList.clear();
        if (linkRecyclerView.getAdapter() != null) {
            linkRecyclerView.getAdapter().notifyDataSetChanged();
        }
        StringRequest apiRequest = null;

        apiRequest = new StringRequest(Request.Method.POST, AppConfig.youtubeLinkListUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String res = (String) response;
                        // The same static dialog shown at the start of loadLinks is dismissed
                        // here, before any parsing, so a parse failure cannot leave it on screen.
                        AppConfig.progressDialog.dismiss();
                        try {
                            swipeRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        Log.i("dashboard_imagee", res);
                        JSONObject parentObjects = null;

                        try {
                            parentObjects = new JSONObject(res);
                            // optBoolean gives false when "error" is absent, so a body without
                            // that key is treated as success.
                            boolean error = parentObjects.optBoolean("error");
                            if (error == false) {


                                // getJSONArray throws when "linklist" is missing, and the catch
                                // below then leaves linkList empty.
                                JSONArray parentArray = parentObjects.getJSONArray("linklist");
                                for (int i = 0; i < parentArray.length(); i++) {
                                    JSONObject jsonObject = parentArray.optJSONObject(i);
                                    // Each field is read with optString, so a missing key becomes
                                    // an empty string rather than an exception.
                                    String sec_id = jsonObject.optString("section");
                                    String class_id = jsonObject.optString("class");
                                    String session = jsonObject.optString("session_id");
                                    String title = jsonObject.optString("title");
                                    String link = jsonObject.optString("links");
                                    String id = jsonObject.optString("id");

                                    linkList.add(new YoutubeLink(sec_id, class_id, session, title, link, id));
                                }

                                // The adapter is attached only when at least one link arrived;
                                // with zero links the adapter from an earlier load stays, already
                                // notified empty at the start of loadLinks.
                                if (linkList.size() > 0) {
                                    linkRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    // A fresh adapter is built on every successful load, always
                                    // over the same linkList instance.
                                    linkRecyclerView.setAdapter(new YoutubeAdapter( linkList));
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only the dialog and spinner are cleared; the list stays as it
                        // was emptied at the start of loadLinks.
                        AppConfig.progressDialog.dismiss();
                        try {
                            swipeRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }
                })
        {

            @Override
            public Map<String, String> getParams() {
                // Volley calls getParams when it sends the request, so userId and sessionId must
                // already hold values, which onCreate sets before its first loadLinks call.
                Map<String, String> params = new HashMap<String, String>();
                params.put("faculty_id", userId);
                params.put("subdomain", AppConfig.subdomain);
                params.put("academic_session", sessionId);
                return params;
            }
        };
        // The request is queued and runs asynchronously; loadLinks returns at once, before either
        // listener fires.
        AppController.getInstance().addToRequestQueue(apiRequest);
    }
}
