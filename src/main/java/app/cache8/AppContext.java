package app.cache8;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.broadcast.model.SyncFacade;
import app.device2.ProcessNameProvider;
import app.host.context.ContextHolder;
import app.toast.util.AdPresenter;
import settings.SettingsState;

public class AppContext extends ContextHolder {

    private static Application application;
    private static int versionCode;
    private static String versionName;
    private static boolean debugBuild;
    private static String channel;
    private static int appNameRes;
    private static int defaultIcon;
    private static long initTime;
    private static long previousVersionCode = -1;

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
        initTime = System.currentTimeMillis();
    }

    // True once init has run.
    public static boolean isActive() {
        return application != null;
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

    // Reports an SDK's event (id and fields) through the host's callback, as the other events go.
    public static void loadSdk(String name, int eventId, android.os.Bundle bundle) {
        if (getCallback() != null) {
            getCallback().onResult(eventId, bundle);
        }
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

    // The version code of the app's previous start (0 on the first); read once per process, the current one is kept for the next.
    public static synchronized long getPreviousVersionCode() {
        if (previousVersionCode < 0) {
            android.content.SharedPreferences prefs = getContext().getSharedPreferences("app_version", Context.MODE_PRIVATE);
            previousVersionCode = prefs.getInt("version_code", 0);
            prefs.edit().putInt("version_code", versionCode).apply();
        }
        return previousVersionCode;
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

    // Whether the system has the app-details settings screen that a denied permission is sent to.
    public static boolean isSettingsSupported() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getContext().getPackageName(), null));
        return intent.resolveActivity(getContext().getPackageManager()) != null;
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

    // When the unlock last added a free use (a watched ad or a share); 0 before the first.
    public static long getLastTime() {
        return AdPresenter.INSTANCE.getLastAddTime();
    }

    // When init ran; CacheUtil keeps the DNS cache off for the first seconds after it.
    public static long getLastCheck() {
        return initTime;
    }

    // Cloud config values (SyncFacade), optionally from one named config file.
    public static String getString(String key, String defaultValue) {
        return SyncFacade.getString(key, defaultValue);
    }

    public static String getString(String file, String key, String defaultValue) {
        return SyncFacade.getProp(file, key, defaultValue);
    }

    public static String getConfigValue(String key, String defaultValue) {
        return SyncFacade.getString(key, defaultValue);
    }

    // The device's stable seed for rollout buckets: its Android id.
    public static String getSeed() {
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    // The client and channel ids the account SDK signs in with: the device's seed and the install channel.
    public static String clientId() {
        return getSeed();
    }

    public static String channelId() {
        return getChannel();
    }

    public static List<String> getTags() {
        return new ArrayList<>();
    }

    // Hands an event to the stats SDK, which sends it to the collector.
    public static void sendEvent(String logger, int eventId, Bundle data) {
        base.warmup.core.ActivityAttachListener.log(logger, eventId, data);
    }
}
