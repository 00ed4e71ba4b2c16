// Stand-in: the stats SDK's description of the host app (its defaults are in app.messaging.bridge.tracking.Photo).
package app.warmup;

import java.util.List;

public interface AppInfo {
    String getChannel();

    int getVersionCode();

    String getVersionName();

    boolean isDebug();

    String getPackageName();

    String getPath();

    String getDeviceId();

    String getToken();

    List<String> getTags();

    String getSecret();

    String getRegion();
}
