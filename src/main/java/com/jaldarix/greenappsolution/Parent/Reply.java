/*
 * Shows one complaint thread. The complaint id arrives in the intent extra "ID", and fetchReplies
 * posts it with the stored student id to AppConfig.replyUrl. The response fills the header texts
 * and three parallel lists that ReplyAdapter renders. Those lists are shared between the response
 * handler and the pull-to-refresh listener, which clears them before fetching again so rows are
 * not duplicated. The add-reply button shows a panel and adds a SendMessageFragment, and the cut
 * button hides the panel again.
 */
package com.jaldarix.greenappsolution.Parent;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.rating.requests.ReplyAdapter;
import app.rating.requests.SendMessageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Reply extends AppCompatActivity {
public RecyclerView replyRecycler;
public TextView typeText,subjectText,dateText,addReplyButton;
public SwipeRefreshLayout swipeRefresh;
public String studentId;
/**
 * Static, so it can be read without a reference to this activity; every onCreate overwrites it
 * with the id from the launching intent.
 */
public static String complainId;
/**
 * Kept index-aligned with replyDates and replyFroms: each response row appends to all three at
 * once, so position i in each list belongs to the same reply.
 */
public ArrayList<String> replies=new ArrayList<String>();
    public ArrayList<String> replyDates=new ArrayList<String>();
    public ArrayList<String> replyFroms=new ArrayList<String>();
    /**
     * Static and overwritten for every row of a response, so after parsing it holds the reply_from
     * of the last row.
     */
    public static String replyFrom;
    public ImageView homeIcon,backIcon;
    public Button cutButton;
    public RelativeLayout replyPanel;


    @Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
    // Must run before setContentView, because window features cannot be requested once content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
getSupportActionBar().hide();
setContentView(R.layout.activity_reply);
        // Locks the screen to portrait; any exception from the request is swallowed so the screen
        // still opens.
        try {
            int org = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            setRequestedOrientation(org);
        } catch (Exception e){}
// Requires the launching intent to carry extras with an "ID" string; with no extras at all,
// getExtras returns null and this line throws.
complainId =getIntent().getExtras().getString("ID");
SharedPreferences sharedpreferences = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
// Falls back to "N/A" when no user id was stored, and that string is then sent as student_id.
studentId = sharedpreferences.getString("user_id",("N/A"));
String subdomain = sharedpreferences.getString("subdomain", ("N/A"));

// The request only starts here; Volley delivers its callbacks on the main thread, so they cannot
// run before onCreate returns and the views below have been looked up.
fetchReplies(complainId);


typeText=findViewById(R.id.Type);
subjectText=findViewById(R.id.Subject);
dateText=findViewById(R.id.DT);
        replyPanel=findViewById(R.id.ll_forget_fragment);
addReplyButton=findViewById(R.id.addreply);
swipeRefresh = findViewById(R.id.pullToRefresh);
addReplyButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
replyPanel.setVisibility(View.VISIBLE);
    // Each tap adds a new SendMessageFragment to R.id.container without removing one added
    // earlier.
    SendMessageFragment msg_fragment = new SendMessageFragment();
    Bundle bundle = null;
    msg_fragment.setArguments(bundle);
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.container, msg_fragment);
    fragmentTransaction.commit();


}
});

cutButton=findViewById(R.id.bt_cut);
        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel; any fragment added to the container stays attached.
                replyPanel.setVisibility(View.GONE);
            }
        });


replyRecycler=findViewById(R.id.replyRecycler);
        homeIcon=findViewById(R.id.homeicon1);
        backIcon=findViewById(R.id.homeicon2);

backIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        onBackPressed();
        }
        });

homeIcon.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        Intent i = new Intent(getApplicationContext(),Parent_dashboard.class);
        // NEW_TASK together with CLEAR_TASK discards the task's current activities, so back from
        // the dashboard does not return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        }
        });






        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
@Override
public void onRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
        // Clearing all three lists together keeps them aligned, and notifying the existing adapter
        // stops it from showing rows for data that is gone while the new request runs.
        replies.clear();
    replyDates.clear();
    replyFroms.clear();
    if (replyRecycler.getAdapter() != null) {
        replyRecycler.getAdapter().notifyDataSetChanged();
    }
    fetchReplies(complainId);
        }
        });


        }
/**
 * Posts student_id, subdomain and complain_id as form fields and fills the header and reply lists
 * from the "complains" array. The progress dialog is shown before queuing and dismissed in both
 * the success and error listeners, which also stop the refresh spinner.
 */
public void fetchReplies(final String compid) {
        AppConfig.showProgress(Reply.this);
final StringRequest jsonReq = new StringRequest(Request.Method.POST,AppConfig.replyUrl ,
new Response.Listener() {
@Override
public void onResponse(Object response) {
final String json = (String) response;
        AppConfig.progressDialog.dismiss();

        try {
        // Wrapped so that a failure here does not stop the parsing below.
        swipeRefresh.setRefreshing(false);
        } catch (Exception e) {}
        Log.i("fetchdata",""+json);
        // Malformed JSON or a missing "complains" key is logged and reported with a toast, leaving
        // the header and list as they were.
        try {
        JSONObject result=new JSONObject(json);
        JSONArray complaints=result.getJSONArray("complains");
        for(int i=0;i<complaints.length();i++){
        JSONObject resultObject = complaints.optJSONObject(i);
        String dt = resultObject.optString("date");
        String subject = resultObject.optString("subject");
        String type = resultObject.optString("type");
        String feedback = resultObject.optString("feedback");
        replyFrom=resultObject.optString("reply_from");
        // The header is rewritten for every row, so it ends up showing the last row's values; with
        // two rows, for example, the second row's type, subject, feedback and date remain.
        typeText.setText(type);
        subjectText.setText(subject+"  ... "+feedback);
        dateText.setText(dt);
                    // optString yields an empty string for a missing key, so a row without a reply
                    // still adds an entry to each list.
                    replies.add(resultObject.optString("reply"));
                    replyFroms.add(resultObject.optString("reply_from"));
                    replyDates.add(resultObject.optString("reply_date"));
                    }
                    // With an empty array nothing is set, so a previous adapter, if any, stays
                    // attached to the now-cleared lists.
                    if(replies.size()>0){
        replyRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // A new adapter is built on each non-empty load and is given the same list objects that
        // this activity keeps filling.
        replyRecycler.setAdapter(new ReplyAdapter(replies,replyFroms,replyDates));
        }
                    }
                    catch (Exception e) {
                    Log.e("fetchdata", "Could not read replies", e);
                    Toast.makeText(Reply.this, "Unable to load replies", Toast.LENGTH_SHORT).show();
                    }

                    }
                    },new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    AppConfig.progressDialog.dismiss();
                    try {
                    swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {}
                    // Any Volley failure, such as a timeout or an error status, ends here; no list
                    // is changed.
                    Toast.makeText(Reply.this, "Please Check your Connection", Toast.LENGTH_SHORT).show();

                    }
                    })
           {
                @Override
                public Map<String, String> getParams() {
                    // Volley calls this when it builds the POST body. compid is the value passed
                    // to fetchReplies, and the subdomain comes from AppConfig, not from the
                    // preferences read in onCreate.
                    Map<String, String> params = new HashMap<>();
                    params.put("student_id", studentId);
                    params.put("subdomain", AppConfig.subdomain);
                    params.put("complain_id", compid);




                    return params;
                }

            };
            AppController.getInstance().addToRequestQueue(jsonReq);

    }
        }
