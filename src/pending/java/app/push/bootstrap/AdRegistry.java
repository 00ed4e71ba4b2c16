package app.push.bootstrap;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache2.CacheConfig;
import app.cache2.UrlResolver;
import app.core.cache.net.AccountRouter;
import app.cache.net.ApiClient;
import ad.config.core.VipManager;
import app.core.module.calendar.AdPresenter;
import app.ui.tab.event.EventLoggerImpl;

public class AdRegistry {
  public static void init(Context context) {
    // An exception while building the cache config is swallowed, so the API and account
    // registrations below still run.
    try {
      CacheConfig.Builder builder = CacheConfig.create(context);
      builder.setResolver(
          new UrlResolver() {
            @Override
            public String resolve(Context context, String url) {
              return VipManager.INSTANCE.resolve(context, url);
            }
          });
      builder.setEventLogger(new EventLoggerImpl());
      builder.build();
    } catch (Exception ignore) {
    }
    ApiClient.setCallback(AdPresenter::init);
    ApiClient.setResolver(url -> VipManager.INSTANCE.init(context, url));
    AccountRouter.setProvider(
        () -> {
          // On a JSON error the provider still returns the object, holding whatever was filled
          // before the failure, possibly nothing.
          JSONObject all = new JSONObject();
          try {
            AdPresenter.init(all);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return all;
        });

    AccountRouter.setListener(data -> VipManager.INSTANCE.init(context, data));
  }
}
