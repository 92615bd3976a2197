// Stand-in for the remote-PDF view pager library's file download interface (library not served): download(url, path)
// fetches url into the file at path and reports to its DownloadListener.
package viewer.pager.core.ui.download;

public interface Downloader {

    void download(String url, String destinationPath);

    interface DownloadListener {
        void onProgress(int progress, int total);

        void onError(Exception exception);

        void onDownloaded(String url, String destinationPath);
    }
}
