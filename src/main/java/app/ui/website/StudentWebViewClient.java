/*
 * Shows the progress dialog of WebsiteActivity_student while a link followed in the WebView loads,
 * and hides it once any page finishes; the activity's dialog must be created before the view
 * navigates.
 */
package app.ui.website;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldarix.greenappsolution.Parent.ui.website.WebsiteActivity_student;

public class StudentWebViewClient extends WebViewClient {

    public final WebsiteActivity_student activity;

    public StudentWebViewClient(WebsiteActivity_student activity) {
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
