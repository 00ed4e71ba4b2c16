package app.sdk.core.util.helper;

import android.database.Cursor;

/** Small helpers of the login requests: which login types are on, and closing cursors. */
public class RequestHelper {

    public static boolean isAvailable(int requestCode) {
        return true;
    }

    public static boolean check(int requestCode) {
        return isAvailable(requestCode);
    }

    public static void close(Cursor cursor) {
        closeQuietly(cursor);
    }

    public static void closeQuietly(Cursor cursor) {
        try {
            if (cursor != null) cursor.close();
        } catch (Exception ignored) {
        }
    }
}
