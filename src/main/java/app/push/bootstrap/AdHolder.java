/*
 * Asks CacheManager to show something for the context, with a callback that runs a VIP check on
 * dismissal and sets up policy links on the TextView it is handed.
 */
package app.push.bootstrap;

import android.content.Context;
import android.widget.TextView;

import app.cache.manager.CacheManager;
import app.calendar.VipChecker;
import app.ui.policy.links.PolicyLinkHelper;

public final class AdHolder {

  public static final AdHolder INSTANCE = new AdHolder();

  public final void init(Context context) {
    CacheManager.show(
        context,
        new CacheManager.Callback() {
          @Override
          public void onDismiss(int result) {
            // The result code passed to onDismiss is ignored.
            VipChecker.INSTANCE.check(true);
          }

          @Override
          public void bind(Context context, TextView link) {
            PolicyLinkHelper.INSTANCE.setupLinks(context, link);
          }
        });
  }
}
