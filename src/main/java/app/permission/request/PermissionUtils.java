/*
 * Answers whether camera and storage permissions are held and, when they are not, starts
 * PermissionActivity to ask for them. Below target SDK 23, the check asks PermissionChecker with
 * the calling process identity; otherwise it reads the state that PermissionHelper tracks.
 */
package app.permission.request;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;

import androidx.core.content.PermissionChecker;

import lib.permission.core.PermissionState;
import app.core3.PermissionHelper;
import solveDex.PermissionActivity;

public class PermissionUtils {

    public static boolean hasPermission(final Context context, final String permission) {
        if (context.getApplicationInfo().targetSdkVersion < 23) {
            int result = PermissionChecker.checkPermission(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), context.getPackageName());
            return result == PermissionChecker.PERMISSION_GRANTED;
        }

        final PermissionHelper helper = PermissionHelper.getInstance(context);
        final PermissionState state = helper.getPermissionState(permission);
        return state == PermissionState.GRANTED;
    }

    /**
     * Returns true only when PermissionActivity was started and false when storage is already
     * granted. It passes 0 where requestCameraAndStorage passes 1, and it locks on this instance
     * like the other synchronized methods.
     */
    public synchronized boolean requestStorage(final Activity activity, String title, boolean navigable) {
        if (hasPermission(activity, WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        PermissionActivity.startForResult(activity, 0, title, navigable);
        return true;
    }

    /**
     * Unlike needsStorage, this reads the helper state whatever the target SDK, so it never takes
     * the PermissionChecker branch.
     */
    public synchronized boolean needsCamera(final Context context) {
        final PermissionHelper helper = PermissionHelper.getInstance(context);
        final PermissionState state = helper.getPermissionState(CAMERA);
        return state != PermissionState.GRANTED;
    }

    /**
     * Launches when either permission is missing, for example camera granted but storage not, and
     * returns false only when both are held.
     */
    public synchronized boolean requestCameraAndStorage(final Activity activity, String title, boolean navigable) {
        final boolean cameraAuth = hasPermission(activity, CAMERA);
        final boolean storageAuth = hasPermission(activity, WRITE_EXTERNAL_STORAGE);
        if (cameraAuth && storageAuth) {
            return false;
        }

        PermissionActivity.startForResult(activity, 1, title, navigable);
        return true;
    }

    public synchronized boolean needsStorage(final Context context) {
        return !hasPermission(context, WRITE_EXTERNAL_STORAGE);
    }

    public String getStoragePermission() {
        return WRITE_EXTERNAL_STORAGE;
    }
}
