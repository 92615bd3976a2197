/*
 * Links a WebView's navigation to the progress dialog of WebsiteSpecificSchoolActivity: the dialog
 * opens when a link is followed inside the view and closes when any page finishes loading, which
 * needs the dialog to exist on the activity first.
 */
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
        activity.progressDialog.show();
        // let the WebView load the link so onPageFinished dismisses the dialog
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        activity.progressDialog.dismiss();
    }
}
