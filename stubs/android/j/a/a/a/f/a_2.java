// Stand-in for the remote-PDF view pager library's DownloadFile under the name the decompiled code uses; a_3 is its
// listener: a(progress, total), a(error), a(url, path), the same calls as Downloader.DownloadListener.
package j.a.a.a.f;

import viewer.pager.core.ui.download.Downloader;

public interface a_2 extends Downloader {

    interface a_3 extends Downloader.DownloadListener {
        void a(int progress, int total);

        void a(Exception exception);

        void a(String url, String destinationPath);

        @Override
        default void onProgress(int progress, int total) {
            a(progress, total);
        }

        @Override
        default void onError(Exception exception) {
            a(exception);
        }

        @Override
        default void onDownloaded(String url, String destinationPath) {
            a(url, destinationPath);
        }
    }
}
