/*
 * Shows one day's timetable for the signed-in teacher as a vertical timeline. onCreate reads the
 * stored user id and the "day" extra, then sets up a single-column RecyclerView. It then queues a
 * POST TimetableRequest to AppConfig.teacherTimetableUrl. The response and error listeners are
 * both given this activity instance, which holds the recycler, the empty-state text and the item
 * list as public fields. The inner TimetableAdapter turns a list of TimetableEntry rows into
 * timeline_teacher rows, giving each row a view type based on where it sits in the list.
 */
package com.jaldarix.greenappsolution.Teacher.ui.timetable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.android.volley.Request;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.github.vipulasri.timelineview.TimelineView;

import app.rating.AppConfig;
import app.model2.TimetableEntry;
import app.teacher.timetable.TimetableErrorListener;
import app.teacher.timetable.TimetableRequest;
import app.teacher.timetable.TimetableResponseListener;

import java.util.ArrayList;

public class Timetable_detailsteacher extends AppCompatActivity {

    /**
     * Set to this activity in onCreate before any listener is attached; AppConfig.init and the
     * first home icon's click handler use it.
     */
    public Context context;
    public RecyclerView timetableRecycler;
    /**
     * day comes from the launching intent's "day" extra and stays null when there are no extras;
     * userId falls back to "N/A" when no id was stored.
     */
    public String day,userId;
    public ArrayList<TimetableEntry> timetableItems=new ArrayList<>();
    public TextView noRecordText;
    public ImageView homeIcon1;
    public ImageView homeIcon2;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if window
        // features are requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_timetable_detailsteacher);
        // The portrait lock is attempted inside a try, so any exception it raises is ignored and
        // setup carries on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } catch (Exception e) {
            /* swallow */
        }
        SharedPreferences preferences =getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = preferences.getString("user_id", "N/A");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            day = extras.getString("day");
        }
        context=this;
        timetableRecycler = findViewById(R.id.TimeLineView_admin);
        noRecordText=findViewById(R.id.norecordfound);
        homeIcon1=findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Teacher_dashboard.class);
                // NEW_TASK with CLEAR_TASK clears the whole task before the dashboard starts, so
                // the day-list screen below this one is dropped too; finish() then ends this
                // instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        homeIcon2=findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        GridLayoutManager layoutManager=new GridLayoutManager(getApplicationContext(),1);
        timetableRecycler.setLayoutManager(layoutManager);
        // Initialised with this activity before teacherTimetableUrl is read for the request below.
        AppConfig.init(context);
        TimetableRequest timetableRequest=new TimetableRequest(
                Timetable_detailsteacher.this,
                Request.Method.POST,
                AppConfig.teacherTimetableUrl,
                new TimetableResponseListener(Timetable_detailsteacher.this),
                new TimetableErrorListener(Timetable_detailsteacher.this));
        // Added to the app-wide Volley queue; the call returns at once and onCreate finishes
        // before any reply, so results arrive later through the two listeners.
        AppController.getInstance().addToRequestQueue(timetableRequest);

    }
    /**
     * Binds TimetableEntry rows to timeline_teacher views. The constructor replaces the initial
     * empty list with the caller's list reference, so later changes to that list show once the
     * adapter is notified.
     */
    public class TimetableAdapter extends RecyclerView.Adapter<TimetableAdapter.TimetableViewHolder> {

        public ArrayList<TimetableEntry> items=new ArrayList<TimetableEntry>();
        public TimetableAdapter(ArrayList<TimetableEntry> items){
            this.items=items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The timeline library derives the type from the row position and the total count, so
            // rows at the ends of the list can get a different type; onCreateViewHolder passes
            // this value on to the holder.
            return TimelineView.getTimeLineViewType(position, getItemCount());
        }

        @Override
        public TimetableAdapter.TimetableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.timeline_teacher, parent, false);
            return new TimetableViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(final TimetableAdapter.TimetableViewHolder holder, int position) {
            // Only the subject is guarded: an exception while setting it is ignored, and the
            // remaining fields are still bound.
            try {

                holder.subjectText.setText(items.get(position).subject);
            } catch(Exception e){
            }
                holder.startTimeText.setText(items.get(position).startTime);
                holder.endTimeText.setText(items.get(position).endTime);
                holder.dayExamText.setText(items.get(position).day);
                // The period is appended to a fixed label, so a period of 3 shows as "Period : 3"
                // and a null period shows as "Period : null".
                holder.periodText.setText("Period : "+items.get(position).period);

        }


        public class TimetableViewHolder extends RecyclerView.ViewHolder {

            public TimelineView timeline;
            public TextView subjectText,endTimeText,startTimeText,dayExamText,periodText;
            /**
             * viewType is the row's line type from getItemViewType.
             */
            public TimetableViewHolder(View itemView, int viewType) {
                super(itemView);
                timeline = itemView.findViewById(R.id.timeline);
                TextView dateText=itemView.findViewById(R.id.date);
                subjectText=itemView.findViewById(R.id.subject);
                startTimeText=itemView.findViewById(R.id.start_time);
                endTimeText=itemView.findViewById(R.id.end_time);
                dayExamText=itemView.findViewById(R.id.day_exam);
                periodText=itemView.findViewById(R.id.period);
                timeline.a(viewType);
            }

        }
    }

}
