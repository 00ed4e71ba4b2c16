package app.download;

/**
 * DownloadListener's default progress handling (ImageSaver's listener hands its progress here):
 * it leaves the listener untouched and shows nothing.
 */
public final class ActivityAttachListener {

    public static void attach(DownloadListener listener,int updateId) {
    }

}
