package app.device.util;

import android.util.Log;

// Logs an error that its caller caught and goes on from.
public class ErrorLogger {

    static final String TAG = "ErrorLogger";

    public static void logException(Throwable e) {
        Log.w(TAG, e);
    }

    public static void logError(Throwable e) {
        Log.w(TAG, e);
    }

    public static void report(Throwable e) {
        Log.w(TAG, e);
    }
}
