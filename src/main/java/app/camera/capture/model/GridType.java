package app.camera.capture.model;

/** Lines the preview draws over the camera feed: none, thirds, quarters or the golden ratio. */
public enum GridType {
  OFF,
  DRAW_3X3,
  DRAW_4X4,
  DRAW_PHI
}
