/*
 * Shows the assignment menu. Tapping the homework block opens Home_work on top of this screen, and
 * each of the two home icons restarts Parent_dashboard as the root of a new task.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.R;

public class Assignment extends AppCompatActivity {
    ImageView homeButton,homeButton2;
    RelativeLayout homeworkLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_assignment);
        // If portrait cannot be locked, the error is ignored and the default orientation stays.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}
        homeButton = (ImageView)findViewById(R.id.homeicon);
        homeworkLayout = (RelativeLayout)findViewById(R.id.homework);
        homeworkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without flags, so pressing back in Home_work returns to this menu.
                Intent intent =new Intent(getApplicationContext(), Home_work.class);
                startActivity(intent);
            }
        });

        homeButton2 = (ImageView)findViewById(R.id.homeicon2);
        homeButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                // CLEAR_TASK with NEW_TASK wipes the current task, this activity included, so no
                // finish call is needed here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
}
