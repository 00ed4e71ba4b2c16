package app.camera.capture.model;

/** The camera CameraController selects. */
public enum LensFacing {
  BACK,
  FRONT
}
