// Stand-in: PictureSelector's OnCallbackListener<Boolean> (the answer after the settings page), under the name the app's picker setup uses.
package app.AppConstants.picture.lib.interfaces;

public interface PermissionResult {
    void onCall(Boolean granted);
}
