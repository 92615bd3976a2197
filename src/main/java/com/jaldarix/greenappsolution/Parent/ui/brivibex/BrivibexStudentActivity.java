/*
 * Shows a list of notices for the signed-in user in a two-column grid, fetched from a server with
 * a single POST. onCreate reads the stored user id, wires the two header icons to go back, sets up
 * the grid and then calls loadNotices, which adds a request to the app-wide Volley queue. The
 * success listener parses the JSON body into NewsItem rows in the shared notices list and attaches
 * an adapter. The error listener maps Volley error types to toasts. A progress dialog kept in
 * CommonUtils is shown before the request and is dismissed first in either listener.
 */
package com.jaldarix.greenappsolution.Parent.ui.brivibex;

import android.annotation.SuppressLint;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.school.core.CommonUtils;
import app.school.adapters.NewsAdapter;
import app.model.NewsItem;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.NetworkError;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;

public class BrivibexStudentActivity extends AppCompatActivity {
    public Context context;
    public ImageView backIcon,homeIcon;
    public String userId;
    public RecyclerView recyclerView;
    public ArrayList<NewsItem> notices = new ArrayList<>();
    public NewsAdapter adapter;
    public TextView noRecordText;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first;
        // requesting one after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_brivibex_student);
        // Locks the screen to portrait; any exception is ignored so that setup continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }


        context = this;
        SharedPreferences pref = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        // userId falls back to "N/A" when no id was stored, and that value is still sent as the
        // user_id field in getParams.
        userId = pref.getString("user_id", "N/A");
        pref.getString("subdomain", "N/A");

        recyclerView =findViewById(R.id.brivibex_rv);
        noRecordText = findViewById(R.id.norecordfound);
        // Both header icons perform the same back action.
        backIcon = findViewById(R.id.homeicon1);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        homeIcon = findViewById(R.id.homeicon2);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        try {
            recyclerView.setHasFixedSize(true);
            // Two columns per row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(layoutManager);
        } catch (Exception e) {

        }

        // notices is created empty with the activity and nothing fills it before this check, so on
        // a new instance the else branch runs and the data comes from the network.
        if (notices != null && notices.size() > 0) {
            adapter = new NewsAdapter(context, R.layout.kidsnewsadmin_ui, notices);
            recyclerView.setAdapter(new NewsAdapter(context, notices));
            adapter.notifyDataSetChanged();
        } else {
            loadNotices();
        }
    }

    public final void loadNotices() {

        CommonUtils.showProgressDialog(context);
        // 1 = POST
        StringRequest request = new StringRequest(Request.Method.POST, CommonUtils.briviBexUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                // The listener is declared without a type argument, so the body arrives as Object
                // and is cast back to the String that a StringRequest delivers.
                String response = (String) result;
                // Dismissed before parsing so the dialog closes even when the body is not valid
                // JSON.
                CommonUtils.progressDialog.dismiss();
                Log.i("response", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // optBoolean yields false when "error" is absent, so a body without that key
                    // is handled as success.
                    boolean error = jsonObj.optBoolean("error");
                    if (!error) {

                        noRecordText.setVisibility(View.GONE);
                        // getJSONArray throws when "notice" is missing or not an array; the catch
                        // below then shows the no-record text.
                        JSONArray jsonArray = jsonObj.getJSONArray("notice");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject row = jsonArray.optJSONObject(i);

                            String subject = row.optString("subject");
                            String notification = row.optString("notification");
                            String status = row.optString("status");
                            String notice_date = row.optString("notice_date");
                            String attachments = row.optString("attachments");
                            // optString gives an empty string for any missing key, so a row with
                            // only a subject still becomes a NewsItem.
                            String path = row.optString("path");

                            // Rows are appended to the existing list rather than replacing it.
                            notices.add(new NewsItem(subject, notification, status, notice_date, attachments, path));
                        }
                        // With an empty array the no-record text stays hidden and no adapter is
                        // attached.
                        if (notices.size() > 0) {
                            try {
                                adapter = new NewsAdapter(context, R.layout.photogalleryadmin_ui, notices);
                                recyclerView.setAdapter(new NewsAdapter(context, notices));
                                adapter.notifyDataSetChanged();
                            } catch (Exception ex) {
                                Log.d("ex", ex.toString());
                            }

                        }
                    }
                    else
                    {
                        noRecordText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    noRecordText.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.progressDialog.dismiss();
                // Only these five error types produce a toast; any other VolleyError just closes
                // the dialog.
                if (error instanceof NetworkError) {
                    Toast.makeText(context, "Cannot connect to Internet...Please check your connection!",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(context, "Cannot connect to Server...Please try again!",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(context, "Cannot connect to Internet...Please check your connection!",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof NoConnectionError) {
                    Toast.makeText(context, " Cannot connect to Internet...Please check your connection!",
                            Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(context, "Connection TimeOut! Please check your internet connection.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("subdomain", CommonUtils.subdomain);
                params.put("user_id", userId);
                return params;
            }

        };
        // The request runs asynchronously; Volley calls its listeners back on the main thread,
        // which is what lets them update views directly.
        AppController.getInstance().addToRequestQueue(request);
    }
}
