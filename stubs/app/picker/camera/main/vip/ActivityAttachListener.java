// Stand-in: PictureSelector's IBridgeLoaderFactory (a media loader), under the name the app's engine factory returns (the app gives none).
package app.picker.camera.main.vip;

public interface ActivityAttachListener {
}
