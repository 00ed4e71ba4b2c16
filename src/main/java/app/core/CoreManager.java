package app.core;

import app.cache7.ConfigSource;

// The device-data core: one instance holding the configuration source it reads limits and expiries from (none until one is set).
public final class CoreManager {

    static final CoreManager instance = new CoreManager();

    public volatile ConfigSource configSource;

    public static CoreManager getInstance() {
        return instance;
    }

    public ConfigSource getConfigSource() {
        return configSource;
    }
}
