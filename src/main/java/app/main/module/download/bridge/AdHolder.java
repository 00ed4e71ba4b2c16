/*
 * Backs a DefaultConfigSource with SyncFacade: each typed getter forwards the key and default
 * unchanged, so a missing key yields whatever default the caller passed. The three endpoint
 * getters differ only in path, and each passes its address through HostConfig.Companion.resolve.
 */
package app.main.module.download.bridge;

import app.broadcast.model.SyncFacade;
import app.cache7.DefaultConfigSource;
import app.host.config.HostConfig;

/**
 * Supplies configuration values and server endpoint URLs.
 */
public class AdHolder extends DefaultConfigSource {
    @Override
    public String getString(String key, String def) {
        return SyncFacade.getString(key, def);
    }

    @Override
    public int getInt(String key, int def) {
        return SyncFacade.getInt(key, def);
    }

    @Override
    public long getLong(String key, long def) {
        return SyncFacade.getLong(key, def);
    }

    @Override
    public String getDsUrl() {
        return HostConfig.Companion.resolve("https://suser.appservice.example/v4/ds/w");
    }

    @Override
    public String getDdUrl() {
        return HostConfig.Companion.resolve("https://suser.appservice.example/v4/dd/w");
    }

    @Override
    public String getUserUrl() {
        return HostConfig.Companion.resolve("https://suser.appservice.example/v4/u/w");
    }
}
