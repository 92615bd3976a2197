/*
 * Shows a teacher's notifications in a pull-to-refresh list fetched from the server. onCreate
 * reads the stored username from the "Regiter_id" preferences, wires both home icons to go back,
 * and calls loadNotifications once; each swipe calls it again. loadNotifications posts the
 * username and subdomain, then parses the reply's "notification" array into ContactItem objects
 * held in the notifications field. It then either installs a NotificationAdapter over them or
 * shows the no-record text. onDestroy asks whatever adapter is installed to unregister its
 * receivers.
 */
package com.jaldarix.greenappsolution.Teacher.ui.notification;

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
import app.school.adapters.NotificationAdapter;
import app.model.ContactItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationteacherActivity extends AppCompatActivity {
    public String username;
    public Context context;
    public RecyclerView recyclerView;
    public TextView noRecordText;

    public ImageView homeIcon1, homeIcon2;

    /**
     * Static helper so the anonymous click listeners can trigger the activity's normal back
     * handling; both home icons route through it.
     */
    public static void goBack(NotificationteacherActivity notificationActivity) {
        notificationActivity.onBackPressed();
    }

    public SwipeRefreshLayout swipeRefresh;
    /**
     * Replaced with a new list on each successful parse; when the server reports an error the
     * previous contents stay and are shown again.
     */
    public ArrayList<ContactItem> notifications = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_notificationteacher);
        try {
            // Any exception from locking to portrait is swallowed so the screen still opens in
            // whatever orientation it has.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        context = this;

            SharedPreferences preferences = getSharedPreferences("Regiter_id",
                    Context.MODE_PRIVATE);
            String id = preferences.getString("user_id", "N/A");
            // Falls back to "N/A" when missing, and that value is then sent as registration_id by
            // loadNotifications.
            username = preferences.getString("username", "N/A");

        recyclerView = findViewById(R.id.smsdetails);
        noRecordText = findViewById(R.id.norecordfound);
        swipeRefresh = findViewById(R.id.pullToRefresh);

        homeIcon1 = findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(NotificationteacherActivity.this);
            }
        });

        homeIcon2 = findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(NotificationteacherActivity.this);
            }
        });


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner colors are set only once a refresh begins, so they apply from the
                // first swipe onward rather than from creation.
                swipeRefresh.setColorSchemeResources(R.color.Fuchsia
                        , R.color.Blue, R.color.green);
                loadNotifications();
            }
        });
        // Initial load; it shows the progress dialog even though no swipe is in progress.
        loadNotifications();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // getAdapter returns null when no notifications were ever shown, because the empty
            // branch calls setAdapter(null); the call then throws and the catch skips
            // unregistering.
            NotificationAdapter notificationAdapter = (NotificationAdapter) recyclerView.getAdapter();
            notificationAdapter.unregisterReceivers();
        } catch (Exception e) {

        }
    }

    public final void loadNotifications() {
        // A dialog is shown for every call, including swipe refreshes, and both response listeners
        // dismiss it through the same AppConfig.progressDialog field.
        AppConfig.showProgressDialog(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                AppConfig.notificationUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppConfig.progressDialog.dismiss();
                        try {
                            // The spinner is stopped inside a try so a failure here cannot block
                            // parsing of the reply.
                            swipeRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        Log.i("fetch", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optBoolean yields false when "error" is absent, so a reply without
                            // that key is treated as success; error_msg is read but not displayed.
                            boolean error = jsonObject.optBoolean("error");
                            String error_msg = jsonObject.optString("error_msg");
                            if (!error) {
                                notifications = new ArrayList<>();
                                // getJSONArray throws if "notification" is missing or not an
                                // array; control then lands in the catch, which shows the generic
                                // toast while the old list stays on screen.
                                JSONArray jsonArray = jsonObject.getJSONArray("notification");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject data = jsonArray.getJSONObject(i);
                                    // optString returns an empty string for any absent field, so
                                    // an item with missing keys still becomes a ContactItem.
                                    String id = data.optString("id");
                                    String title = data.optString("title");
                                    String message = data.optString("message");
                                    String photo = data.optString("photo");
                                    String role = data.optString("role");
                                    String class_id = data.optString("class_id");
                                    String section_id = data.optString("section_id");
                                    String registration_id = data.optString("registration_id");
                                    String date = data.optString("date");
                                    String created = data.optString("created");
                                    String doc_type = data.optString("doc_type");
                                    String session_id = data.optString("session_id");
                                    String user_id = data.optString("user_id");
                                    notifications.add(new ContactItem(
                                            id,
                                            title,
                                            message,
                                            photo,
                                            role,
                                            class_id,
                                            section_id,
                                            registration_id,
                                            date,
                                            created,
                                            doc_type,
                                            session_id,
                                            user_id
                                    ));
                                }
                            }
                            // Each successful load builds a new adapter over a fresh list instead
                            // of notifying the existing one.
                            if (notifications.size() > 0 ) {
                                // Example: an error reply after an earlier load of 3 items leaves
                                // notifications at 3, so this branch rebuilds the adapter over
                                // those same 3 items.
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(new NotificationAdapter(context, notifications));
                                noRecordText.setVisibility(View.GONE);
                            }
                            else {
                                // Detaching the adapter clears any earlier rows so only the
                                // no-record text is visible.
                                recyclerView.setAdapter(null);
                                noRecordText.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, "Something went wrong, please try again",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the list is left untouched; only the dialog, the
                // spinner and a toast are handled.
                AppConfig.progressDialog.dismiss();
                try {
                    swipeRefresh.setRefreshing(false);
                    Toast.makeText(context, "Please Check your Connection",
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                // The server's registration_id parameter is filled from the username preference,
                // not from user_id.
                hashMap.put("registration_id", username);
                hashMap.put("subdomain", AppConfig.subdomain );
                return hashMap;
            }
        };
        // The request runs asynchronously on the shared queue, and Volley invokes both listeners
        // later on the main thread, which is why they can update views directly.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }
}
