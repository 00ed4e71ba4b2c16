/*
 * Declares the app and device details an implementation must supply, such as version, identifiers,
 * token, tags, region, platform and channel.
 */
package app.warmup;

import java.util.List;

public interface AdHolder {
    int getVersionCode();

    String getVersionName();

    boolean isDebug();

    String getDeviceId();

    String getAppId();

    String getBuildFlavor();

    String getToken();

    List<String> getTags();

    String getRegion();

    String getPlatform();

    String getChannel();
}
