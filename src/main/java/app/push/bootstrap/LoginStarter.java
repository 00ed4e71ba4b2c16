/*
 * Initializes LoginSdk with the context, passing a new EventLoggerImpl.
 */
package app.push.bootstrap;

import android.content.Context;

import app.ui.tab.event.EventLoggerImpl;
import core.LoginSdk;

public final class LoginStarter {

  public static final LoginStarter INSTANCE = new LoginStarter();

  public final void init(Context context) {
    LoginSdk.INSTANCE.init(context, new EventLoggerImpl());
  }
}
