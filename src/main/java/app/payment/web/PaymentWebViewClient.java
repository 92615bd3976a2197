package app.payment.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldarix.greenappsolution.Parent.ui.payfeesonline.PayfessonlineViaSBIActivity;

/** Shows the loading dialog on navigation and hides it when a page has finished loading. */
public class PaymentWebViewClient extends WebViewClient {
    public final PayfessonlineViaSBIActivity activity;

    /**
     * Shows the loading dialog; returning false lets the WebView load the requested URL itself.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView w, WebResourceRequest wr){
        activity.loadingDialog.show();
        return false;
    }

    /**
     * Dismissed after every finished page, including the first.
     */
    @Override public void onPageFinished(WebView w, String s) {
        activity.loadingDialog.dismiss();
    }

    public PaymentWebViewClient(PayfessonlineViaSBIActivity activity) {
        this.activity = activity;
    }
}
