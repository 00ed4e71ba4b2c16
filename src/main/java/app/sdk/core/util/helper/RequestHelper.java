package app.sdk.core.util.helper;

import android.database.Cursor;

import account.impl.AccountManager2;
import app.login.core.LoginConfig;

/** Small helpers of the login requests: which login types are on, and closing cursors. */
public class RequestHelper {

    // A login type is on when the login SDK's config lists it among its scopes.
    public static boolean isAvailable(int requestCode) {
        LoginConfig config = AccountManager2.loginConfig();
        if (config == null) return false;
        for (int scope : config.getScopes()) {
            if (scope == requestCode) return true;
        }
        return false;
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
