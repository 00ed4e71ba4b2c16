package app.image.feature.permission.helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The picker's permissions: reading pictures (the media permission from Android 13, storage before)
 * and the camera. request and checkRequest ask for a missing one and tell whether it is still
 * missing; open tells whether reading pictures is allowed.
 */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 4101;

    public String getPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public boolean open(Activity activity) {
        return activity != null && ContextCompat.checkSelfPermission(activity, getPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    // Nothing is held open for the other permissions.
    public void close(Activity activity) {
    }

    // media: the picture permission, else the camera. True while it is missing.
    public boolean request(Activity activity, String action, boolean media) {
        if (activity == null) return true;
        String permission = media ? getPermission() : Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return false;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return true;
    }

    public boolean checkRequest(Activity activity, String action, boolean media) {
        return request(activity, action, media);
    }
}
