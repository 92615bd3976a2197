// Stand-in for the remote-PDF view pager library's file downloader (library not served): fetches the url over HTTP on a
// background thread into the destination file, posting progress (bytes so far, total), the error or the finished
// path to the listener through the given handler.
package viewer.pager.core.ui.download;

import android.content.Context;
import android.os.Handler;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader implements Downloader {
    public final Context context;
    public final Handler handler;
    public final DownloadListener listener;

    public FileDownloader(Context context, Handler handler, DownloadListener listener) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void download(final String url, final String destinationPath) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                final int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destinationPath)) {
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    int lastPercent = -1;
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        int percent = total > 0 ? (int) (100L * done / total) : done;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final int progress = done;
                            handler.post(() -> listener.onProgress(progress, total));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                handler.post(() -> listener.onDownloaded(url, destinationPath));
            } catch (final Exception e) {
                handler.post(() -> listener.onError(e));
            }
        }).start();
    }
}
