package app.prefs4;

import app.core.config.ConfigSource;

// Holds the ConfigSource the app sets up for ConfigCache.
public final class ActivityAttachListener {
    static final ActivityAttachListener INSTANCE = new ActivityAttachListener();

    public volatile ConfigSource supplier;

    public static ActivityAttachListener get() {
        return INSTANCE;
    }

    public ConfigSource getSupplier() {
        return supplier;
    }
}
