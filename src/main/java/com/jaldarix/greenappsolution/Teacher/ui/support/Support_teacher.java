/*
 * Lists complaints for the signed-in user and lets them pull to refresh or open the Senddata
 * screen. onCreate reads user_id and faculty_row_id from the "Regiter_id" preferences and calls
 * loadComplaints, which posts them to the complaints URL. The response listener adds one entry per
 * accepted complaint to six parallel lists and hands them to a ComplaintAdapter. A swipe refresh
 * clears those lists before loading again. The static complainId ends up holding the id of the
 * last accepted complaint.
 */
package com.jaldarix.greenappsolution.Teacher.ui.support;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.Senddata;
import com.jaldarix.greenappsolution.R;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.rating.AppConfig;
import com.android.volley.Request;
import school.gallery.ui.ComplaintAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Support_teacher extends AppCompatActivity{
    public ImageView homeIcon, homeIcon1;
    public RecyclerView complaintRecycler;
    /**
     * ids, registrationIds, types, dates, subjects and feedbacks are parallel lists. Each accepted
     * complaint adds one value to every one of them, so index i refers to the same complaint in
     * each.
     */
    public ArrayList<String> ids = new ArrayList<>(),registrationIds= new ArrayList<>(),
            types= new ArrayList<>(),dates= new ArrayList<>(),
            subjects = new ArrayList<>(),feedbacks  = new ArrayList<>(), extras= new ArrayList<>();;
    public Button dataButton;
    /**
     * Static. loadComplaints overwrites it for each accepted complaint, so after a load it holds
     * the id of the last one.
     */
    public  static String complainId;
    public Context context ;
    public SwipeRefreshLayout refreshLayout;
    public String userId,facultyRowId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_support_teacher);

        try{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){

        }

        homeIcon =  (ImageView)findViewById(R.id.h);
        homeIcon1 =  (ImageView)findViewById(R.id.h1);
        complaintRecycler = findViewById(R.id.suppRecycler);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.pullToRefresh);

        SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "N/A");
        String subDomain = sharedPreferences.getString("subdomain", "N/A");
        // Defaults to "N/A" when the key is absent, and that text is then posted as
        // faculty_row_id.
        facultyRowId = sharedPreferences.getString( "faculty_row_id" ,"N/A");
        loadComplaints();

        dataButton = (Button)findViewById(R.id.data);
        dataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Senddata.class);
                startActivity(intent);
                // finish() removes this screen, so Back from Senddata does not return to it.
                finish();
            }
        });

        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both icons do the same thing: they leave through the normal back behaviour.
                onBackPressed();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // The lists are cleared so the reload does not append duplicates of the rows
                // already shown. The notify lets an attached adapter redraw while the request is
                // pending.
                ids.clear();
                registrationIds.clear();
                types.clear();
                dates.clear();
                subjects.clear();
                feedbacks.clear();
                if (complaintRecycler.getAdapter() != null) {
                    complaintRecycler.getAdapter().notifyDataSetChanged();
                }
                loadComplaints();
            }
        });
    }

    public void loadComplaints() {

        AppConfig.showProgressDialog(Support_teacher.this);

        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.complainsUrl, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                String responseText = (String) response;
                // The dialog is dismissed first, so it closes whatever the body contains.
                AppConfig.progressDialog.dismiss();

                try{
                    refreshLayout.setRefreshing(false);}catch (Exception e){}

                Log.i("datafetch",responseText);
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    // optBoolean returns false when "error" is missing, so a body without that key
                    // is still parsed for complaints.
                    boolean error = jsonObject.optBoolean("error");
                    if(!error){
                        JSONArray complains = jsonObject.getJSONArray("complains");

                        for(int i=0;i<complains.length();i++){
                            JSONObject complain = complains.optJSONObject(i);
                            String status = complain.optString("status");
                            // A status of "2", compared ignoring case, drops the complaint. With
                            // statuses "1", "2", "0", two rows are added and complainId ends as
                            // the third element's id.
                            if(!status.equalsIgnoreCase("2")){
                                complainId = complain.optString("id");
                                ids.add(complain.optString("id"));
                                registrationIds.add(complain.optString("registration_id"));
                                types.add(complain.optString("type"));
                                dates.add(complain.optString("date"));
                                subjects.add(complain.optString("subject"));
                                feedbacks.add(complain.optString("feedback"));
                            }
                        }

                    }
                    // No adapter is created when nothing was accepted. After a refresh, an earlier
                    // adapter stays attached.
                    if(ids.size()>0){
                        complaintRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        complaintRecycler.setAdapter(new ComplaintAdapter(ids,registrationIds,types,dates,subjects,feedbacks,extras,context));}


                } catch (Exception e){
                    // A parse failure is logged and reported to the user. The list stays as it was before the failure.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error leaves the lists untouched, so after a refresh the list stays empty
                // until the next successful load.
                AppConfig.progressDialog.dismiss();
                try{
                    refreshLayout.setRefreshing(false);}catch (Exception e){}
                Toast.makeText(getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
            }
        })
        {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params= new HashMap<>();

                // The user_id read in onCreate is sent under the key student_id.
                params.put("student_id",  userId);
                params.put("faculty_row_id", facultyRowId);
                params.put("subdomain",AppConfig.subdomain);

                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
