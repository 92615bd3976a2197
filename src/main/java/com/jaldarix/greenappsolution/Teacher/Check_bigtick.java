/*
 * Shows a full-screen, portrait-locked animated tick, then after 2000 ms opens Teacher_dashboard
 * as the only activity in a fresh task and closes itself. The drawable in R.id.imageView must be
 * Animatable, or the cast in onCreate throws.
 */
package com.jaldarix.greenappsolution.Teacher;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.R;

public  class Check_bigtick extends AppCompatActivity {
    public ImageView imageView;
    /**
     * super is not called, so the back key does nothing and the two-second delay cannot be cut
     * short.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView adds content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_check_bigtick);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        imageView = (ImageView)findViewById(R.id.imageView);
        Animatable animatable = (Animatable)imageView.getDrawable();
        animatable.start();
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               Intent i = new Intent(Check_bigtick.this, Teacher_dashboard.class);
                // NEW_TASK with CLEAR_TASK removes this screen and anything beneath it, so back
                // from the dashboard cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        }, 2000);
    }
    public Handler handler;
}
