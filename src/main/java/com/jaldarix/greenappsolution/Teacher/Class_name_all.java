/*
 * Lists the teacher's classes in a three-column grid, loaded by a Volley POST that sends the
 * faculty id read from the "Regiter_id" preferences. fetchClasses runs on create and on each
 * pull-to-refresh. It shows AppConfig's loader, empties the six parallel lists and sends the
 * request. The response callback refills the lists in step, one entry per object in "classes", and
 * then sets a new ClassNameAdapter over them. Tapping a card hands the adapter and the row
 * position to AttendanceOpenListener, and a status of "1" shows a tick on the card.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.teacher.homework.AttendanceOpenListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Class_name_all extends AppCompatActivity {
    public Context context;
    public TextView noRecordText;
    public ImageView backIcon, homeIcon;
    public String facultyId;
    /**
     * These six lists run in parallel: index i in each describes the same class, and the response
     * loop appends to all of them together, so their lengths stay equal.
     */
    public ArrayList<String> classNames = new ArrayList<>();
    public ArrayList<String> sectionNames = new ArrayList<>();
    public ArrayList<String> classIds = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> facultyIds = new ArrayList<>();
    public ArrayList<String> attendanceStatuses = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_class_name_all);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        context = this;
        SharedPreferences preferences = getSharedPreferences(
                "Regiter_id", Context.MODE_PRIVATE);
        preferences.getString("user_id", "N/A");
        preferences.getString("subdomain", "N/A");
        // The stored "username" becomes the faculty_id request parameter, and it is sent as the
        // literal "N/A" when nothing is saved.
        facultyId = preferences.getString("username", "N/A");
        classRecycler = (RecyclerView) findViewById(R.id.classnme_recycler);
        noRecordText = findViewById(R.id.norecordfound);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setColorSchemeResources(R.color.Fuchsia, R.color.Blue, R.color.green);
                // A pull re-runs the whole fetch, which clears the lists before the new request is
                // sent.
                fetchClasses();

            }
        });
        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back and home do the same thing: the flags clear the task, so the dashboard
                // becomes the only activity on the stack.
                Intent i = new Intent(getApplicationContext(), Teacher_dashboard.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });
        homeIcon = (ImageView) findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(), Teacher_dashboard.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });
        fetchClasses();
    }

    public RecyclerView classRecycler;
    public SwipeRefreshLayout swipeRefresh;


    public void fetchClasses() {
        // Both callbacks dismiss AppConfig.progressDialog, so this call is expected to have set
        // that dialog up.
        AppConfig.showLoader(Class_name_all.this);
        classNames.clear();
        sectionNames.clear();
        classIds.clear();
        names.clear();
        facultyIds.clear();
        attendanceStatuses.clear();
        // The current adapter holds these same list objects, not copies, so it must be told they
        // were emptied. Otherwise the grid would still lay out rows the lists no longer have while
        // the request is pending.
        if (classRecycler.getAdapter() != null) {
            classRecycler.getAdapter().notifyDataSetChanged();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConfig.classesUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        AppConfig.progressDialog.dismiss();
                        try {
                            swipeRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        Log.i("fetchdetail2", response);
                        JSONObject responseObject = null;
                        try {
                            responseObject = new JSONObject(response);
                            // getBoolean throws if "error" is missing or not a boolean, and the
                            // catch below then shows the no-record text. When "error" is true, the
                            // loop is skipped, the lists stay empty and the same text appears.
                            boolean error = responseObject.getBoolean("error");
                            if (!error) {
                                JSONArray classesArray = responseObject.getJSONArray("classes");
                                for (int i = 0; i < classesArray.length(); i++) {
                                    JSONObject classObject = classesArray.optJSONObject(i);

                                    // optString returns "" for a missing key. For example, an
                                    // entry without "att_status" stores "", and its tick stays
                                    // hidden.
                                    classNames.add(classObject.optString("class"));
                                    sectionNames.add(classObject.optString("section"));
                                    classIds.add(classObject.optString("id"));
                                    names.add(classObject.optString("name"));
                                    facultyIds.add(classObject.optString("faculty_id"));
                                    attendanceStatuses.add(classObject.optString("att_status"));
                                }
                            }
                            // Each successful load installs a fresh three-span GridLayoutManager
                            // and a new adapter over the refilled lists.
                            if (classNames.size() > 0) {
                                classRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
                                classRecycler.setAdapter(new ClassNameAdapter(context, classNames, sectionNames, classIds, attendanceStatuses));
                                noRecordText.setVisibility(View.GONE);
                            } else {
                                // On an empty result the old adapter stays attached, but it was
                                // already notified of the cleared lists, so the grid shows
                                // nothing.
                                noRecordText.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as a body that is not JSON, ends here with
                            // the no-record text shown.
                            noRecordText.setVisibility(View.VISIBLE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppConfig.progressDialog.dismiss();
                        try {
                            swipeRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        // The toast appends the VolleyError's string form to the message.
                        Toast.makeText(getApplicationContext(), "something wrong" + error, Toast.LENGTH_SHORT).show();

                    }
                }) {

            @Override
            public Map<String, String> getParams() {
                //Adding parameters to the request
                Map<String, String> params = new HashMap<>();
                // StringRequest sends these pairs as the form-encoded body of the POST.
                params.put("faculty_id", facultyId);
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        //Adding request to the queue
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
        // The request joins the application-wide queue kept by AppController; its callbacks come
        // back on the main thread.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Binds each grid cell to a "class - section" label and an attendance tick, reading from lists
     * the activity owns and refills.
     */
    public class ClassNameAdapter extends RecyclerView.Adapter<com.jaldarix.greenappsolution.Teacher.Class_name_all.ClassNameAdapter.ClassViewHolder> {
        // Owning screen, reachable from the listeners in app.teacher.homework
        public final Class_name_all classNameAll = Class_name_all.this;

        public Context context;
        public ArrayList<String> classNames = new ArrayList<>();
        public ArrayList<String> sectionNames = new ArrayList<>();
        public ArrayList<String> classIds = new ArrayList<>();
        public ArrayList<String> attendanceStatuses = new ArrayList<>();

        //getting the context and lists with constructor
        public ClassNameAdapter(Context mCtx, ArrayList<String> cNames, ArrayList<String> sNames, ArrayList<String> classIdss, ArrayList<String> attStatuses) {
            // Only references are stored, so fetchClasses clearing and refilling the activity's
            // lists changes what this adapter shows directly.
            this.classNames = cNames;
            this.sectionNames = sNames;
            this.context = mCtx;
            this.attendanceStatuses = attStatuses;
        }

        @Override
        public com.jaldarix.greenappsolution.Teacher.Class_name_all.ClassNameAdapter.ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //inflating and returning our view holder
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.class_nameui, parent, false);
            return new com.jaldarix.greenappsolution.Teacher.Class_name_all.ClassNameAdapter.ClassViewHolder(view);
        }

        @Override
        public void onBindViewHolder(com.jaldarix.greenappsolution.Teacher.Class_name_all.ClassNameAdapter.ClassViewHolder holder, final int position) {
            //Logic to be executed on each item is binded means listing all the items of the array

            final String className = classNames.get(position);
            final String sectionName = sectionNames.get(position);
            // A class of "5" with section "A" reads "5 - A".
            holder.classNameText.setText(className + " - " + sectionName);


            // Only the status "1" shows the tick. Any other value hides it on this holder.
            if (attendanceStatuses.get(position).equalsIgnoreCase("1")) {
                holder.tickImage.setVisibility(View.VISIBLE);
            } else {
                holder.tickImage.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind and carries this adapter and the row index,
            // so it can look up the matching entries in the adapter's lists.
            holder.cardView.setOnClickListener(new AttendanceOpenListener(this, position));
        }

        @Override
        public int getItemCount() {
            //Returning the length of the item
            return classNames.size();
        }

        public class ClassViewHolder extends RecyclerView.ViewHolder {

            public TextView classNameText;
            public CardView cardView;
            public ImageView tickImage;

            /**
             * The three views are looked up once per inflated row, so rebinding a recycled holder
             * needs no further view searches.
             */
            public ClassViewHolder(View itemView) {
                super(itemView);
                classNameText = itemView.findViewById(R.id.classname_t);
                cardView = itemView.findViewById(R.id.mark_attendance_student);
                tickImage = itemView.findViewById(R.id.classtick);


            }
        }
    }

}
