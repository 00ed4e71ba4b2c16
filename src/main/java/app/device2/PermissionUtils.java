package app.device2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads whether this app holds a permission, as PackageManager.PERMISSION_GRANTED or DENIED.
 */
public final class PermissionUtils {

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return check(context, permission);
    }
}
