package app.permission.request;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class PermissionHelper {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // Android 13 asks for the images permission apart from storage.
    public static boolean hasMediaPermission(Context context) {
        return Build.VERSION.SDK_INT < 33 || hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }
}
