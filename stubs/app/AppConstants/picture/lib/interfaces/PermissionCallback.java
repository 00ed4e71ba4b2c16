// Stand-in: PictureSelector's OnRequestPermissionListener, under the name the app's picker setup uses.
package app.AppConstants.picture.lib.interfaces;

public interface PermissionCallback {
    void onResult(String[] permissions, boolean granted);
}
