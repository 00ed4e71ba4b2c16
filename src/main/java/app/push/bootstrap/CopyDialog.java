package app.push.bootstrap;

import android.content.Context;

public class CopyDialog {
  // Runs the start-up initializers in a fixed order.
  public static void init(Context context) {
    // The context holder is set up first, before every other initializer.
    ActivityUtils.INSTANCE.init(context);
    AdRegistry.init(context);
    PushStarter.init(context);
    LoginStarter.INSTANCE.init(context);
    AdHolder.INSTANCE.init(context);
  }
}
