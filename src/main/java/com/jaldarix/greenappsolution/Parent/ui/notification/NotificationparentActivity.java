/*
 * Fetches the notifications for the logged-in student's class and section from the server and
 * lists them, with pull-to-refresh to fetch them again. onCreate reads the class id, section id
 * and username from shared preferences, wires the back icons and the refresh gesture, then calls
 * loadNotifications once. loadNotifications posts those values with Volley and turns each entry of
 * the reply's notification array into a ContactItem in the notifications list. It then hands that
 * list to a new NotificationAdapter, or shows the no-record text when the list is empty. onDestroy
 * asks the adapter to drop its broadcast receivers.
 */
package com.jaldarix.greenappsolution.Parent.ui.notification;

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
import app.model.ContactItem;
import app.school.adapters.NotificationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationparentActivity extends AppCompatActivity {
    public ImageView homeIcon1, homeIcon2;

    public RecyclerView recyclerView;
    /**
     * Each new NotificationAdapter gets this list, and only a reply whose "error" is false clears
     * and refills it. After an error reply, the entries from the earlier load stay.
     */
    public ArrayList<ContactItem> notifications = new ArrayList<>();
    public TextView noRecordView;
    /**
     * Read once in onCreate and posted by getParams on every request. A missing preference gives
     * the literal "N/A", which is posted as is.
     */
    public String username, classId, sectionId;
    public Context context;
public SwipeRefreshLayout refreshLayout;

    public static void goBack(NotificationparentActivity activity) {
        activity.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_notificationparent);

        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception exception) {
        }
        context = this;
        recyclerView = (RecyclerView) findViewById(R.id.smsdetails);
        noRecordView = (TextView) findViewById(R.id.norecordfound);
        refreshLayout=(SwipeRefreshLayout)findViewById(R.id.pullToRefresh);

        SharedPreferences preferences = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        String studentuserId = preferences.getString("user_id", "N/A");
        username = preferences.getString("username", "N/A");
        String studentschoolDomain = preferences.getString("subdomain", "N/A");
        String studentclassname = preferences.getString("classname", "N/A");
        String studentsectionname = preferences.getString("section_name", "N/A");
        classId = preferences.getString("class_idstu", "N/A");
        sectionId = preferences.getString("sections_idstu", "N/A");

        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(NotificationparentActivity.this);
            }
        });
        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(NotificationparentActivity.this);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia,R.color.Blue,R.color.green);
                loadNotifications();
            }
        });


            // loadNotifications uses context, the views and the id fields assigned above, so this
            // call must stay after them.
            loadNotifications();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If no load has produced items, the RecyclerView has no adapter and this call throws. The
        // catch then skips the cleanup.
        try {
            ((NotificationAdapter) recyclerView.getAdapter()).unregisterReceivers();
        } catch (Exception ex) {
        }
    }
    /**
     * Whichever listener runs dismisses the progress dialog shown here. Volley delivers both
     * listeners on the main thread, so they can touch the views directly.
     */
    public final void loadNotifications() {
       AppConfig.showProgressDialog(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.notificationUrl, new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                String response = (String) result;
                AppConfig.progressDialog.dismiss();

try {
    // The spinner only shows when the load came from a pull. Stopping it after the automatic first
    // load has no effect.
    refreshLayout.setRefreshing(false);
}
catch (Exception ex)
{

}
                Log.i("fetch", response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // optBoolean gives false when the key is missing, so a reply without "error"
                    // counts as a success. If that reply also lacks a "notification" array,
                    // getJSONArray throws and the toast below is shown.
                    boolean error = obj.optBoolean("error");
                    String error_msg = obj.optString("error_msg");
                    if (!error) {
                        JSONArray notification_arr = obj.getJSONArray("notification");
                        // The list is cleared and the adapter told before refilling, so the
                        // current adapter never draws rows that are gone. With an empty array the
                        // list ends empty.
                        notifications.clear();
                        if (recyclerView.getAdapter() != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        for (int i = 0; i < notification_arr.length(); i++) {
                            JSONObject json = notification_arr.getJSONObject(i);
                            String id = json.optString("id");
                            String title = json.optString("title");
                            String message = json.optString("message");
                            String photo = json.optString("photo");
                            String role = json.optString("role");
                            String class_id = json.optString("class_id");
                            String section_id = json.optString("section_id");
                            String registration_id = json.optString("registration_id");
                            String date = json.optString("date");
                            String created = json.optString("created");
                            String doc_type = json.optString("doc_type");
                            String session_id = json.optString("session_id");
                            String user_id = json.optString("user_id");

                            // optString turns a missing key into an empty string rather than an
                            // error. For example, a reply with three entries yields three
                            // ContactItems in server order.
                            notifications.add(new ContactItem(id, title, message, photo, role, class_id, section_id, registration_id, date, created, doc_type, session_id, user_id));
                        }


                    }


                    // Every non-empty load sets a fresh layout manager and adapter. An empty list
                    // only shows the no-record text and leaves any existing adapter attached.
                    if (notifications.size() > 0) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(new NotificationAdapter(context, notifications));
                        noRecordView.setVisibility(View.GONE);
                    } else {
                        noRecordView.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // Any JSON failure ends here. Rows already added stay in the list, but no new
                    // adapter is set.
                    Toast.makeText(context, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Reached on timeouts and HTTP errors, and the list and adapter are left
                // unchanged.
                AppConfig.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();

                } catch (Exception ex) {
                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("class", classId);
                params.put("registration_id", username);
                params.put("section", sectionId);
                params.put("subdomain", AppConfig.subdomain);


                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(request);

    }

}
