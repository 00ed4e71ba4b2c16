package app.core2;

import android.app.Application;
import android.content.Context;

import app.core.provider.ConfigProvider;
import app.pkginfo.AppVersionInfo;
import app.reminder.DialogActivity;
import app.splash.Analytics;

// Starts the SDKs with the app's configuration; keeps what it was given.
public final class SdkInitializer {
    public static Application application;
    public static ConfigProvider config;

    // The update module (app/splash/Analytics) starts with the app's provider.
    public static void init(Application app, ConfigProvider provider) {
        application = app;
        config = provider;
        Analytics.getInstance().init(app, provider);
    }

    // The discover page calls it before init() on each start; as init(), nothing is left to start.
    public static void preInit() {
    }

    // The home calls it on each start: the SDKs were already started with the app's configuration.
    public static void init() {
    }

    // The settings page's manual update check: a newer version opens the update dialog, none shows
    // the "no update" toast.
    public static void checkUpdate(Context context) {
        Analytics.getInstance().checkUpdate(context, context.getPackageName(), info -> {
            DialogActivity.start(context, (AppVersionInfo) info, "manual");
            return true;
        }, null, new Analytics.NoUpdateToast(context));
    }
}
