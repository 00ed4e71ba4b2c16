package app.cache.net;

/**
 * Upload progress of one file, in bytes.
 */
public interface EntryListener {
    void onProgress(String filePath, long uploaded, long total);
}
