/*
 * Confirms a marked attendance before it is sent: the intent supplies the present and absent
 * counts, the section id and a parcelable list of absent students, which fill two count labels and
 * a recycler list. The count labels and the absent list are static, so updateCounts can be called
 * without an instance and acts on whichever screen set them last; onDestroy clears the label
 * references only if they still belong to this screen. Submit rebuilds the absent name and id
 * lists from the static list and queues a POST request built with this activity, with a 50 second
 * timeout and one retry.
 */
package com.jaldarix.greenappsolution.Teacher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import app.teacher.homework.AttendanceAdapter;
import app.teacher.homework.AttendanceErrorListener;
import app.teacher.homework.AttendanceSubmitListener;
import app.school.core.teacher.AttendanceSubmitRequest;
import app.model2.AttendanceRecord;

import java.util.ArrayList;

public class Verify_mark_attendance extends AppCompatActivity {

    /**
     * These are static so updateCounts can reach them without an instance. They point at the views
     * of the most recently created screen and are cleared when that screen is destroyed.
     */
    public static TextView presentCountText,absentCountText;

    public ImageView backIcon,homeIcon;

    /**
     * Values from intent extras and preferences, all kept as strings; presentCount and absentCount
     * seed the two count labels.
     */
    public String sectionId,absentCount,presentCount,sesId,username;

    /**
     * Static, so it outlives one screen instance; it holds the absent list last read from an
     * intent.
     */
    public static ArrayList<AttendanceRecord> absentStudents;

    /**
     * Rebuilt from absentStudents on each submit tap; absentIds follows the same index order.
     */
    public ArrayList<String> absentNames = new ArrayList<>();

    public ArrayList<String> absentIds = new ArrayList<>();

    public RecyclerView absentRecycler;

    public RelativeLayout noAbsentLayout;

    public Button submitButton;

    public Context context;

    /**
     * Moves one student between the counts by parsing the labels' current text: with absentCountNo
     * 1, present drops by 1 and absent rises by 1 (20 and 5 become 19 and 6); otherwise with
     * perCount 1 the move is reversed (19 and 6 become 20 and 5). If both are 1 only the first
     * branch runs, any other values leave both labels unchanged, and label text that is not a
     * number makes Integer.valueOf throw.
     */
    public static void updateCounts(int perCount,int absentCountNo){


        if(String.valueOf(absentCountNo).equalsIgnoreCase("1")) {

            int presentCountNum = (Integer.valueOf(presentCountText.getText().toString()) - absentCountNo);
            int absentCountNum =(Integer.valueOf(absentCountText.getText().toString()) + 1);

            presentCountText.setText(String.valueOf(presentCountNum));

            absentCountText.setText(String.valueOf(absentCountNum));
        }
        else
        if(String.valueOf(perCount).equalsIgnoreCase("1")) {

            int presentCountNum = (Integer.valueOf(presentCountText.getText().toString()) + perCount);
            int absentCountNum =(Integer.valueOf(absentCountText.getText().toString()) -  1);

            presentCountText.setText(String.valueOf(presentCountNum));

            absentCountText.setText(String.valueOf(absentCountNum));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_verify_mark_attendance);
        try
        {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {

        }
        context=this;

        // Assigning the statics here points updateCounts at this screen's labels, replacing any
        // earlier screen's.
        presentCountText = (TextView) findViewById(R.id.number_pre);

        absentCountText = (TextView) findViewById(R.id.number_abs);

        absentRecycler = (RecyclerView) findViewById(R.id.absentlist_recycler);

        noAbsentLayout = (RelativeLayout) findViewById(R.id.noabsent);

        submitButton = (Button) findViewById(R.id.submit_attendance);

        final SharedPreferences prefs = getSharedPreferences("Regiter_id",
                Context.MODE_PRIVATE);
        prefs.getString("user_id", "N/A");
        prefs.getString("subdomain", "N/A");
        username = prefs.getString("username", "N/A");
        prefs.getString("academic_session", "N/A");
        sesId=prefs.getString("ses_id", "N/A");

        Bundle bundleStudents = getIntent().getExtras();

        try {
            bundleStudents.getStringArrayList("absent_student_list");
        } catch (Exception e) {

        }

        absentCount = getIntent().getStringExtra("numberof_studentabsent");

        sectionId = getIntent().getStringExtra("sectionid");

        presentCount = getIntent().getStringExtra("numberof_studentpresent");

        try {
            // The static list is replaced only when this read succeeds; if it throws, the earlier
            // value stays.
            absentStudents = getIntent().getParcelableArrayListExtra("absent_student_listAbsent");
        } catch (Exception e) {

        }


        presentCountText.setText(presentCount);

        absentCountText.setText(absentCount);


        // An empty list shows the no-absentees layout instead of the recycler.
        if(absentStudents.size()>0) {
            absentRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            absentRecycler.setAdapter(new AttendanceAdapter(context,absentStudents));

        }
        else{
            noAbsentLayout.setVisibility(View.VISIBLE);
        }




        backIcon = (ImageView) findViewById(R.id.back_icon);


        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });



        homeIcon = (ImageView) findViewById(R.id.homeicon);


        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent nintent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                nintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(nintent);
                finish();

            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppConfig.showProgressDialog(context);



                // Clearing first keeps repeated taps from appending the same names and ids a
                // second time.
                absentNames.clear();

                absentIds.clear();
                if(absentStudents.size()>0)
                {
                    for(int i=0;i<absentStudents.size();i++)
                    {
                        absentNames.add(absentStudents.get(i).name);

                        absentIds.add(absentStudents.get(i).id);


                    }
                }



                // The request and both listeners receive this activity, so they can read its
                // public fields such as sectionId, sesId and the absent lists.
                AttendanceSubmitRequest sr = new AttendanceSubmitRequest(Verify_mark_attendance.this,
                        Request.Method.POST,
                        AppConfig.submitAttendanceUrl,
                        new AttendanceSubmitListener(Verify_mark_attendance.this),
                        new AttendanceErrorListener(Verify_mark_attendance.this));

                // Volley waits 50 s on the first try; with one retry and a backoff multiplier of
                // 1.0 the retry's timeout grows to 100 s (50 000 + 50 000 × 1.0).
                sr.setRetryPolicy(new DefaultRetryPolicy(50000,1,1.0f));
                AppController.getInstance().addToRequestQueue(sr);





            }
        });
    }

    @Override
    protected void onDestroy() {
        // Compared by identity with this screen's view so that destroying an older screen does not
        // null the labels a newer screen has set.
        if (presentCountText != null && presentCountText == findViewById(R.id.number_pre)) {
            presentCountText = null;
            absentCountText = null;
        }
        super.onDestroy();
    }

}
