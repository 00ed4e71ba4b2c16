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
import lib.core2.Photo;
import app.core2.TrackingListener;
import app.download2.AbstractDownloadManager;
import app.pkginfo.AppVersionInfo;
import app.splash.NotificationIconLoader.NotificationState;

public abstract class ConfigProvider {

    public AbstractDownloadManager downloadManager;

    public ImageLoader imageLoader;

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
                if (downloadManager == null) {
                    downloadManager = createDownloadManager();
                    if (downloadManager == null) {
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
        return TimeUnit.HOURS.toMillis(48);
    }

    public <T> T createInstance(String className) {
        T instance = null;
        try {
            Class<?> clazz = Class.forName(className);
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = (T) constructor.newInstance();
        } catch (Exception ignore) {}
        return instance;
    }

    public Photo getActivityPhoto(Activity activity, AppVersionInfo info) {
        return null;
    }
}
