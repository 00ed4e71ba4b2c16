// Stand-in: PictureSelector's PermissionChecker, under the name the picker's camera page calls: asks for what is not held, answers the callback.
package app.picker.core.camera.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class PermissionUtils {
    public static final int REQUEST_CODE = 10086;
    private static final PermissionUtils INSTANCE = new PermissionUtils();
    private PermissionCallback pending;

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        if (isGranted(fragment.requireContext(), permissions)) {
            callback.onGranted();
            return;
        }
        pending = callback;
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    // The page hands on its onRequestPermissionsResult.
    public void onRequestPermissionsResult(int[] grantResults) {
        PermissionCallback callback = pending;
        pending = null;
        if (callback == null) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean hasCameraPermission(Context context) {
        return isGranted(context, new String[]{Manifest.permission.CAMERA});
    }

    public static boolean hasStoragePermission(Context context) {
        return isGranted(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
