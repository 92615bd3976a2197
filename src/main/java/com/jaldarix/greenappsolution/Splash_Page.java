/*
 * Picks the first real screen after a fixed 2-second delay. A push-notification link comes first,
 * then a saved login, and otherwise the address-entry screen. The chosen intent is started and the
 * splash finishes, so back does not return to it.
 */
package com.jaldarix.greenappsolution;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.rating.AppConfig;

/**
 * Launch screen. After 2000 ms it opens the logged-in user's dashboard, else Enter_Url_Page. A tapped push notification (extras pushnotification =
 * "yes" and an http(s) link) opens its link instead.
 */
public class Splash_Page extends AppCompatActivity {

    public Handler handler;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_page);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignored) {
        }
        // The extras are read now so the delayed task uses the values from the launching intent.
        final String pushNotification = getIntent().getStringExtra("pushnotification");
        final String link = getIntent().getStringExtra("link");
        handler = new Handler();
        // new Handler() binds to the main thread's looper here, so run() executes on the UI
        // thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                SharedPreferences login = getSharedPreferences("Regiter_id", MODE_PRIVATE);
                String userId = login.getString("user_id", "N/A");
                // "yes".equals tolerates a null extra, and startsWith("http") also admits "https"
                // links.
                if ("yes".equals(pushNotification) && link != null && link.startsWith("http")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                } else if (!userId.equals("N/A")) {
                    // The subdomain is put back into the static AppConfig field before the
                    // dashboard opens, because requests post AppConfig.subdomain.
                    AppConfig.subdomain = login.getString("subdomain", "N/A");
                    // The stored role chooses the dashboard class through Login.dashboardFor.
                    intent = new Intent(Splash_Page.this, Login.dashboardFor(login.getString("userrole", "N/A")));
                } else {
                    intent = new Intent(Splash_Page.this, Enter_Url_Page.class);
                }
                startActivity(intent);
                finish();
            }
        }, 2000);
    }
}
