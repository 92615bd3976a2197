/*
 * A ViewPager that starts a file download as soon as it is constructed and relays the downloader's
 * progress, error and completion callbacks to the listener passed in. The file is written to the
 * app cache directory under the last path segment of the URL.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import viewer.pager.core.ui.download.Downloader;
import viewer.pager.core.ui.download.FileDownloader;

public class DownloadViewPager
        extends ViewPager
        implements Downloader.DownloadListener {
    public Downloader.DownloadListener listener;
    public Context context;

    public DownloadViewPager(Context context,
                             String url,
                             Downloader.DownloadListener downloadListener) {
        super(context);

        this.context = context;

        // Set before the download starts so that forwarded callbacks find it; a null listener
        // makes each callback below throw NullPointerException.
        listener = downloadListener;

        // A no-argument Handler binds to the calling thread's Looper, so this constructor must run
        // on a thread that has one, normally the main thread.
        Handler responseHandler = new Handler();
        FileDownloader downloader = new FileDownloader(context, responseHandler, this);
        setDownloader(downloader);
        File root = this.context.getCacheDir();
        // The name is everything after the last '/': "a/b/report.pdf" gives "report.pdf"; with no
        // '/', lastIndexOf returns -1, so the whole URL becomes the name.
        downloader.download(url, new File(root, url.substring(url.lastIndexOf('/') + 1)).getAbsolutePath());
    }

    @Override
    public void onProgress(int progress, int secondaryProgress) {
        listener.onProgress(progress, secondaryProgress);
    }

    @Override
    public void onError(Exception exception) {
        listener.onError(exception);
    }

    @Override
    public void onDownloaded(String filename, String path) {
        listener.onDownloaded(filename, path);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException illegalArgumentException) {
            // touch errors from the pager are logged and the event is not intercepted
            illegalArgumentException.printStackTrace();
            return false;
        }
    }

    public void setDownloader(Downloader downloader) {
    }
}
