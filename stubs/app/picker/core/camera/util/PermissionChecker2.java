// Stand-in: PictureSelector's SdkVersionUtils.isQ, under the name the picker's camera page calls: from Android 10 no storage permission is needed.
package app.picker.core.camera.util;

import android.os.Build;

public final class PermissionChecker2 {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
