package app.camera.capture.model;

/** What CameraController binds besides the preview: image capture or video capture. */
public enum CaptureMode {
  PICTURE,
  VIDEO
}
