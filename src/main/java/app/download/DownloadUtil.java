package app.download;

// DownloadListener's default progress handling: a listener that does not care about progress hands it here.
public final class DownloadUtil {

    public static void reportProgress(DownloadListener listener, int progress) {
    }
}
