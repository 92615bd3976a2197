/*
 * Displays the stored transport web page inside the app. onCreate wires two icons that go back,
 * reads the saved link, and then either shows the no-record text or configures a WebView and loads
 * the link. A progress dialog covers the load, and the WebView client's onPageFinished callback
 * closes it.
 */
package com.jaldarix.greenappsolution.Parent;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.R;

/**
 * Shows the school's transport page, the "transport_link" that Enter_Url_Page saved in
 * "before_login", in a WebView. Without a stored link it shows the no-record text instead.
 */
public class Transport_student extends AppCompatActivity {

    public Context context;
    public String transportLink;
    public ProgressDialog progressDialog;
    public WebView webView;
    public TextView noRecordText;
    public ImageView backIcon, homeIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_transport_student);
        context = this;
        try {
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
                onBackPressed();
            }
        });
        noRecordText = findViewById(R.id.norecordfound);
        webView = findViewById(R.id.webview);

        SharedPreferences prefs = getSharedPreferences("before_login", MODE_PRIVATE);
        // A missing key yields the "N/A" default, and trimming means a value made only of spaces
        // counts as empty in the check below.
        transportLink = prefs.getString("transport_link", "N/A").trim();

        // Returning here skips creating the progress dialog, so progressDialog stays null when no
        // usable link is stored.
        if (transportLink.length() == 0 || transportLink.equalsIgnoreCase("N/A") || transportLink.equalsIgnoreCase("null")) {
            webView.setVisibility(View.GONE);
            noRecordText.setVisibility(View.VISIBLE);
            return;
        }
        noRecordText.setVisibility(View.GONE);
        progressDialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        // Cancelable, so the user can close it with back if the page never finishes loading.
        progressDialog.setCancelable(true);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for pages that need them, and overview mode with a
        // wide viewport zooms out so the page's full width fits the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }
        });
        webView.loadUrl(transportLink.startsWith("http") ? transportLink : "https://" + transportLink);
    }
}
