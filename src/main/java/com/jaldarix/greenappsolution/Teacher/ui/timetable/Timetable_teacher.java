/*
 * Shows seven weekday tiles and opens the per-day timetable screen for the tapped one. Each tile
 * starts Timetable_detailsteacher with a "day" extra holding a number as a string. The numbering
 * runs from Sunday as "1" to Saturday as "7", so Monday is "2". The stored user id and subdomain
 * are read from the "Regiter_id" preferences, and both header icons simply go back.
 */
package com.jaldarix.greenappsolution.Teacher.ui.timetable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.R;

public class Timetable_teacher extends AppCompatActivity {



    /**
     * Bound in onCreate to the seven day tiles; each gets its own click handler, and the handlers
     * differ only in the day number they send.
     */
    public LinearLayout mondayLayout,tuesdayLayout,wednesdayLayout,thursdayLayout,fridayLayout,saturdayLayout,sundayLayout;
    public Context context;
    public ImageView homeIcon1;
    public ImageView homeIcon2;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_timetable_teacher);
        // Any exception from the portrait lock is swallowed, so the tiles are still wired up.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } catch (Exception e) {
            /* swallow */
        }

        context=this;
        TextView noRecordText=findViewById(R.id.norecordfound);
        mondayLayout=findViewById(R.id.monday_admin);
        tuesdayLayout=findViewById(R.id.tueday_admin);
        wednesdayLayout=findViewById(R.id.wednesday_admin);
        thursdayLayout=findViewById(R.id.thursday_admin);
        fridayLayout=findViewById(R.id.friday_admin);
        saturdayLayout=findViewById(R.id.saturday_admin);
        sundayLayout=findViewById(R.id.sunday_admin);



        // This is the same preference file and key the detail screen reads; missing values come
        // back as "N/A".
        SharedPreferences sharedPre =getSharedPreferences("Regiter_id", MODE_PRIVATE);

        String userId = sharedPre.getString("user_id", "N/A");
        String schoolSubdomain = sharedPre.getString("subdomain", "N/A");


        // Monday sends "2" because the numbering starts with Sunday as "1"; the detail screen
        // stores this string unchanged in its day field.
        mondayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is a plain startActivity with no flags, so the detail screen goes on top of
                // this one and its back icon returns here.
                Intent intent = new Intent(context, Timetable_detailsteacher.class);
                intent.putExtra("day", "2");
                startActivity(intent);
            }
        });

        tuesdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Timetable_detailsteacher.class);
                intent.putExtra("day", "3");
                startActivity(intent);
            }
        });

        wednesdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Timetable_detailsteacher.class);
                intent.putExtra("day", "4");
                startActivity(intent);
            }
        });

        thursdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Timetable_detailsteacher.class);
                intent.putExtra("day", "5");
                startActivity(intent);
            }
        });
        fridayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Timetable_detailsteacher.class);
                intent.putExtra("day", "6");
                startActivity(intent);
            }
        });
        saturdayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Timetable_detailsteacher.class);
                intent.putExtra("day", "7");
                startActivity(intent);
            }
        });
        // Sunday is listed last on screen but sends "1", the lowest number in the scheme.
        sundayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Timetable_detailsteacher.class);
                intent.putExtra("day", "1");
                startActivity(intent);
            }
        });
        // Unlike the detail screen's first home icon, this one does not clear the task to the
        // dashboard; it behaves exactly like the back icon.
        homeIcon1=findViewById(R.id.homeicon1);
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        homeIcon2=findViewById(R.id.homeicon2);
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

}
