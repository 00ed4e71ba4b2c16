// Stand-in: PictureSelector's OnPermissionsInterceptListener (hasPermissions), under the name the picker's camera page calls.
package app.picker.core.camera.task;

import androidx.fragment.app.Fragment;

public interface PermissionDelegate {
    boolean handle(Fragment fragment, String[] permissions);
}
