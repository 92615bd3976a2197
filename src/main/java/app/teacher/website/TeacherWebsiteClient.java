package app.teacher.website;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldarix.greenappsolution.Teacher.ui.website.WebsiteActivity_teacher;

/**
 * Links the teacher website WebView to the activity's progress dialog. Each navigation the WebView
 * offers to this client shows the dialog, and every finished page load, the initial one included,
 * dismisses it.
 */
public class TeacherWebsiteClient extends WebViewClient {

    public final WebsiteActivity_teacher activity;

    public TeacherWebsiteClient(WebsiteActivity_teacher activity) {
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
