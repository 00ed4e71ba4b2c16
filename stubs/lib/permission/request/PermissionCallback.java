// Stand-in: callback of the runtime-permission request library the gallery and photo editor use.
package lib.permission.request;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> granted, boolean allGranted);

    void onDenied(List<String> denied, boolean neverAskAgain);
}
