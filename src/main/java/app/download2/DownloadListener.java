/*
 * Defines the callbacks for download lifecycle events that AbstractDownloadManager passes to its
 * listeners. It also provides a no-op base class for listeners that need only some of the events.
 */
package app.download2;

public interface DownloadListener {

    void onCreate(long downloadId);

    void onStart(long downloadId);

    void onWait(long downloadId, int waitType);

    void onPaused(long downloadId);

    void onProgress(long downloadId, long current, long total);

    void onSuccess(long downloadId, String path);

    /**
     * notifyDownloadFailed passes its stack string in this parameter.
     */
    void onFailed(long downloadId, String path);

    /**
     * notifyStartDownloadPrepared passes a start timestamp as the first argument, not a download
     * id, and a stack string as the second.
     */
    void onPrepared(long downloadId, String path);

    /**
     * Every method is empty, so a subclass overrides only the events it needs.
     */
    class EmptyDownloadListener implements DownloadListener {

        @Override
        public void onCreate(long downloadId) {
        }

        @Override
        public void onStart(long downloadId) {
        }

        @Override
        public void onWait(long downloadId, int waitType) {
        }

        @Override
        public void onPaused(long downloadId) {
        }

        @Override
        public void onProgress(long downloadId, long current, long total) {
        }

        @Override
        public void onSuccess(long downloadId, String path) {
        }

        @Override
        public void onFailed(long downloadId, String path) {
        }

        @Override
        public void onPrepared(long downloadId, String path) {
        }
    }
}
