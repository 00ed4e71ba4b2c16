// Stand-in: PictureSelector's CompressFileEngine, under the name the app's engine factory returns (the app gives none).
package app.picker.camera.main.api;

public interface CopyDialog {
}
