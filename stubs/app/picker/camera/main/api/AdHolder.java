// Stand-in: PictureSelector's SandboxFileEngine, under the name the app's engine factory returns (the app gives none).
package app.picker.camera.main.api;

public interface AdHolder {
}
