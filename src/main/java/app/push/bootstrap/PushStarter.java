/*
 * Builds a TrackingConfig for the context with a new EventLoggerImpl callback; any exception
 * during setup is caught and ignored.
 */
package app.push.bootstrap;

import android.content.Context;

import app.ui.tab.event.EventLoggerImpl;
import app.core.sdk.tracking.config.TrackingConfig;

public class PushStarter {
  public static void init(Context context) {
    try {
      TrackingConfig.Builder builder = TrackingConfig.create(context);
      builder.setCallback(new EventLoggerImpl());
      builder.build();
    } catch (Exception ignore) {
    }
  }
}
