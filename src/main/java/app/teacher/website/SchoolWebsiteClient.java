/*
 * Ties the school website WebView to the activity's progress dialog. The dialog is shown when the
 * WebView asks about a new navigation and dismissed when any page finishes loading. This includes
 * the first page, whose load doesn't pass through shouldOverrideUrlLoading.
 */
package app.teacher.website;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldarix.greenappsolution.Teacher.ui.website.WebsiteSpecificSchoolteacherActivity;

public class SchoolWebsiteClient extends WebViewClient {

    public final WebsiteSpecificSchoolteacherActivity activity;

    public SchoolWebsiteClient(WebsiteSpecificSchoolteacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        activity.progressDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
        activity.progressDialog.show();
        // let the WebView load the link so onPageFinished dismisses the dialog
        return false;
    }
}
