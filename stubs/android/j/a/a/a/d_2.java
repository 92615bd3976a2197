// Stand-in for the remote-PDF view pager library's RemotePDFViewPager under the name the decompiled code uses: the
// app's DownloadViewPager (downloads the url into the cache dir, then the caller sets a j.a.a.a.e.d_2 adapter).
package j.a.a.a;

import android.content.Context;

import app.ui.DownloadViewPager;

public class d_2 extends DownloadViewPager {

    /** The address of the PDF shown. */
    public final String url;

    public d_2(Context context, String url, j.a.a.a.f.a_2.a_3 listener) {
        super(context, url, listener);
        this.url = url;
    }
}
