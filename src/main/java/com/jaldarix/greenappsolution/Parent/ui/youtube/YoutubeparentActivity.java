/*
 * Fetches shared video links for a class and section and shows them as a tappable list. onCreate
 * reads the class and section ids saved in the "Regiter_id" preferences. It runs loadLinks once,
 * then again on each pull-to-refresh. loadLinks POSTs the ids with AppConfig.subdomain and
 * rebuilds linkList from the reply. The inner LinkAdapter reads linkList directly, and a new
 * adapter is set after every successful reply. Tapping a row hands its address to whatever app
 * handles ACTION_VIEW.
 */
package com.jaldarix.greenappsolution.Parent.ui.youtube;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import app.model2.YoutubeLink;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The video links teachers shared with the student's class and section, read-only: a tap opens
 * the link. Pull to refresh reloads.
 */
public class YoutubeparentActivity extends AppCompatActivity {
    public Context context;
    public RecyclerView linkRecyclerView;
    /**
     * Filled by loadLinks and read in place by LinkAdapter. It is cleared at the start of each
     * successful reply.
     */
    public ArrayList<YoutubeLink> linkList = new ArrayList<>();
    public TextView noRecordText;
    public ImageView backIcon;
    public ImageView homeIcon;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String classId, sectionId;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_youtubeparent);
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        context = YoutubeparentActivity.this;
        linkRecyclerView = findViewById(R.id.youtube_rv);
        noRecordText = findViewById(R.id.norecordfound);
        swipeRefreshLayout = findViewById(R.id.pullToRefresh);
        linkRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        // A missing preference gives "N/A", and that value is posted to the server unchanged.
        classId = sharedPreferences.getString("class_idstu", "N/A");
        sectionId = sharedPreferences.getString("sections_idstu", "N/A");

        // The first load runs before the refresh listener is attached. The progress dialog covers
        // it rather than the swipe spinner.
        loadLinks();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setColorSchemeResources(R.color.green, R.color.Fuchsia, R.color.Blue);
                // Each pull rebuilds the list through loadLinks. The spinner is stopped in both
                // the success and error listeners.
                loadLinks();
            }
        });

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
                // Home behaves like back on this screen.
                onBackPressed();
            }
        });
    }

    // Fetches the links for the student's class and section and shows them in the list
    public final void loadLinks() {
        // Opens the shared AppConfig dialog, which both listeners dismiss.
        AppConfig.showProgressDialog(context);
        StringRequest apiRequest = new StringRequest(Request.Method.POST, AppConfig.studentYoutubeUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        // StringRequest delivers the body as a String, so this cast on the raw
                        // listener holds.
                        String response = (String) result;
                        AppConfig.progressDialog.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        // Clearing before parsing makes a refresh replace the rows instead of
                        // appending duplicates.
                        linkList.clear();
                        Log.i("youtube", response);
                        try {
                            JSONObject parentObject = new JSONObject(response);
                            // optBoolean returns false when "error" is absent, so such a reply is
                            // parsed as a success. An "error": true reply leaves the list empty.
                            if (!parentObject.optBoolean("error")) {
                                JSONArray parentArray = parentObject.getJSONArray("linklist");
                                for (int n = 0; n < parentArray.length(); n++) {
                                    JSONObject jsonObject = parentArray.getJSONObject(n);
                                    // Each field uses optString, so a missing key becomes an empty
                                    // string rather than an exception.
                                    linkList.add(new YoutubeLink(jsonObject.optString("section"), jsonObject.optString("class"),
                                            jsonObject.optString("session_id"), jsonObject.optString("title"),
                                            jsonObject.optString("links"), jsonObject.optString("id")));
                                }
                            }
                        } catch (Exception e) {
                            // A malformed body or a missing "linklist" lands here. Rows added
                            // before the failure stay in the list.
                            Log.d("ex", e.toString());
                            Toast.makeText(context, "Could not load links, please try again", Toast.LENGTH_SHORT).show();
                        }
                        // Runs whether or not parsing failed. With no rows, for example after an
                        // "error": true reply, the no-record text is shown.
                        noRecordText.setVisibility(linkList.size() > 0 ? View.GONE : View.VISIBLE);
                        // A fresh adapter is set each time and shows whatever the parse left in
                        // linkList.
                        linkRecyclerView.setAdapter(new LinkAdapter());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error, the list and the current adapter are left as they
                        // were.
                        AppConfig.progressDialog.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                // Sent as form fields of the POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("class_id", classId);
                params.put("section_id", sectionId);
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(apiRequest);
    }

    /** One row per link: its title and address; a tap opens the address. */
    public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.LinkViewHolder> {

        @Override
        public int getItemCount() {
            // Counts come straight from the activity's list.
            return linkList.size();
        }

        @Override
        public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtubestudent_ui, parent, false);
            return new LinkViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LinkViewHolder holder, final int position) {
            holder.titleText.setText(linkList.get(position).title);
            holder.linkText.setText(linkList.get(position).link);
            // position is the one captured at bind time. The click reads linkList at that index
            // when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // trim() removes spaces around the stored address. If no app can open the
                        // intent, startActivity throws and the toast is shown instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkList.get(position).link.trim())));
                    } catch (Exception e) {
                        Toast.makeText(context, " Link is not valid", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        public class LinkViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText, linkText;

            public LinkViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.title_tv);
                linkText = itemView.findViewById(R.id.link_tv);
            }
        }
    }
}
