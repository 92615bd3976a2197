/*
 * Shows the holidays of the academic session stored in preferences: fetchHolidays posts the
 * session and subdomain, turns each returned entry into a HolidayItem and hands the list to the
 * inner HolidayAdapter. Pull-to-refresh clears the shared holidays list and fetches again. Both
 * header icons go to the dashboard, closing this task. Any parse failure shows the no-record text.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

import app.rating.AppConfig;
import app.rating.requests.model.HolidayItem;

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

public class Holiday extends AppCompatActivity {
    public RecyclerView holidaysList;
    /**
     * Set to this activity in onCreate and used for the progress dialog, the layout manager, the
     * adapter and toasts.
     */
    public Context context;
    public TextView noRecordText;
    public String sessionId;
    public ImageView homeIcon1, homeIcon2;
    public SwipeRefreshLayout refreshLayout;

    /**
     * HolidayAdapter keeps this exact list object, so clearing or appending here changes what the
     * adapter reports.
     */
    public ArrayList<HolidayItem> holidays = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_holiday);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }

        context = this;
        holidaysList = findViewById(R.id.holidays);
        noRecordText = findViewById(R.id.norecordfound);
        refreshLayout = findViewById(R.id.pullToRefresh);

        SharedPreferences pref = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        pref.getString("user_id", "N/A");
        pref.getString("subdomain", "N/A");
        pref.getString("academic_session", "N/A");
        // Falls back to "N/A" when no session is saved; that value is then sent as
        // academic_session.
        sessionId = pref.getString("ses_id", "N/A");
        homeIcon1 = findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnHome(Holiday.this);
            }
        });
        homeIcon2 = findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnHome(Holiday.this);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);

                // The adapter shares this list, so clearing it and notifying empties the visible
                // rows at once, before the new reply arrives.
                holidays.clear();
                if (holidaysList.getAdapter() != null) {
                    holidaysList.getAdapter().notifyDataSetChanged();
                }
                fetchHolidays();
            }
        });

        fetchHolidays();
    }

    /**
     * Static entry point that forwards to goToDashboard on the given activity.
     */
    public static void returnHome(Holiday holiday) {
        holiday.goToDashboard();
    }

    /**
     * NEW_TASK plus CLEAR_TASK leaves the dashboard as the only activity in the task; finish()
     * also removes this one.
     */
    public final void goToDashboard() {
        Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public final void fetchHolidays(){
        AppConfig.showProgressDialog(context);

        // Method 1 is Volley's POST.
        StringRequest request = new StringRequest(
                1,
                AppConfig.holidaysUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object object) {
                        String response = (String) object;
                        AppConfig.progressDialog.dismiss();
                        try{
                            refreshLayout.setRefreshing(false);
                        }catch (Exception ignored){
                        }
                        Log.i("fetch", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isError = jsonObject.optBoolean("error");

                            if (!isError){
                                // getJSONArray throws when "holidays" is missing, and the catch
                                // then shows the no-record text.
                                JSONArray jsonArray = jsonObject.getJSONArray("holidays");

                                for (int i=0; i < jsonArray.length(); i++){
                                    // A non-object element comes back as null, and the optString
                                    // call on it throws into the same catch.
                                    JSONObject holiday = jsonArray.optJSONObject(i);

                                    String name = holiday.optString("name");
                                    String date = holiday.optString("h_date");
                                    String status = holiday.optString("status");


                                    // Arguments go in as name, status, date; the adapter reads
                                    // them back through getName, getStatus and getDate.
                                    holidays.add(new HolidayItem(name, status, date));

                                }
                            }

                            // A non-empty list gets a new adapter each time; when the list is
                            // empty, any adapter from an earlier fetch stays attached to the
                            // now-empty list.
                            if (holidays.size() > 0) {
                                noRecordText.setVisibility(View.GONE);
                                holidaysList.setLayoutManager(new LinearLayoutManager(context));
                                HolidayAdapter adapter = new HolidayAdapter(context, holidays);
                                holidaysList.setAdapter(adapter);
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
                        try{
                            refreshLayout.setRefreshing(false);
                        }catch (Exception ignored){
                        }

                        // The error's own text is appended to the message.
                        Toast.makeText(context, "Please Check your Connection"+error, Toast.LENGTH_SHORT).show();
                    }
                }
        ){
            @Override
            public Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();
                params.put("academic_session", sessionId);
                params.put("subdomain", AppConfig.subdomain);

                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Inner class, so it can only be created through a Holiday instance. It keeps the list it is
     * given by reference, so the empty list from its initializer is replaced straight away.
     */
    public class HolidayAdapter extends RecyclerView.Adapter {

        public ArrayList<HolidayItem> items = new ArrayList<>();

        public HolidayAdapter(Context context, ArrayList<HolidayItem> holidays) {
            items = holidays;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still gives the row the right layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holidaydetails_ui, parent, false);
            return new HolidayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns HolidayViewHolder.
            HolidayViewHolder holidayViewHolder = (HolidayViewHolder) holder;
            holidayViewHolder.dateText.setText(items.get(position).getDate());
            holidayViewHolder.nameText.setText(items.get(position).getName());
            holidayViewHolder.statusText.setText(items.get(position).getStatus());
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's size, so it reflects clears and additions made by the
            // activity.
            return items.size();
        }

        /**
         * Looks up the three text views once per inflated row, so binding does not repeat
         * findViewById.
         */
        public class HolidayViewHolder extends RecyclerView.ViewHolder{
            public TextView dateText, nameText, statusText;
            public HolidayViewHolder(View itemView) {
                super(itemView);

                dateText = itemView.findViewById(R.id.date_holiday);
                nameText = itemView.findViewById(R.id.name_holiday);
                statusText = itemView.findViewById(R.id.status_holiday);
            }
        }
    }
}
