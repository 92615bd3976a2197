package com.jaldarix.greenappsolution.Parent.ui.website;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import app.ui.website.StudentWebViewClient;

/**
 * Shows the page named by the "link" extra (a website row's address) in a WebView. The home icon
 * opens the dashboard as the only screen; back goes back.
 */
public class WebsiteActivity_student extends AppCompatActivity {

    public String link;
    public ProgressDialog progressDialog;
    public Context context;
    public WebView webView;
    public ImageView backIcon, homeIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_website_student);
        context = this;
        try {
            // A failure to lock portrait is ignored so the page still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        homeIcon = findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, so back from the dashboard
                // does not return here; finish() then ends this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            link = extras.getString("link");
        }

        // Cancelable, so the user can close it if the page stalls.
        progressDialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        progressDialog.setCancelable(true);
        webView = findViewById(R.id.webview);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new StudentWebViewClient(WebsiteActivity_student.this));
        webView.loadUrl("https://" + link);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed finishes the activity, so the slide replaces the
        // default exit animation.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
