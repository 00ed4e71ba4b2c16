// Stand-in: the file download library's entry (renamed); create(url) gives a task to start.
package app.downloader.core;

public final class DownloadManager {

    public static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public ActivityHolder create(String url) {
        return new ActivityHolder(url);
    }
}
