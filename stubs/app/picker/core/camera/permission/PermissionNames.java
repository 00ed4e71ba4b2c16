// Stand-in: PictureSelector's PermissionConfig (the permissions a mode needs; the request in progress), under the name the picker's camera page uses.
package app.picker.core.camera.permission;

import android.Manifest;

public final class PermissionNames {
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    // The permissions of the request that went to the settings page.
    public static String[] permissions = new String[]{};

    // Before Android 10 a capture is written to shared storage.
    public static String[] getPermissions(int chooseMode) {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
