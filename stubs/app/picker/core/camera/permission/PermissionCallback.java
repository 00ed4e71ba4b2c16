// Stand-in: PictureSelector's PermissionResultCallback, under the name the picker's camera page implements.
package app.picker.core.camera.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
