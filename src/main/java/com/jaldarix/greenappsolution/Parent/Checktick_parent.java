/*
 * Plays the layout's drawable animation as soon as the view is set, and schedules the move to the
 * dashboard on a Handler.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.R;

/**
 * Confirmation screen after Senddata: plays the tick animation and, after 2000 ms, replaces the
 * whole task with Parent_dashboard. Back is ignored until then.
 */
public class Checktick_parent extends AppCompatActivity {
    public ImageView imageView;
    public Handler handler;

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_check_bigtick);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        imageView = (ImageView) findViewById(R.id.imageView);
        // The cast needs the layout's drawable to implement Animatable; any other drawable makes
        // onCreate throw ClassCastException.
        Animatable animatable = (Animatable) imageView.getDrawable();
        animatable.start();
        // A no-argument Handler binds to the creating thread's looper, here the main thread, so
        // the runnable runs on the UI thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Checktick_parent.this, Parent_dashboard.class);
                // Clearing the task removes this screen and everything under it, so back on the
                // dashboard cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        }, 2000);
    }
}
