/*
 * Supplies an activity-attach listener with app identity values and endpoint addresses: channel,
 * tags and version name are read from AppContext on each call, and each endpoint string is passed
 * through HostConfig.Companion.resolve before it is returned.
 */
package app.main.module.download.bridge;

import java.util.List;

import app.cache8.AppContext;
import base.warmup.core.ActivityAttachListener;
import app.host.config.HostConfig;

public class ActivityHolder extends ActivityAttachListener {
    @Override
    public String getChannel() {
        return AppContext.getChannel();
    }

    @Override
    public List<String> getTags() {
        return AppContext.getTags();
    }

    @Override
    public String getVersionName() {
        return AppContext.getVersionName();
    }

    @Override
    public String getSimpleUrl() {
        return HostConfig.Companion.resolve("https://sbiz.appservice.example/v1/simple/");
    }

    @Override
    public String getBackupUrl() {
        // No backup endpoint is provided, so callers receive null.
        return null;
    }

    @Override
    public String getEventsUrl() {
        return HostConfig.Companion.resolve("https://s.appservice.example/phoenix/events/put/6");
    }

    @Override
    public String getStarkUrl() {
        return HostConfig.Companion.resolve("https://sbiz.appservice.example/phoenix/stark/put/6");
    }
}
