/*
 * Shows the timetable for one weekday as a vertical timeline list. onCreate reads the user id and
 * day code, wires the home and back icons, shows a progress indicator and queues a POST to
 * CommonUtils.timetableUrl. TimetableAdapter binds each TimetableItem to a timeline_student row.
 * It uses the timeline library's view type for each row, which depends on the row's position.
 */
package com.jaldarix.greenappsolution.Parent.ui.timetable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.vipulasri.timelineview.TimelineView;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import app.CommonUtils;
import app.model.TimetableItem;
import app.ui.timetable.TimetableErrorListener;
import app.ui.timetable.TimetableRequest;
import app.ui.timetable.TimetableResponseListener;
import com.android.volley.Request;

import java.util.ArrayList;

/**
 * One day's timetable periods for the student. The day comes from the "day" extra that Timetable
 * sets; the request and its listeners read userId and day and fill timetableItems and timelineList.
 */
public class Timetable_details extends AppCompatActivity {

    public Context context;
    public RecyclerView timelineList;
    public String day, userId;
    public ArrayList<TimetableItem> timetableItems = new ArrayList<>();
    public TextView noRecordText;
    public ImageView homeIcon1;
    public ImageView homeIcon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_timetable_details);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        // userId and day are both filled before the request is created at the end of onCreate,
        // because the request reads them from this activity. With no user stored, userId is "N/A".
        SharedPreferences sharedPre = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        userId = sharedPre.getString("user_id", "N/A");
        Bundle extras = getIntent().getExtras();
        // Without extras, day stays null, and that null is what the request reads.
        if (extras != null) {
            day = extras.getString("day");
        }
        context = this;
        timelineList = findViewById(R.id.TimeLineView_admin);
        noRecordText = findViewById(R.id.norecordfound);
        homeIcon1 = findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home restarts the dashboard in a new task and clears the back stack, so no
                // earlier screen stays below it.
                Intent intent = new Intent(context, Parent_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        homeIcon2 = findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A grid with one span gives a single-column vertical list.
        timelineList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        CommonUtils.showProgress(context);
        TimetableRequest timetableRequest = new TimetableRequest(Timetable_details.this, Request.Method.POST, CommonUtils.timetableUrl,
                new TimetableResponseListener(Timetable_details.this), new TimetableErrorListener(Timetable_details.this));
        // Queued on the app-wide Volley queue, so the reply arrives asynchronously after onCreate
        // has returned.
        AppController.getInstance().addToRequestQueue(timetableRequest);
    }

    /**
     * Keeps the list it is given, so later additions show once the adapter is notified.
     */
    public class TimetableAdapter extends RecyclerView.Adapter<TimetableAdapter.TimetableViewHolder> {

        /**
         * Read at every bind; changing it without notifying the adapter leaves RecyclerView with a
         * stale count.
         */
        public ArrayList<TimetableItem> items;

        public TimetableAdapter(ArrayList<TimetableItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on the position and the total, so RecyclerView keeps separate
            // holders for rows whose place in the list differs, such as the first and the last.
            return TimelineView.getTimeLineViewType(position, getItemCount());
        }

        @Override
        public TimetableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_student, parent, false);
            // The view type is passed on so the holder's timeline is set up once, at creation.
            // RecyclerView reuses a holder only for rows of the same type, so that setup stays
            // correct.
            return new TimetableViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(TimetableViewHolder holder, int position) {
            TimetableItem item = items.get(position);
            holder.subjectText.setText(item.subject);
            holder.startTimeText.setText(item.startTime);
            holder.endTimeText.setText(item.endTime);
            // day_exam shows the item's own day value, not the day extra this screen was opened
            // with.
            holder.dayExamText.setText(item.day);
            // The period number gets a label prefix; for example, a period of "3" shows as "Period
            // : 3".
            holder.periodText.setText("Period : " + item.period);
        }

        public class TimetableViewHolder extends RecyclerView.ViewHolder {

            public TimelineView timeline;
            public TextView subjectText, endTimeText, startTimeText, dayExamText, periodText;

            public TimetableViewHolder(View itemView, int viewType) {
                super(itemView);
                timeline = itemView.findViewById(R.id.timeline);
                subjectText = itemView.findViewById(R.id.subject);
                startTimeText = itemView.findViewById(R.id.start_time);
                endTimeText = itemView.findViewById(R.id.end_time);
                dayExamText = itemView.findViewById(R.id.day_exam);
                periodText = itemView.findViewById(R.id.period);
                timeline.a(viewType);
            }
        }
    }
}
