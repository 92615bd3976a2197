/*
 * Shows the students of one class section so a teacher can mark attendance. It POSTs the faculty
 * and section ids to the section-students endpoint, parses the returned roster into StudentItem
 * rows for a RecyclerView, and counts every student as present at first. Rows get an
 * AttendanceClickListener; the static adjustCounts then moves the present and absent counters from
 * the static presentCount and totalCount. The static fields are shared across instances, so
 * loadStudents must finish before adjustCounts has a valid total. The proceed button hands the
 * counter texts and the absent lists to Verify_mark_attendance.
 */
package com.jaldarix.greenappsolution.Teacher;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.teacher.homework.AttendanceClickListener;
import app.base.core.teacher.StudentItem;
import app.model2.AttendanceRecord;
import com.android.volley.Request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Mark_Attendance extends AppCompatActivity {
    /**
     * Static, so every instance shares it. loadStudents sets it to the roster size, adjustCounts
     * moves it up or down by one, and the proceed button reads it.
     */
    public static int presentCount;
    /**
     * Wires the header icons, the pull-to-refresh and the proceed button, then starts the first
     * roster load.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Android only accepts requestWindowFeature before setContentView, so this call has to
        // stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_mark__attendance);

        try {
            // Any exception from forcing portrait is swallowed, so the screen still opens.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}

        context = Mark_Attendance.this;
        numberPresent=(TextView)findViewById(R.id.number_pre);
        proceedButton=(Button)findViewById(R.id.proceed);
        numberAbsent=(TextView)findViewById(R.id.absent_ma);
        refreshLayout=(SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
        sectionId=getIntent().getStringExtra("sectionid");
        SharedPreferences pref = Mark_Attendance.this.getSharedPreferences("Regiter_id", MODE_PRIVATE); // 0 - for private mode
        pref.getString("user_id", "N/A");
        pref.getString("subdomain", "N/A");
        // Sent to the server as faculty_id. If the key was never stored, it is the literal "N/A".
        facultyId=pref.getString("username", "N/A");
        studentList=(RecyclerView)findViewById(R.id.markattendance_recycler);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setColorSchemeResources(R.color.Fuchsia,
                        R.color.Blue,
                        R.color.green);
                // Both absent lists are emptied before the reload, so absentees picked for the old
                // roster are not forwarded by the proceed button with the new one.
                absentStudentIds.clear();
                absentStudents.clear();
                loadStudents();
            }
        });

        backIcon=(ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getApplicationContext(),Class_name_all.class);
                startActivity(intent);
                finish();

            }
        });

        homeIcon=(ImageView) findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getApplicationContext(),Teacher_dashboard.class);
                // NEW_TASK together with CLEAR_TASK clears the back stack, leaving the dashboard
                // as the only activity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This assigns a reference rather than copying, so absentStudentList and
                // absentStudentIds are the same list object from here on.
                absentStudentList=absentStudentIds;
                int totalAbsentStudent=absentStudentList.size();
                int totalPresentStudent=presentCount-Integer.valueOf(String.valueOf(totalAbsentStudent));
                Intent intent= new Intent(context,Verify_mark_attendance.class);
                // The forwarded counts are the counter texts as displayed, which adjustCounts
                // keeps up to date.
                intent.putExtra("numberof_studentabsent",numberAbsent.getText().toString());
                intent.putExtra("sectionid",sectionId);
                intent.putExtra("numberof_studentpresent",numberPresent.getText().toString());
                intent.putExtra("absent_student_list",absentStudentList);
                intent.putParcelableArrayListExtra("absent_student_listAbsent",absentStudents);
                startActivity(intent);
            }
        });

        loadStudents();
    }

    @Override
    protected void onDestroy() {
        // The counters are static and may already belong to a newer instance of this screen. They
        // are nulled only when they are this activity's own views, and the null check in the
        // response handler relies on that.
        if (numberPresent == findViewById(R.id.number_pre)) {
            numberPresent = null;
            numberAbsent = null;
        }
        super.onDestroy();
    }

    public ImageView backIcon,homeIcon;
    public RecyclerView studentList;
    public String sectionId,facultyId;
    public ArrayList<String> absentStudentList = new ArrayList<>();
    public ArrayList<String> absentStudentIds = new ArrayList<>();
    public ArrayList<StudentItem> students = new ArrayList<>();
    public ArrayList<AttendanceRecord> absentStudents = new ArrayList<>();
    /**
     * Static so the static adjustCounts can write to them without an instance.
     */
    public static TextView numberPresent,numberAbsent;
    public Button proceedButton;
    public Context context;
    public SwipeRefreshLayout refreshLayout;

    /**
     * The list is cleared and the adapter notified first, so the old rows vanish while the request
     * runs. The adapter holds this same list object.
     */
    public void loadStudents() {
        AppConfig.showProgress(context);
        students.clear();
        if (studentList.getAdapter() != null) {
            studentList.getAdapter().notifyDataSetChanged();
        }

        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.sectionStudentsUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String resp = (String) response;
                        // The progress dialog and the refresh spinner are stopped on both the
                        // success path and the error path.
                        AppConfig.progressDialog.dismiss();
                        try {
                            refreshLayout.setRefreshing(false);
                        } catch (Exception e) {

                        }
                        Log.i("fetchdetail2", resp);
                        // A null counter means the owning screen was destroyed, so a late response
                        // returns without touching any view.
                        if (numberPresent == null) {
                            return;
                        }
                        try {
                            JSONObject jObj = new JSONObject(resp);
                            // getBoolean throws if "error" is missing, and the catch below then
                            // resets the screen.
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                JSONArray classesArray = jObj.getJSONArray("classes");

                                for (int i = 0; i < classesArray.length(); i++) {
                                    // optJSONObject returns null for an entry that is not an
                                    // object. The getString calls then throw and land in the catch
                                    // below.
                                    JSONObject childObj = classesArray.optJSONObject(i);
                                    // getString throws on any missing key, so one incomplete row
                                    // skips the counter reset and the adapter update here. The
                                    // catch below then empties the list and resets the counters.
                                    String id = childObj.getString("sid");
                                    String name = childObj.getString("name");
                                    String photo = childObj.getString("photo");
                                    String reg_id = childObj.getString("registration_id");
                                    String scholar = childObj.getString("scholar_id");
                                    String rollNo = childObj.getString("roll_no");
                                    String att_status = childObj.getString("att_status");
                                    String att_id = childObj.getString("attid");
                                    String session_id = childObj.getString("session_id");
                                    students.add(new StudentItem(id, name, photo, reg_id, scholar, rollNo, att_status, att_id, session_id));

                                }
                            }

                            // This runs even when "error" is true; the list is then empty and both
                            // counts become 0. Otherwise every student starts as present, e.g. 25
                            // rows give present 25 and absent 0.
                            presentCount=students.size();
                            totalCount=students.size();
                            numberPresent.setText(String.valueOf(presentCount));
                            numberAbsent.setText(String.valueOf("0"));

                            studentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            // A fresh adapter and layout manager are set on every successful
                            // response. The adapter wraps the shared students list.
                            studentList.setAdapter(new StudentAdapter(context, students));

                        } catch (Exception e) {
                            e.printStackTrace();
                            students.clear();
                            presentCount=0;
                            totalCount=0;
                            numberPresent.setText("0");
                            numberAbsent.setText("0");
                            if (studentList.getAdapter() != null) {
                                studentList.getAdapter().notifyDataSetChanged();
                            }
                            Toast.makeText(getApplicationContext(),"something wrong",Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppConfig.progressDialog.dismiss();
                try {
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {

                }
                Toast.makeText(getApplicationContext(),"something wrong",Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("faculty_id", facultyId);
                params.put("section_id", sectionId);
                // The subdomain comes from AppConfig, not from the value read from the
                // preferences.
                params.put("subdomain", AppConfig.subdomain);

                return params;
            }
        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Binds each StudentItem to an attendance_ui row and attaches the click listener that toggles
     * that student.
     */
    public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.StudentViewHolder>{
        // Owning screen, reachable from the listeners in app.teacher.homework
        public final Mark_Attendance markAttendance = Mark_Attendance.this;

        public ArrayList<StudentItem> items = new ArrayList<>();
        public Context context;


        public StudentAdapter(Context context, ArrayList<StudentItem> students) {
            // Keeps the caller's list by reference, so clearing students in loadStudents empties
            // this adapter too.
            this.items = students;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_ui, parent, false);
            StudentViewHolder viewHolder = new StudentViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final StudentAdapter.StudentViewHolder holder, final int position) {
            String itemName = items.get(position).name;
            String rollNo= items.get(position).rollNo;
            String  student_img= items.get(position).photo;

            holder.nameView.setText(itemName);
            holder.rollNoView.setText("Roll No. : "+rollNo);

            String lastSegment="";

            try {

                // A blank photo or the literal text "null" falls back to the default image. Any
                // other value is appended to Teacher_dashboard.studentImgUrl.
                if(!student_img.equalsIgnoreCase("") && !student_img.equalsIgnoreCase("null")) {
                    lastSegment = Teacher_dashboard.studentImgUrl + student_img;
                    Picasso.get().load(lastSegment).into(holder.photoView, null);
                }
                else {
                    Picasso.get().load(AppConfig.defaultImageUrl).into(holder.photoView, null);
                }
            }
            catch (Exception e){
                Picasso.get().load(AppConfig.defaultImageUrl).into(holder.photoView, null);
            }

            // The listener receives this adapter, which exposes the owning screen through
            // markAttendance, plus the row position and holder.
            holder.changeColorLayout.setOnClickListener(new AttendanceClickListener(this,position,holder));


        }

        /**
         * Caches the row's name, roll number, photo, status icon and the clickable layout.
         */
        public class StudentViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView,rollNoView;
            public ImageView photoView;
            public ImageView presentAbsentIcon;
            public LinearLayout changeColorLayout;

            public StudentViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.nameof_student);
                changeColorLayout = (LinearLayout)
                        itemView.findViewById(R.id.changecolor);
                presentAbsentIcon = (ImageView) itemView.findViewById(R.id.present_absent);
                rollNoView = (TextView) itemView.findViewById(R.id.rollno);
                photoView = (ImageView)itemView.findViewById(R.id.studentimg);



            }


        }

        // Each row gets its own view type so that recycled rows keep their state.
        @Override
        public int getItemViewType(int position) {
            return position;
        }

    }

    // Recomputes the present and absent counters after a student's status was toggled.
    public static void adjustCounts(int presentAdjustment, int absentAdjustment) {
        // Only presentCount is stored back. The absent figure is always derived as totalCount
        // minus present, and totalCount itself never changes here.
        int currentPresent = presentCount;
        int currentTotal = totalCount;
        int updatedAbsent = 0;
        int updatedPresent = 0;
        // Comparing the string form with "1" is the same as checking for exactly 1. The absent
        // branch wins when both arguments are 1. With total 30 and present 30, (0,1) gives present
        // 29 and absent 1, and a later (1,0) restores 30 and 0. Any other pair returns without
        // changes.
        if (String.valueOf(absentAdjustment).equalsIgnoreCase("1")) {
            updatedPresent = currentPresent - absentAdjustment;
            updatedAbsent = currentTotal - updatedPresent;
        } else if (String.valueOf(presentAdjustment).equalsIgnoreCase("1")) {
            updatedPresent = currentPresent + presentAdjustment;
            updatedAbsent = currentTotal - updatedPresent;
        } else {
            return;
        }
        presentCount = updatedPresent;
        numberPresent.setText(String.valueOf(updatedPresent));
        numberAbsent.setText(String.valueOf(updatedAbsent));
    }



    /**
     * Roster size from the last successful load, or 0 after a failed parse. adjustCounts reads it
     * to derive the absent count.
     */
    public static int totalCount;
}
