package base.platform.core.tracking;

import android.util.Log;

// Logs the steps of the privacy agreement on the splash: shown, refused, agreed.
public final class DownloadListener {
    private static final String TAG = "Privacy";

    public static void logPrivacyStart() {
        Log.i(TAG, "start");
    }

    public static void logPrivacyEnd() {
        Log.i(TAG, "end");
    }

    public static void logPrivacyAgree() {
        Log.i(TAG, "agree");
    }
}
