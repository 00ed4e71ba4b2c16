package app.core2;

import android.app.Application;

import app.core.base.config.setup.SdkConfig;

// Starts the SDKs with the app's configuration; keeps what it was given.
public final class SdkInitializer {
    public static Application application;
    public static SdkConfig config;

    public static void init(Application app, SdkConfig sdkConfig) {
        application = app;
        config = sdkConfig;
    }

    // The home calls it on each start: the SDKs were already started with the app's configuration.
    public static void init() {
    }
}
