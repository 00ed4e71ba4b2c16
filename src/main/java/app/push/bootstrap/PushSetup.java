/*
 * Configures and starts push notifications only when AppContext reports them enabled.
 * PushSetupTask.init passes three zero integers and a resolved endpoint to
 * NotificationHub.configure. It then registers a callback that builds notification payloads and
 * handles actions, and finally starts the hub with a new ActionHandler. The callback gets its
 * context from AppContext rather than from a parameter.
 */
package app.push.bootstrap;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import solveDex.DeepLinkActivity;
import solveDex.WebViewActivity;

import app.notification.NotificationHub;
import app.notification.ActionCallback;
import app.notification.ActionHandler;
import app.notification.push.client.handler.CallbackRegistry;
import app.notification.model.Payload;
import app.cache8.AppContext;
import app.host.config.HostConfig;

public final class PushSetup {

  public static final PushSetupTask INSTANCE = new PushSetupTask();

  public static final class PushSetupTask {

    public PushSetupTask() {}

    public final void init() {
      // When disabled, init returns before configuring, so no callback is registered and the hub
      // is not started.
      if (!AppContext.isEnabled()) {
        return;
      }

      NotificationHub.configure(
          Integer.parseInt("0"),
          Integer.parseInt("0"),
          Integer.parseInt("0"),
          HostConfig.Companion.resolve("https://push.service.example/v1/"));

      CallbackRegistry.setHandler(
          new ActionCallback() {
            @Override
            public Payload buildChannel(int type) {
              Payload out = new Payload();
              out.smallIcon = 2131689472;
              out.largeIcon = 2131689472;

              // Notification channels exist only from Android O; on older versions channelId and
              // channel stay unset.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                out.channelId = "_push";
                String name = AppContext.getContext().getString(2131887002);
                out.channel =
                    new NotificationChannel(out.channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
              }
              return out;
            }

            @Override
            public void onAction(String title, String data, boolean internal, String ext) {
              // Internal targets open as deep links, others in a web view.
              if (internal) {
                DeepLinkActivity.companion.handleDeepLink(
                    AppContext.getContext(), data, -1, "push", true);
              } else {
                Intent intent =
                    new Intent(AppContext.getContext(), WebViewActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("extra_title", title);
                intent.putExtra("extra_url", data);
                AppContext.getContext().startActivity(intent);
              }
            }
          });

      NotificationHub.start(new ActionHandler());
    }
  }
}
