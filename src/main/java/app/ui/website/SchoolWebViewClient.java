package app.ui.website;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldarix.greenappsolution.Parent.ui.website.WebsiteSpecificSchoolActivity;

public class SchoolWebViewClient extends WebViewClient {

    public final WebsiteSpecificSchoolActivity activity;

    public SchoolWebViewClient(WebsiteSpecificSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true tells the WebView not to load the requested URL itself. The dialog is
        // shown here.
        activity.progressDialog.show();
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // Closes the progress dialog once a page finishes loading.
        activity.progressDialog.dismiss();
    }
}
