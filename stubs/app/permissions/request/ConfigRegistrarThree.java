// Stand-in: the permission request library's entry (with/permissions/request) under another name; hands on to PermissionRequester.
package app.permissions.request;

import android.app.Activity;

import java.util.List;

import lib.permission.request.PermissionCallback;
import lib.permission.request.PermissionRequester;

public final class ConfigRegistrarThree {
    private final PermissionRequester requester;

    private ConfigRegistrarThree(Activity activity) {
        requester = PermissionRequester.from(activity);
    }

    public static ConfigRegistrarThree with(Activity activity) {
        return new ConfigRegistrarThree(activity);
    }

    public ConfigRegistrarThree permissions(List<String> permissions) {
        for (String permission : permissions) {
            requester.addPermission(permission);
        }
        return this;
    }

    public void request(PermissionCallback callback) {
        requester.setCallback(callback);
    }
}
