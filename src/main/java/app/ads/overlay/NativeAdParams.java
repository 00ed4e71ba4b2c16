/*
 * Extends the id provider with a flag marking the ad as video.
 */
package app.ads.overlay;

import config.provider.IdProvider;

public abstract class NativeAdParams extends IdProvider {
  public boolean video;

  public final boolean isVideo() {
    return video;
  }
}
