// Stand-in: runtime-permission request library; answers from the permissions the activity already holds.
package lib.permission.request;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequester {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequester from(Activity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequester request(String permission) {
        return addPermission(permission);
    }

    public void callback(PermissionCallback callback) {
        setCallback(callback);
    }

    /** Reports at once: granted ones to onGranted, the rest are requested from the system and reported denied. */
    public void setCallback(PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 0);
            callback.onDenied(denied, false);
        }
    }
}
