/*
 * Shows the reply thread of one complaint and lets the teacher open a reply form. onCreate reads
 * the complaint id from the intent extra "ID" and the user id from the "Regiter_id" preferences,
 * queues fetchReplies, then wires the views. fetchReplies posts to the replies URL, and its
 * listener fills three parallel lists and the header texts. A swipe refresh clears those lists and
 * calls fetchReplies again, so the lists hold only the latest response. The public static fields
 * lastReplyFrom and complainId are written here and can be read by other classes.
 */
package com.jaldarix.greenappsolution.Teacher.ui.support;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.rating.AppConfig;
import school.gallery.ui.ReplyAdapter;
import app.teacher.message.TeacherReplyFragment;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Reply_teacher extends AppCompatActivity {

    public RecyclerView replyRecycler;
    public ImageView homeIcon1, homeIcon2;
    /**
     * Parallel lists: index i in replies, replyFromList and replyDates describes the same reply,
     * because fetchReplies adds to all three in one step per array element.
     */
    public ArrayList<String> replies = new ArrayList<String>();
    public ArrayList<String>replyFromList = new ArrayList<String>();
    public ArrayList<String>replyDates = new ArrayList<String>();
    public Button closeButton;
    public TextView typeText, subjectText, dateText;
    public TextView addReplyButton;
    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout replyLayout;
    /**
     * Static, so the values outlive this instance. onCreate sets complainId from the intent, and
     * fetchReplies sets lastReplyFrom to the reply_from of the last array element.
     */
    public static String lastReplyFrom,complainId;
    public String userId;
    /**
     * Stays true for the life of this activity. The close button only hides replyLayout, so a
     * later tap shows the same fragment instead of adding another one to R.id.container.
     */
    private boolean replyFragmentAdded;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_reply_teacher);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) { }
        Bundle extras = getIntent().getExtras();
        complainId = extras.getString("ID");
        SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "N/A");
        String subDomain = sharedPreferences.getString("subdomain", "N/A");
        // This only queues the request. Its listener runs on the main thread after onCreate
        // returns, and by then the views below are assigned.
        Reply_teacher.this.fetchReplies(complainId);
        typeText = (TextView) findViewById(R.id.Type);
        subjectText = (TextView) findViewById(R.id.Subject);
        dateText = (TextView) findViewById(R.id.DT);
        replyLayout = (RelativeLayout) findViewById(R.id.ll_forget_fragment);
        addReplyButton = (TextView) findViewById(R.id.addreply);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        addReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyLayout.setVisibility(View.VISIBLE);
                // The first tap adds a fragment instance to R.id.container. Every tap makes the
                // layout visible.
                if (!replyFragmentAdded) {
                    TeacherReplyFragment teacherReplyFragment = new TeacherReplyFragment();
                    teacherReplyFragment.setArguments(null);
                    FragmentTransaction transactionsp = getSupportFragmentManager().beginTransaction();
                    transactionsp.add(R.id.container, teacherReplyFragment);
                    transactionsp.commit();
                    replyFragmentAdded = true;
                }
            }
        });
        closeButton = findViewById(R.id.bt_cut);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyLayout.setVisibility(View.GONE);
            }
        });
        replyRecycler = (RecyclerView) findViewById(R.id.replyRecycler);
        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Teacher_dashboard.class);
                // NEW_TASK combined with CLEAR_TASK discards the current task, so the dashboard
                // becomes its only activity and Back does not return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // Clearing before refetching stops the new response from being appended to the old
                // rows. The notify lets an attached adapter redraw the emptied list while the
                // request is pending.
                replies.clear();
                replyDates.clear();
                replyFromList.clear();
                if (replyRecycler.getAdapter() != null) {
                    replyRecycler.getAdapter().notifyDataSetChanged();
                }
                Reply_teacher.this.fetchReplies(complainId);
            }
        });
    }

    public void fetchReplies(final String complainId) {
        AppConfig.showProgressDialog(this);
        StringRequest postData = new StringRequest(Request.Method.POST, AppConfig.complainRepliesUrl, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String responseText = (String) response;
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                AppConfig.progressDialog.dismiss();
                try {
                    Reply_teacher.this.refreshLayout.setRefreshing(false);
                } catch (Exception ignored) { }
                Log.i("fetchdata", responseText);
                try {
                    JSONObject jsonObj = new JSONObject(responseText);
                    JSONArray complains = jsonObj.getJSONArray("complains");
                    for (int i = 0; i < complains.length(); i++) {
                        JSONObject c = complains.optJSONObject(i);
                        String type = c.optString("type");
                        String subject = c.optString("subject");
                        String feedback = c.optString("feedback");
                        lastReplyFrom = c.optString("reply_from");
                        String date = c.optString("date");
                        // The header views are overwritten on every iteration. With three
                        // elements, they end up showing the type, subject, feedback and date of
                        // the third.
                        subjectText.setText(subject + "  ... " + feedback);
                        typeText.setText(type);
                        dateText.setText(date);
                        replies.add(c.optString("reply"));
                        replyFromList.add(c.optString("reply_from"));
                        replyDates.add(c.optString("reply_date"));
                    }

                    // An empty array sets no adapter. After a refresh, any earlier adapter stays
                    // attached.
                    if (replies.size() > 0) {
                        replyRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        replyRecycler.setAdapter(new ReplyAdapter(replies,replyFromList,replyDates));
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing "complains" key ends up here. Rows added before
                    // the failure stay in the lists.
                    Log.e("fetchdata", "Could not read replies", e);
                    Toast.makeText(Reply_teacher.this, "Could not load replies", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the lists are left as they were, which after a
                // refresh means empty.
                AppConfig.progressDialog.dismiss();
                try {
                    Reply_teacher.this.refreshLayout.setRefreshing(false);
                } catch (Exception ignored) { }
                Toast.makeText(Reply_teacher.this, "Please Check your Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // complain_id is the fetchReplies parameter, which shadows the static field of the
                // same name. subdomain comes from AppConfig rather than from the preference value
                // read in onCreate.
                params.put("teacher_id", userId);
                params.put("subdomain", AppConfig.subdomain);
                params.put("complain_id", complainId);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(postData);
    }
}
