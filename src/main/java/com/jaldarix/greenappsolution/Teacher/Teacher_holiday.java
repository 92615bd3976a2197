/*
 * Shows the school's holiday list for the current academic session. onCreate wires the views and
 * home icons, then loadHolidays posts the session id and subdomain and fills the shared holidays
 * list from the JSON reply. HolidayAdapter is built over that same list object, so clearing it on
 * pull-to-refresh empties the visible rows before the next load appends fresh ones. A failed,
 * empty or unreadable reply shows the no-record text or a toast instead of the list, and both
 * reply paths close the progress dialog and the refresh spinner.
 */
package com.jaldarix.greenappsolution.Teacher;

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
import app.school.core.data.model.Holiday;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Teacher_holiday extends AppCompatActivity {



    /**
     * Pull-to-refresh container; its listener clears and reloads the list, and each reply turns
     * its spinner off.
     */
    public SwipeRefreshLayout swipeRefresh;



    public RecyclerView holidayList;



    public ImageView homeIcon1,homeIcon2;



    /**
     * Backing list shared with HolidayAdapter; loadHolidays only appends to it, so it has to be
     * cleared before a reload or every row would appear twice.
     */
    public ArrayList<Holiday> holidays = new ArrayList<>();



    /**
     * Session id read from preference key "ses_id"; it is "N/A" when nothing is stored, and it is
     * sent to the server as academic_session.
     */
    public String  sesId;

    public Context context;



    public TextView noRecordText;



    private static final String TAG = "fetch";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, since Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_teacher_holiday);
        try
        {
            // The catch lets the screen open even if the platform refuses a fixed orientation.
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {

        }
        context=this;

        holidayList = (RecyclerView) findViewById(R.id.holidays_teacher);

        noRecordText = (TextView) findViewById(R.id.norecordfound);


        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);




        final SharedPreferences prefs = getSharedPreferences("Regiter_id",
                Context.MODE_PRIVATE);
        prefs.getString("user_id", "N/A");
        prefs.getString("subdomain", "N/A");
        prefs.getString("academic_session", "N/A");
        sesId=prefs.getString("ses_id", "N/A");

        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);


        homeIcon1.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view)
            {
                goToDashboard();
            }
        });

        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);


        homeIcon2.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view)
            {
                goToDashboard();
            }
        });


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            public void onRefresh()
            {
                swipeRefresh.setColorSchemeResources(R.color.Fuchsia,
                        R.color.Blue,
                        R.color.green);


                // Clearing first matters because loadHolidays appends to this list; without it
                // each refresh would repeat every holiday. Notifying the adapter at once removes
                // the old rows while the request is in flight.
                holidays.clear();
                if (holidayList.getAdapter() != null) {
                    holidayList.getAdapter().notifyDataSetChanged();
                }
                loadHolidays();
            }
        });

        // The first load runs here; later loads come only from pull-to-refresh.
        loadHolidays();




    }

    public final void goToDashboard()
    {
        Intent nintent = new Intent(getApplicationContext(),Teacher_dashboard.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back from the dashboard
        // does not return here; finish closes this screen as well.
        nintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nintent);
        finish();
    }

    public final void loadHolidays()
    {
        // The progress dialog is held by AppConfig, and both reply handlers close it through
        // AppConfig.progressDialog.
        AppConfig.showProgressDialog(context);
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.holidaysUrl, new Response.Listener(){


            public void onResponse(Object response)
            {
                String result = (String)response;
                AppConfig.progressDialog.dismiss();
                try
                {
                    swipeRefresh.setRefreshing(false);
                }
                catch (Exception e)
                {

                }
                Log.i(TAG,result);
                try {
                    JSONObject jobj = new JSONObject(result);
                    // optBoolean gives false when "error" is absent, so a reply without the flag
                    // is read as success.
                    boolean error = jobj.optBoolean("error");
                    if(!error)
                    {
                        // getJSONArray throws if "holidays" is missing, which lands in the catch
                        // below and shows the no-record text.
                        JSONArray userArray = jobj.getJSONArray("holidays");
                        // looping through all holidays
                        for (int i = 0; i < userArray.length(); i++) {
                            // A non-object element gives null here; the next call on it then
                            // throws into the same catch.
                            JSONObject oObj = userArray.optJSONObject(i);
                            String name = oObj.optString("name");
                             String date = oObj.optString("h_date");
                             String status = oObj.optString("status");

                            // Holiday takes name, status, date in that order, not the order in
                            // which the fields are read above.
                            holidays.add(new Holiday(name,status,date));

                        }
                    }
                    // Each successful load installs a new layout manager and adapter rather than
                    // notifying the existing one.
                    if(holidays.size()>0){
                        noRecordText.setVisibility(View.GONE);
                        holidayList.setLayoutManager(new LinearLayoutManager(context));
                        holidayList.setAdapter(new HolidayAdapter(context, holidays));
                    }
                    else{

                        noRecordText.setVisibility(View.VISIBLE);
                    }
                }
                catch (Exception e1)
                {
                    noRecordText.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                try
                {
                    swipeRefresh.setRefreshing(false);
                }
                catch (Exception e)
                {

                }
                Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();

            }
        }){
            @Override
            public Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();

                // sesId is sent as read at creation, so a changed preference is only picked up
                // when the screen is created again.
                params.put("academic_session",sesId);

                params.put("subdomain", AppConfig.subdomain);

                return params;
            }


        };

        AppController.getInstance().addToRequestQueue(request);
    }



    /**
     * Adapter over the list object it is given, not a copy, so changes the activity makes to
     * holidays show after a notify.
     */
    public class HolidayAdapter extends RecyclerView.Adapter {

        public ArrayList<Holiday> items = new ArrayList<>();

        public HolidayAdapter(Context context, ArrayList<Holiday> items) {
            this.items = items;
        }

        public class  HolidayViewHolder extends RecyclerView.ViewHolder{

            public TextView dateText,nameText,statusText;

            public HolidayViewHolder(View itemView) {
                super(itemView);
                dateText= (TextView) itemView.findViewById(R.id.date_holiday);
                nameText= (TextView) itemView.findViewById(R.id.name_holiday);
                 statusText= (TextView) itemView.findViewById(R.id.status_holiday);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holidaydetails_ui, parent, false);
            return new HolidayViewHolder(v);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
              // The cast holds because onCreateViewHolder creates only HolidayViewHolder
              // instances.
              HolidayViewHolder holidayHolder = (HolidayViewHolder) holder;
            holidayHolder.dateText.setText(items.get(position).getDate());
            holidayHolder.nameText.setText(items.get(position).getName());
                holidayHolder.statusText.setText(items.get(position).getStatus());


        }


        @Override
        public int getItemCount() {
            // The row count follows the shared list, so it drops to zero as soon as a refresh
            // clears it.
            return items.size();
        }

    }

}
