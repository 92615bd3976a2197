/*
 * Lists the student's open complaints. fetchComplaints posts the stored student id to
 * AppConfig.complaintsUrl, skips entries whose status is "2", and fills six index-aligned lists
 * that SupportAdapter renders. The lists are shared between the response handler and the
 * pull-to-refresh listener, which clears them and fetches again. The data button opens Senddata
 * for a new complaint and closes this screen, and both icons act like the system back key.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import app.rating.requests.SupportAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Support extends AppCompatActivity {

    public RecyclerView complainRecycler;
    public ImageView backIcon, backIconAlt;
    public Context context;
    public Button dataButton;
    /**
     * Static and overwritten for each listed complaint, so after a load it holds the id of the
     * last entry that passed the status filter.
     */
    public static String lastComplainId;
    /**
     * Index-aligned with registrationIds through complainFeedbacks: each kept complaint appends
     * one value to each of the six lists, so position i describes the same complaint in all of
     * them.
     */
    public ArrayList<String> complainIds=new ArrayList<>();
    public ArrayList<String> registrationIds=new ArrayList<>();
    public ArrayList<String> complainTypes=new ArrayList<>();
    public ArrayList<String> complainDates=new ArrayList<>();
    public ArrayList<String> complainSubjects=new ArrayList<>();
    public ArrayList<String> complainFeedbacks=new ArrayList<>();
    public ArrayList<String> extraList=new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public String studentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_support);
        try {
            int org = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            setRequestedOrientation(org);
        } catch (Exception e){}

        backIcon=findViewById(R.id.h);
        backIconAlt=(ImageView)findViewById(R.id.h1);
        complainRecycler=findViewById(R.id.suppRecycler);
        swipeRefresh = findViewById(R.id.pullToRefresh);
        SharedPreferences sharedpreferences = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        // Defaults to "N/A" when no user id is stored; it is sent as student_id on each fetch.
        studentId = sharedpreferences.getString("user_id",("N/A"));
        String subdomain = sharedpreferences.getString("subdomain", ("N/A"));
        // Queued before the views below are wired; the response cannot arrive until onCreate
        // returns, because Volley delivers it on the main thread.
        fetchComplaints();
        dataButton = (Button)findViewById(R.id.data);
        dataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Senddata.class);
                    startActivity(intent);
                // Finishing removes this list from the back stack, so leaving the new-complaint
                // form does not return to it.
                finish();
            }
        });


        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        backIconAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // All six aligned lists are cleared together and the adapter is notified before
                // refetching, so rows never pair values from different loads.
                complainIds.clear();
                registrationIds.clear();
                complainTypes.clear();
                complainDates.clear();
                complainSubjects.clear();
                complainFeedbacks.clear();
                if (complainRecycler.getAdapter() != null) {
                    complainRecycler.getAdapter().notifyDataSetChanged();
                }
                fetchComplaints();

            }
        });

    }

    /**
     * Shows the progress dialog and queues a POST with student_id and subdomain. Both listeners
     * dismiss the dialog and stop the refresh spinner, and only the error listener shows a toast.
     */
    public void fetchComplaints() {
        AppConfig.showProgress(Support.this);
        final StringRequest jsonReq = new StringRequest(Request.Method.POST,AppConfig.complaintsUrl ,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        final String json = (String) response;
                        AppConfig.progressDialog.dismiss();

                        try {
                            swipeRefresh.setRefreshing(false);
                        } catch (Exception e) {}
                        Log.i("datafetch",""+json);
                        try {
                            JSONObject result=new JSONObject(json);
                            // optBoolean reads a missing "error" key as false, so a body without
                            // it is parsed as a success.
                            boolean error = result.optBoolean("error");
                            if(!error){
                            JSONArray complaints=result.getJSONArray("complains");
                            for(int i=0;i<complaints.length();i++){
                                // optJSONObject returns null for an entry that is not an object;
                                // the next line then throws into the catch below, and rows added
                                // so far get no adapter.
                                JSONObject resultObject = complaints.optJSONObject(i);
                                String status=resultObject.optString("status");
                                // complaints with status "2" are not listed
                                if(!status.equalsIgnoreCase("2")){
                                lastComplainId=resultObject.optString("id");
                                complainIds.add(resultObject.optString("id"));
                                registrationIds.add(resultObject.optString("registration_id"));
                                complainTypes.add(resultObject.optString("type"));
                                complainDates.add(resultObject.optString("date"));
                                complainSubjects.add(resultObject.optString("subject"));
                                complainFeedbacks.add(resultObject.optString("feedback"));
                            }}
                        }
                            // Example: statuses "1", "2" and "0" give two rows, and lastComplainId
                            // ends as the third entry's id; with no kept rows, any earlier adapter
                            // stays attached.
                            if(complainIds.size()>0) {
                                complainRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                complainRecycler.setAdapter(new SupportAdapter(complainIds,registrationIds, complainTypes,
                                        complainDates, complainSubjects, complainFeedbacks,extraList,context));
                            }

                        }
                        catch (Exception e) {
                            // Parse failures are only printed: no toast appears and the list stays
                            // as it was.
                            e.printStackTrace();
                        }

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                try {
                    swipeRefresh.setRefreshing(false);
                } catch (Exception e) {}
                Toast.makeText(getApplicationContext(), "something wrong",Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("student_id",studentId);
                // The subdomain comes from AppConfig, not from the preferences value read in
                // onCreate.
                params.put("subdomain",AppConfig.subdomain);
                return params;
            }

        };
        AppController.getInstance().addToRequestQueue(jsonReq);

    }
}
