package app.camera.capture;

import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;

/** The camera CameraController has bound, as handed to the caller's onBound callback. */
public final class Photo {
  public final Camera camera;

  public Photo(Camera camera) {
    this.camera = camera;
  }

  /** True when the camera reports a zoom range wider than one ratio. */
  public boolean supportsZoom() {
    ZoomState state = camera.getCameraInfo().getZoomState().getValue();
    return state != null && state.getMaxZoomRatio() > state.getMinZoomRatio();
  }

  /** The current zoom between 0 and 1. */
  public float getZoom() {
    ZoomState state = camera.getCameraInfo().getZoomState().getValue();
    return state == null ? 0f : state.getLinearZoom();
  }
}
