/*
 * Lists the seven weekdays as tappable rows and hands the chosen day to the details screen, which
 * loads that day's periods. onCreate binds each row view to its own DayClickListener, which holds
 * a fixed day code. When a row is tapped, its listener starts Timetable_details with that code.
 * Both header icons just return to the previous screen.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.Parent.ui.timetable.Timetable_details;
import com.jaldarix.greenappsolution.R;

/**
 * Weekday picker for the student's timetable. Each day row opens Timetable_details with that
 * day's code as the "day" extra, Sunday "1" to Saturday "7".
 */
public class Timetable extends AppCompatActivity {

    public LinearLayout mondayLayout, tuesdayLayout, wednesdayLayout, thursdayLayout, fridayLayout, saturdayLayout, sundayLayout;
    public Context context;
    public ImageView homeIcon1;
    public ImageView homeIcon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_timetable);
        // Orientation is locked to portrait, and any exception from the request is ignored so the
        // screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        // Kept for DayClickListener, which builds its Intent from this field when a row is tapped.
        context = this;
        mondayLayout = findViewById(R.id.monday_admin);
        tuesdayLayout = findViewById(R.id.tueday_admin);
        wednesdayLayout = findViewById(R.id.wednesday_admin);
        thursdayLayout = findViewById(R.id.thursday_admin);
        fridayLayout = findViewById(R.id.friday_admin);
        saturdayLayout = findViewById(R.id.saturday_admin);
        sundayLayout = findViewById(R.id.sunday_admin);

        // Each row gets its own listener instance, so the day code is fixed when the screen is
        // built and does not depend on which view was tapped.
        sundayLayout.setOnClickListener(new DayClickListener("1"));
        mondayLayout.setOnClickListener(new DayClickListener("2"));
        tuesdayLayout.setOnClickListener(new DayClickListener("3"));
        wednesdayLayout.setOnClickListener(new DayClickListener("4"));
        thursdayLayout.setOnClickListener(new DayClickListener("5"));
        fridayLayout.setOnClickListener(new DayClickListener("6"));
        saturdayLayout.setOnClickListener(new DayClickListener("7"));

        // Both icons go back rather than to the dashboard, so the user returns to whatever screen
        // opened this one.
        homeIcon1 = findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        homeIcon2 = findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /** Opens the day's periods. */
    public class DayClickListener implements View.OnClickListener {
        /**
         * Sent unchanged as the "day" String extra; Timetable_details reads it with getString, so
         * it has to stay a String for the lookup to find it.
         */
        public final String day;

        public DayClickListener(String day) {
            this.day = day;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, Timetable_details.class);
            intent.putExtra("day", day);
            startActivity(intent);
        }
    }
}
