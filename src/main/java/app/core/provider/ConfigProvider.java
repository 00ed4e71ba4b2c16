/*
 * Base configuration for an app update flow. Subclasses supply a version, a provider name and a
 * download manager, and may override hooks that decide whether to check, notify, show a dialog,
 * force or ignore an update. Defaults mostly answer false or null, so the caller's own behavior
 * applies; isAllowed and isNotifyEnabled answer true. The download manager and image loader are
 * built lazily under a lock on this object, falling back to reflection-built or built-in
 * implementations.
 */
package app.core.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import app.camera.home.StringDecryptor;
import app.core2.ImageLoader;
import app.core2.NotificationBuilder;
import sdk.core2.Photo;
import sdk.core.AdRegistry;
import app.core2.TrackingListener;
import app.download2.AbstractDownloadManager;
import app.pkginfo.AppVersionInfo;
import app.splash.NotificationIconLoader.NotificationState;

public abstract class ConfigProvider {

    public AbstractDownloadManager downloadManager;

    public ImageLoader imageLoader;

    /**
     * Returns the base class even in subclasses unless they override it.
     */
    public Class<ConfigProvider> getType() {
        return ConfigProvider.class;
    }

    public abstract int getVersion();

    public abstract String getProviderName();

    public TrackingListener getTrackingListener() {
        return null;
    }

    public abstract AbstractDownloadManager createDownloadManager();

    public AbstractDownloadManager getDownloadManager() {
        if (downloadManager == null) {
            synchronized (this) {
                // Checked again inside the lock so that two threads racing past the first check
                // create only one manager. When both createDownloadManager and the reflective
                // fallback yield null, the field stays null and the next call tries again.
                if (downloadManager == null) {
                    downloadManager = createDownloadManager();
                    if (downloadManager == null) {
                        // The class name comes from StringDecryptor; createInstance returns null
                        // on any failure, but its unchecked cast means a class of the wrong type
                        // throws ClassCastException here, at the assignment.
                        downloadManager =  createInstance(StringDecryptor.decrypt(""));
                    }
                }
            }
        }
        return downloadManager;
    }

    public boolean isSupported(Context context) {
        return false;
    }

    public boolean shouldUpdate(Context context, AppVersionInfo updateInfo) {
        return false;
    }

    public boolean isSilent(Context context) {
        return false;
    }

    public boolean isAllowed(Context context) {
        return true;
    }

    public boolean shouldShowDialog(Context context, AppVersionInfo downloadInfo) {
        return false;
    }

    public boolean isNotifyEnabled(Context context, NotificationState state) {
        return true;
    }

    public int getRetryCount() {
        return 4;
    }

    public Drawable getIcon(Context context) {
        return null;
    }

    // The update notification's small icon; 0 leaves the app's default icon.
    public int getIcon() {
        return 0;
    }

    public AdRegistry getRegistry() {
        return null;
    }

    public NotificationBuilder getNotificationBuilder(NotificationState state) {
        return null;
    }

    public boolean shouldIgnore(Context context, @Nullable AppVersionInfo info) {
        return false;
    }

    public boolean shouldForce(Context context, AppVersionInfo info) {
        return false;
    }

    public long getUpdateIntervalMillis() {
        // Both the update and check intervals default to one hour, 3,600,000 milliseconds.
        return TimeUnit.HOURS.toMillis(1);
    }

    public long getCheckIntervalMillis() {
        return TimeUnit.HOURS.toMillis(1);
    }

    public long getRetryIntervalMillis() {
        return TimeUnit.MINUTES.toMillis(15);
    }

    public Photo getPhoto(Context context, AppVersionInfo info) {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            synchronized (this) {
                if (imageLoader == null) {
                    try {
                        // Loads a class by a name from StringDecryptor and calls its no-argument
                        // static method; any exception, including a missing class or method or a
                        // result of the wrong type, falls back to the built-in app.image4 loader.
                        // A null result is stored as is, so the next call retries.
                        Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
                        Method method = clazz.getDeclaredMethod(StringDecryptor.decrypt(""));
                        imageLoader = (ImageLoader) method.invoke(null);
                    } catch (Exception e) {
                        imageLoader = new app.image4.ImageLoader();
                    }
                }
            }
        }
        return imageLoader;
    }

    public boolean hasPermission(Context context, String permission) {
        return false;
    }

    public long getExpireMillis() {
        // 48 hours is 172,800,000 milliseconds.
        return TimeUnit.HOURS.toMillis(48);
    }

    public <T> T createInstance(String className) {
        T instance = null;
        try {
            Class<?> clazz = Class.forName(className);
            // Only a declared no-argument constructor works; setAccessible lets a private one be
            // called. Any failure, such as a missing class or a throwing constructor, is swallowed
            // and returns null.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = (T) constructor.newInstance();
        } catch (Exception ignore) {}
        return instance;
    }

    // The dialog's image until the version's own has loaded.
    public Drawable getPlaceholder(Context context) {
        return null;
    }

    // A web page to update from instead of the market; none by default.
    public String getBannerUrl() {
        return null;
    }

    // The config opens a URL or starts a direct download itself: true when it did.
    public boolean tryOpen(Context context, String url) {
        return false;
    }

    public boolean tryDirectDownload(Context context, AppVersionInfo info) {
        return false;
    }

    // The update toasts: true when the config showed its own.
    public boolean tryUpdateToast(Context context, AppVersionInfo info) {
        return false;
    }

    public boolean tryInstallToast(Context context, AppVersionInfo info) {
        return false;
    }

    public boolean tryManualSj(Context context) {
        return false;
    }

    public boolean tryStartDownload(Context context, AppVersionInfo info) {
        return false;
    }

    public Photo getActivityPhoto(Activity activity, AppVersionInfo info) {
        return null;
    }
}
