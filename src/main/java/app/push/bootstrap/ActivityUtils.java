/*
 * Stores the context in ContextHolder, then registers a callback that forwards each received
 * action and bundle to CameraLauncher.init.
 */
package app.push.bootstrap;

import android.content.Context;
import android.os.Bundle;

import app.camera.CameraLauncher;
import app.host.context.ContextHolder;

public final class ActivityUtils {

  public static final ActivityUtils INSTANCE = new ActivityUtils();

  public final void init(Context context) {
    ContextHolder.setContext(context);
    ContextHolder.setCallback(
        new ContextHolder.Callback2() {
          @Override
          public void onResult(int action, Bundle data) {
            // Both values pass through unchanged.
            CameraLauncher.init(action, data);
          }
        });
  }
}
