package app.core2;

import android.app.Application;
import android.content.Context;

import app.core.base.config.setup.SdkConfig;

// Starts the SDKs with the app's configuration; keeps what it was given.
public final class SdkInitializer {
    public static Application application;
    public static SdkConfig config;

    public static void init(Application app, SdkConfig sdkConfig) {
        application = app;
        config = sdkConfig;
    }

    // The discover page calls it before init() on each start; as init(), nothing is left to start.
    public static void preInit() {
    }

    // The home calls it on each start: the SDKs were already started with the app's configuration.
    public static void init() {
    }

    // The settings page's manual update check. The update module it hands on to (app/splash/Analytics,
    // issue 14) is still pending, so nothing is checked yet.
    public static void checkUpdate(Context context) {
    }
}
