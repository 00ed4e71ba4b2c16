package app.cache8;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.device2.ProcessNameProvider;
import app.host.context.ContextHolder;
import settings.SettingsState;

public class AppContext extends ContextHolder {

    private static Application application;
    private static int versionCode;
    private static String versionName;
    private static boolean debugBuild;
    private static String channel;
    private static int appNameRes;
    private static int defaultIcon;

    // Called once from the Application; its context becomes the app-wide context of ContextHolder.
    public static void init(Application app, int code, String name, boolean debug, String channelName, int nameRes, int iconRes) {
        application = app;
        setContext(app);
        versionCode = code;
        versionName = name;
        debugBuild = debug;
        channel = channelName;
        appNameRes = nameRes;
        defaultIcon = iconRes;
    }

    // True in the app's main process, the one named as the package.
    public static boolean isEnabled() {
        return getContext().getPackageName().equals(ProcessNameProvider.getProcessName());
    }

    // The keep-alive start runs in the main process only.
    public static boolean isPushEnabled() {
        return isEnabled();
    }

    public static void start(Runnable runnable) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }

    public static Application get() {
        return application;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context getApplicationContext() {
        return getContext();
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static boolean isDebugBuild() {
        return debugBuild;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getAppName() {
        return getContext().getString(appNameRes);
    }

    public static int getDefaultIcon() {
        return defaultIcon;
    }

    public static int openLimit() {
        return settings().limits.openLimit;
    }

    public static int bannerLimit() {
        return settings().limits.bannerLimit;
    }

    @NonNull
    public static SettingsState settings() {
        return ActivityHolder.getInstance().getSettings(1);
    }

    public static int interstitialLimit() {
        return settings().limits.interstitialLimit;
    }

    public static int nativeLimit() {
        return settings().limits.nativeLimit;
    }

    public static int rewardLimit() {
        return settings().limits.rewardLimit;
    }
}
