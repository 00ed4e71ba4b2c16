// Stand-in: PictureSelector's OnPermissionsInterceptListener (the app asks for and checks the picker's permissions), under the name the app's picker setup uses.
package app.AppConstants.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

public interface PermissionDelegate {
    void requestPermission(Fragment fragment, String[] permissions, PermissionCallback callback);

    boolean checkPermission(Fragment fragment, String[] permissions);
}
