package app.camera.home.permission;

import android.app.Activity;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.prefs2.SharedPrefs;
import app.core.util.common.PermissionTip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton entry point for asking permissions with a daily limit.
 */
public final class Photo {
    public static final boolean DEBUG = false;
    public static final Photo INSTANCE = new Photo();

    public final void request(Activity activity, String[] permissions, Function2<? super List<String>, ? super Boolean, Unit> onGranted, Function0<Unit> onDenied) {
        // An empty array falls through to the IllegalArgumentException at the end.
        if (!(permissions.length == 0)) {
            boolean allGranted2 = true;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    allGranted2 = false;
                }
            }
            if (allGranted2) {
                // The list argument is null here, so onGranted must accept a null list.
                onGranted.invoke(null, Boolean.TRUE);
                return;
            }
            List<String> permissionsNeedRequest = new ArrayList<>();
            for (String permission2 : permissions) {
                if (DEBUG) {
                    Log.e("PermissionUtils", "showPermissionRequestDialog: 尝试申请 " + permission2);
                }
                if (ContextCompat.checkSelfPermission(activity, permission2) == 0) {
                    continue;
                }
                // Each permission is asked for at most once a day; otherwise only a hint is shown
                if (System.currentTimeMillis() - SharedPrefs.getLong("wallpaper_file", activity, "wallpaper_" + permission2, 0L) > 24 * 60 * 60 * 1000) {
                    permissionsNeedRequest.add(permission2);
                } else {
                    String tips = "";
                    if ("android.permission.CAMERA".equals(permission2)) {
                        tips = "您若使用完整功能，请到系统为本应用打开相机权限";
                    } else if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission2)) {
                        tips = "您若使用完整功能，请到系统为本应用打开存储权限";
                    }
                    PermissionTip.show(tips);
                    // The first permission still inside its wait ends the whole call. No dialog is
                    // shown for the others.
                    onDenied.invoke();
                    return;
                }
            }
            // This is reached only if every missing permission passed the check; already granted
            // ones are skipped.
            // The time is stored just before the dialog is shown, before the user answers,
            // so declining in the dialog still starts the day-long wait.
            for (String queued : permissionsNeedRequest) {
                SharedPrefs.putLong("wallpaper_file", activity, "wallpaper_" + queued, System.currentTimeMillis());
            }
            new PermissionRequestDialog(activity, permissionsNeedRequest, onGranted, onDenied).show();
            return;
        }
        throw new IllegalArgumentException("申请的权限不能为空".toString());
    }
}
