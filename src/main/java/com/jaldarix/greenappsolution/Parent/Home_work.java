/*
 * Lists the homework of the student stored in preferences. fetchHomework posts the student id and
 * subdomain and spreads each returned entry across seven parallel lists, which HomeworkAdapter
 * then displays. Pull-to-refresh clears every list before fetching again. On teardown the activity
 * reaches into the adapter to unregister two broadcast receivers, trying the adapter's context
 * first and then its application context.
 */
package com.jaldarix.greenappsolution.Parent;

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

import app.rating.AppConfig;
import app.rating.requests.HomeworkAdapter;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Home_work extends AppCompatActivity {

    public RecyclerView workRecycler;
    public TextView noRecordText;
    public SwipeRefreshLayout refreshLayout;
    public ImageView homeIcon1, homeIcon2;
    /**
     * Falls back to "N/A" when no user_id is saved, and that string is sent as student_id.
     */
    public String studentId;

    /**
     * Seven parallel lists: index i in each one describes the same homework item. They are
     * appended and cleared together, so their sizes always match.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> assignDates = new ArrayList<>();
    public ArrayList<String> submissionDates = new ArrayList<>();
    public ArrayList<String> subjects = new ArrayList<>();
    public ArrayList<String> documents = new ArrayList<>();
    public ArrayList<String> sessionIds = new ArrayList<>();
    public ArrayList<String> homeworkTypes = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_home_work);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }

        SharedPreferences pref = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        studentId = pref.getString("user_id", "N/A");
        pref.getString("subdomain", "N/A");

        noRecordText = findViewById(R.id.norecordfound);
        refreshLayout = findViewById(R.id.pullToRefresh);
        workRecycler = findViewById(R.id.recycler_work);

        // Both header icons run the same code: open the dashboard as the only activity in a fresh
        // task and finish this one.
        homeIcon1 = findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        homeIcon2 = findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // Every list is cleared before the refetch, since the reply appends to them.
                Home_work.this.titles.clear();
                assignDates.clear();
                submissionDates.clear();
                subjects.clear();
                documents.clear();
                sessionIds.clear();
                homeworkTypes.clear();
                if (workRecycler.getAdapter() != null) {
                    workRecycler.getAdapter().notifyDataSetChanged();
                }
                fetchHomework();
            }
        });

        fetchHomework();

    }

    /**
     * Method 1 is Volley's POST. A parsed reply with entries attaches a new HomeworkAdapter over
     * the lists; an empty or unparseable reply shows the no-record text.
     */
    public void fetchHomework(){
        AppConfig.showProgressDialog(this);

        StringRequest request = new StringRequest(
                1,
                AppConfig.homeworkUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        String response = (String) object;
                        AppConfig.progressDialog.dismiss();
                        try {
                            refreshLayout.setRefreshing(false);
                        } catch (Exception ignored) {
                        }
                        Log.i("fetch", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optBoolean gives false when "error" is absent, so such a reply is
                            // treated as success.
                            boolean isError = jsonObject.optBoolean("error");

                            if (!isError){
                                // getJSONArray throws when "homework" is missing, and the catch
                                // shows the no-record text.
                                JSONArray jsonArray = jsonObject.getJSONArray("homework");

                                for (int i=0; i < jsonArray.length(); i++) {
                                    // A non-object element comes back as null, and the optString
                                    // call on it throws into the catch below.
                                    JSONObject homeworkObject = jsonArray.optJSONObject(i);

                                    String title = homeworkObject.optString("title");
                                    String assignDate = homeworkObject.optString("assign_date");
                                    String submissionDate = homeworkObject.optString("submission_date");
                                    String subject = homeworkObject.optString("subject_name");
                                    String document = homeworkObject.optString("document");
                                    String sessionId = homeworkObject.optString("session_id");
                                    String type = homeworkObject.optString("hw_type");


                                    titles.add(title);
                                    assignDates.add(assignDate);
                                    submissionDates.add(submissionDate);
                                    subjects.add(subject);
                                    documents.add(document);
                                    sessionIds.add(sessionId);
                                    homeworkTypes.add(type);
                                }
                            }

                            // titles stands in for all seven lists, since they always have the
                            // same size.
                            if (titles.size() > 0){
                                noRecordText.setVisibility(View.GONE);
                                workRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                HomeworkAdapter homeworkAdapter = new HomeworkAdapter(titles, assignDates, submissionDates, subjects, documents, sessionIds, homeworkTypes);
                                workRecycler.setAdapter(homeworkAdapter);
                            }else {
                                noRecordText.setVisibility(View.VISIBLE);
                            }

                        }catch (Exception e){
                            noRecordText.setVisibility(View.VISIBLE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppConfig.progressDialog.dismiss();
                        try {
                            refreshLayout.setRefreshing(false);
                        } catch (Exception ignored) {
                        }
                        Toast.makeText(Home_work.this, "Please Check your Connection", Toast.LENGTH_SHORT).show();
                    }
                }
        ){
            @Override
            public Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();
                // The subdomain comes from AppConfig, not from the preference read in onCreate.
                params.put("student_id", studentId);
                params.put("subdomain", AppConfig.subdomain);

                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * On teardown, both receivers are unregistered from the list's adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // When no adapter was ever set, adapter is null; the field access then throws, and the
            // outermost catch ends the cleanup quietly.
            HomeworkAdapter adapter = (HomeworkAdapter) workRecycler.getAdapter();
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver not registered
                // on that context, which is why the application context is tried next.
                adapter.context.unregisterReceiver(adapter.downloadCompleteReceiver);
            } catch (Exception e) {
                try {
                    adapter.appContext.unregisterReceiver(adapter.downloadCompleteReceiver);
                } catch (Exception ignored) {
                }
            }
            // Each receiver has its own try, so a failure on the first does not skip the second.
            try {
                adapter.context.unregisterReceiver(adapter.greetingReceiver);
            } catch (Exception e) {
                try {
                    adapter.appContext.unregisterReceiver(adapter.greetingReceiver);
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored){}
    }
}
