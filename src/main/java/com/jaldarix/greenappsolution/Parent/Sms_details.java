/*
 * Lists notifications sent to the student's class and section. fetchNotifications posts the class
 * and section ids stored in preferences to AppConfig.notificationsUrl, turns each entry of the
 * "notification" array into a ProfileSummary and hands the list to the inner NotificationAdapter.
 * The profileSummaries list is shared by the response handler and the pull-to-refresh listener,
 * which clears it before each new fetch. When nothing could be listed, the norecordfound view is
 * shown. Both header icons call goToDashboard.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import app.model.ProfileSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sms_details extends AppCompatActivity {
    public ImageView homeIcon1,homeIcon2;
    public RecyclerView smsRecycler;
    public Context context;
    public TextView noRecordText;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Filled only by fetchNotifications and cleared only by the refresh listener; the adapter
     * holds this same list object.
     */
    public ArrayList<ProfileSummary> profileSummaries = new ArrayList<>();
    /**
     * Class and section ids from preferences, each "N/A" when not stored; they are sent as the
     * class and section parameters.
     */
    public String section_id, class_id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_sms_details);
        try {
            int org = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            setRequestedOrientation(org);
        } catch (Exception e){}
        // Stored so the anonymous listeners and the adapter can use the activity as a Context.
        context=this;
        smsRecycler = findViewById(R.id.smsdetails);
        noRecordText = findViewById(R.id.norecordfound);
        swipeRefresh = findViewById(R.id.pullToRefresh);
        SharedPreferences sharedpreferences = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        String student_id = sharedpreferences.getString("user_id",("N/A"));
        String subdomain = sharedpreferences.getString("subdomain", ("N/A"));
        String classname = sharedpreferences.getString("classname", ("N/A"));
        String sectionname = sharedpreferences.getString("section_name", ("N/A"));
        class_id = sharedpreferences.getString("class_idstu", ("N/A"));
        section_id = sharedpreferences.getString("sections_idstu", ("N/A"));

        homeIcon1= findViewById(R.id.homeicon1);

        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDashboard();
            }
        });
        homeIcon2 = findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToDashboard();
            }
        });


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // The list is cleared and the adapter notified before refetching, so the new
                // response does not append to old rows and no stale rows are shown meanwhile.
                profileSummaries.clear();
                if (smsRecycler.getAdapter() != null) {
                    smsRecycler.getAdapter().notifyDataSetChanged();
                }
                fetchNotifications();

            }
        });
        // Initial load; Volley delivers the response on the main thread, so it cannot arrive
        // before onCreate returns and every view is found.
        fetchNotifications();

    }

    /**
     * Starts the dashboard as the root of a fresh task and finishes this screen, so back from the
     * dashboard does not come here.
     */
    public final void goToDashboard() {
        Intent i = new Intent(getApplicationContext(),Parent_dashboard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }


    /**
     * Shows the progress dialog, then queues a POST. On success the dialog and spinner stop,
     * entries are appended, and the list size decides between the adapter and the empty text; on a
     * network error only the dialog and spinner stop and a toast appears.
     */
    public final void fetchNotifications() {

        AppConfig.showProgress(context);
        final StringRequest jsonReq = new StringRequest(Request.Method.POST,AppConfig.notificationsUrl ,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        final String json = (String) response;
                        AppConfig.progressDialog.dismiss();

                        try {
                            swipeRefresh.setRefreshing(false);
                        } catch (Exception e) {}
                        Log.i("fetch",""+json);
                        try {
                            JSONObject result=new JSONObject(json);
                            // A missing "error" key reads as false, so the array is parsed; when
                            // error is true the loop is skipped and the size check below goes by
                            // what the list already holds.
                            boolean error = result.optBoolean("error");
                            String message = result.optString("error_msg");
                            if(!error){
                                // Throws when "notification" is absent; the catch below then shows
                                // the "no record" text.
                                JSONArray notificationArray=result.getJSONArray("notification");
                                for(int i=0;i<notificationArray.length();i++){
                                    // getJSONObject throws on an entry that is not an object,
                                    // which sends the whole parse to the catch and shows the empty
                                    // text even if earlier entries were added.
                                    JSONObject object=notificationArray.getJSONObject(i);
                                    String id = object.optString("id");
                                    String title = object.optString("title");
                                    String message1 = object.optString("message");
                                    String image = object.optString("image");
                                    String link = object.optString("link");
                                    String role = object.optString("role");
                                    String batch_id = object.optString("batch_id");
                                    String created = object.optString("created");
                                    // Each field falls back to an empty string when its key is
                                    // missing; only these eight keys are kept.
                                    profileSummaries.add(new ProfileSummary(id,title,message1,image,link,role,batch_id,created ));

                                }
                            }
                            // Example: two entries give size 2, so the empty text is hidden and a
                            // new adapter shows two rows; zero entries leave any existing adapter
                            // in place and make the text visible.
                            if(profileSummaries.size()>0) {
                                noRecordText.setVisibility(View.GONE);
                                smsRecycler.setLayoutManager(new LinearLayoutManager(context));
                                smsRecycler.setAdapter(new NotificationAdapter(context, profileSummaries));
                            }else{
                                noRecordText.setVisibility(View.VISIBLE);
                            }

                        }
                        catch (Exception e) {
                            noRecordText.setVisibility(View.VISIBLE);
                        }

                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                try {
                    swipeRefresh.setRefreshing(false);
                    // The toast is inside the try, so if stopping the spinner throws, no toast is
                    // shown.
                    Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {}


            }
        })
        {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("group","student");
                params.put("class", class_id);
                params.put("section",section_id);
                // The subdomain comes from AppConfig, not from the preferences read in onCreate.
                params.put("subdomain",AppConfig.subdomain);
                return params;
            }

        };
        AppController.getInstance().addToRequestQueue(jsonReq);

    }


    /**
     * Renders one smsdetails_ui row per ProfileSummary; the Context argument is not stored, and
     * rows are inflated with the activity's own layout inflater.
     */
    public class NotificationAdapter extends RecyclerView.Adapter {

        public ArrayList<ProfileSummary> items = new ArrayList<>();

        public NotificationAdapter(Context context, ArrayList<ProfileSummary> items) {
            // Keeps a reference to the caller's list, so later clears and additions appear after
            // notifyDataSetChanged.
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =  getLayoutInflater().inflate(R.layout.smsdetails_ui, parent, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
            // Shows the summary's contact, name and email fields in the row's date, title and
            // message views.
            notificationHolder.dateText.setText(items.get(position).contact);
            notificationHolder.titleText.setText(items.get(position).name);
            notificationHolder.messageText.setText(items.get(position).email);

        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Holds the three TextViews of one row so that binding does not search the layout again.
         */
        public class NotificationViewHolder extends RecyclerView.ViewHolder {

            public TextView dateText, titleText, messageText;

            public NotificationViewHolder(View view) {
                super(view);
                dateText = view.findViewById(R.id.date_tv);
                titleText = view.findViewById(R.id.title_tv);
                messageText = view.findViewById(R.id.message_tv);
            }
        }
    }
}
