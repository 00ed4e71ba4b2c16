/*
 * Registers shared providers: the cache config gets a JsonSupplier cookie resolver and an
 * EventLoggerImpl file copier, then ApiClient and ApiRequest each get a common-parameter filler
 * and a JsonSupplier cookie provider.
 */
package app.push.bootstrap;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache2.CacheConfig;
import app.cache2.UrlResolver;
import app.cache.net.api.ApiRequest;
import app.cache.net.ApiClient;
import app.cache.net.JsonSupplier;
import app.calendar.CommonParams;
import app.ui.tab.event.EventLoggerImpl;

public class AdRegistry {
  public static void init(Context context) {
    // Any exception while building the cache config is swallowed, so the API providers below are
    // still registered.
    try {
      CacheConfig.Builder builder = CacheConfig.init(context);
      builder.urlResolver(
          new UrlResolver() {
            @Override
            public String resolve(Context context, String url) {
              return JsonSupplier.INSTANCE.getCookie(context, url);
            }
          });
      builder.fileCopier(new EventLoggerImpl());
      builder.build();
    } catch (Exception ignore) {
    }
    ApiClient.setBaseInfoFiller(CommonParams::putCommonParams);
    ApiClient.setCookieProvider(url -> JsonSupplier.INSTANCE.getCookie(context, url));
    ApiRequest.setBaseInfoProvider(
        () -> {
          // A new object is built on each call; if filling throws, the partly filled object is
          // still returned.
          JSONObject all = new JSONObject();
          try {
            CommonParams.putCommonParams(all);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          return all;
        });

    ApiRequest.setCookieProvider(data -> JsonSupplier.INSTANCE.getCookie(context, data));
  }
}
