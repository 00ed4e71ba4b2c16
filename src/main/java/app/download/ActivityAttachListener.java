package app.download;

/**
 * Calling attach leaves the listener untouched and registers nothing.
 */
public final class ActivityAttachListener {

    public static void attach(DownloadListener listener,int updateId) {
    }

}
