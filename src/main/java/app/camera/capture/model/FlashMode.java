package app.camera.capture.model;

/** Flash setting for picture mode; CameraController maps each to an ImageCapture flash mode. */
public enum FlashMode {
  OFF,
  ON,
  AUTO
}
