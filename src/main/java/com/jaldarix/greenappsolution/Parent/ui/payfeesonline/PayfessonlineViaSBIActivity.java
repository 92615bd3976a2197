/*
 * Opens a payment page from the "link" extra in a WebView with JavaScript and DOM storage on.
 * While the page loads, a cancelable loading dialog is shown, and page navigation is handled by a
 * PaymentWebViewClient that receives this activity. The back icon closes the screen with a slide.
 * The home icon restarts the dashboard as a fresh task.
 */
package com.jaldarix.greenappsolution.Parent.ui.payfeesonline;

import android.annotation.SuppressLint;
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

import app.payment.web.PaymentWebViewClient;

public class PayfessonlineViaSBIActivity extends AppCompatActivity {

    public Context context;
    public ProgressDialog loadingDialog;
    public WebView webView;
    public String paymentUrl;
    public ImageView homeIcon;
    public ImageView backIcon;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // hide the action bar
        getSupportActionBar().hide();
        setContentView(R.layout.activity_payfessonline_via_sbi);

        context = PayfessonlineViaSBIActivity.this;

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }

        backIcon = (ImageView) findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        homeIcon= (ImageView) findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Parent_dashboard.class);
                // NEW_TASK with CLEAR_TASK empties the task before the dashboard starts, so Back
                // from the dashboard cannot return to this payment page.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paymentUrl = bundle.getString("link");
        }

        // The dialog is indeterminate. Making it cancelable lets the user dismiss it with Back
        // while the page is still loading.
        loadingDialog = ProgressDialog.show(PayfessonlineViaSBIActivity.this,
                "Loading", "Please wait...", true);
        loadingDialog.setCancelable(true);

        webView = (WebView) findViewById(R.id.webview);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        // Together these lay the page out at its own viewport width and zoom it out to fit the
        // screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // The client gets this activity, whose public fields, such as loadingDialog, it can reach.
        webView.setWebViewClient(new PaymentWebViewClient(PayfessonlineViaSBIActivity.this));
        webView.loadUrl(paymentUrl);
    }

}
