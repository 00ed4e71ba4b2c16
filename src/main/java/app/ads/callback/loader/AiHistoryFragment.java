package app.ads.callback.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.ads.callback.app.ActivityHolder;
import app.ads.callback.app.AdHolder;
import app.ads.callback.app.Photo;
import app.share.options.ShareOptions;
import app.cache8.AppContext;
import app.camera.home.StringDecryptor;

/**
 * Lightweight cache loader backed by a thread-safe in-memory cache and persistent
 * SharedPreferences store.
 */
public class AiHistoryFragment {

    public static final String EVENT_NAME = StringDecryptor.decrypt("");
    public static final String CONFIG_KEY = StringDecryptor.decrypt("");

    @NonNull
    public final static Cache<String, String> CACHE = newMemoryCache();

    @NonNull
    public final static PrefsStore PREFS = new PrefsStore();

    @NonNull
    public final static Long TTL_NANOS = TimeUnit.HOURS.toNanos(getCacheHours());

    @Nullable
    public String cacheKey;

    @Nullable
    public Consumer<String> successConsumer;

    @Nullable
    public Consumer<Throwable> errorConsumer;

    /**
     * Initializes an in-memory cache with 15 as initial capacity and a
     * time to live of {@link #getCacheMinutes()} minutes since added to the cache.
     */
    @NonNull
    private static Cache<String, String> newMemoryCache() {
        final CacheBuilder<Object, Object> ob = CacheBuilder.newBuilder();
        ob.initialCapacity(15);
        ob.expireAfterWrite(getCacheMinutes(), TimeUnit.MINUTES);
        return ob.build();
    }

    public static void logInfo(@Nullable String message, @Nullable Object... objects) {
    }

    public static void logDebug(@Nullable String message, @Nullable Object... objects) {
    }

    /**
     * Thread-safe persistent store for config values.
     */
    public static class PrefsStore {

        @NonNull
        public static final String VALUE_KEY = StringDecryptor.decrypt("");

        @NonNull
        public static final String TIMESTAMP_KEY = StringDecryptor.decrypt("");

        static {
            // result is not used
            StringDecryptor.decrypt("");
        }

        @NonNull
        public final static ReentrantLock lock = new ReentrantLock();

        @NonNull
        public final static SharedPreferences prefs = AppContext.getContext().getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE);

        public void put(@NonNull String key, @NonNull String value) {
            lock.lock();
            try {
                prefs.edit().putString(key, value).apply();
            } finally {
                lock.unlock();
            }
        }

        public void putTimestamp(long value) {
            lock.lock();
            try {
                prefs.edit().putLong(TIMESTAMP_KEY, value).apply();
            } finally {
                lock.unlock();
            }
        }

        @Nullable
        public String get(@NonNull String key) {
            lock.lock();
            try {
                return prefs.getString(key, null);
            } finally {
                lock.unlock();
            }
        }

        public void clear() {
            lock.lock();
            try {
                prefs.edit().clear().apply();
            } finally {
                lock.unlock();
            }
        }

        @Nullable
        public Long getTimestamp() {
            lock.lock();
            try {
                final long storedValue = prefs.getLong(TIMESTAMP_KEY, -1L);
                if (storedValue == -1L) {
                    return null;
                }
                return storedValue;
            } finally {
                lock.unlock();
            }
        }

        @Nullable
        public String getValue() {
            lock.lock();
            try {
                return prefs.getString(VALUE_KEY, null);
            } finally {
                lock.unlock();
            }
        }

        public void putValue(@NonNull String value) {
            lock.lock();
            try {
                prefs.edit().putString(VALUE_KEY, value).apply();
            } finally {
                lock.unlock();
            }
        }
    }

    /*
     * @return The wall-clock time in nanoseconds, which stays comparable across reboots.
     */
    public static long nowNanos() {
        return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }

    public static boolean isEnabled() {
        final boolean disabled = Boolean.parseBoolean(AppContext.getString(CONFIG_KEY, StringDecryptor.decrypt(""), Boolean.toString(true)));
        logInfo(StringDecryptor.decrypt(""), disabled);
        return disabled;
    }

    @NonNull
    public static Optional<String> currentStack() {
        final StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        final boolean ignoredTrace = ActivityHolder.isIgnoredTrace(elements);
        if (ignoredTrace) {
            return Optional.absent();
        }
        return Optional.of(Arrays.toString(elements));
    }

    /**
     * @return Cache time to live in minutes read from the config, 10 by default
     */
    public static long getCacheMinutes() {
        final Long cacheMinutes = AdHolder.get(AppContext.getString(CONFIG_KEY, StringDecryptor.decrypt(""), null)).or(10L);
        logInfo(StringDecryptor.decrypt(""), cacheMinutes);
        return cacheMinutes;
    }

    /**
     * @return Cache time to live in hours read from the config, 1 by default
     */
    public static long getCacheHours() {
        final Long cacheHours = AdHolder.get(AppContext.getString(CONFIG_KEY, StringDecryptor.decrypt(""), null)).or(1L);
        logInfo(StringDecryptor.decrypt(""), cacheHours);
        return cacheHours;
    }

    private void onValueReady(final long time, final String value,
                              @Nullable final Consumer<String> success) {
        final long elapsed = SystemClock.elapsedRealtime() - time;
        logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, value);
        CACHE.put(cacheKey, value);
        PREFS.putTimestamp(nowNanos());
        if (success != null) {
            success.accept(value);
        }
        reportHit(cacheKey, value, StringDecryptor.decrypt(""), elapsed);
    }

    private void onRemoteValue(final long time, final String value, @Nullable final Consumer<String> success) {
        final long elapsed = SystemClock.elapsedRealtime() - time;
        logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, value);
        CACHE.put(cacheKey, value);
        PREFS.putTimestamp(nowNanos());
        if (success != null) {
            success.accept(value);
        }
        reportHit(cacheKey, value, StringDecryptor.decrypt(""), elapsed);
    }

    private void onFailedValue(final long time, final String value,
                               @Nullable final Consumer<String> success, final Throwable throwable) {
        final long elapsed = SystemClock.elapsedRealtime() - time;
        logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, value);
        CACHE.put(cacheKey, value);
        if (success != null) {
            success.accept(value);
        }
        reportHit(cacheKey, value, StringDecryptor.decrypt(""), elapsed);
    }

    private void onEmptyKey(final long time, @Nullable final Consumer<Throwable> error) {
        final long elapsed = SystemClock.elapsedRealtime() - time;
        logDebug(StringDecryptor.decrypt(""), cacheKey, elapsed, StringDecryptor.decrypt(""));
        if (error != null) {
            error.accept(new Exception(StringDecryptor.decrypt("")));
        }
        reportMiss(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), elapsed);
    }

    private void onError(final long time, @Nullable final Consumer<Throwable> error,
                         final Throwable e) {
        final long elapsed = SystemClock.elapsedRealtime() - time;
        logDebug(StringDecryptor.decrypt(""), cacheKey, elapsed, e.getMessage());
        if (error != null) {
            error.accept(e);
        }
        reportMiss(StringDecryptor.decrypt(""), e.getMessage(), elapsed);
    }

    private void onLoadError(@Nullable final Consumer<Throwable> error, final Throwable throwable) {
        logDebug(StringDecryptor.decrypt(""), cacheKey, throwable.getMessage());
        error.accept(throwable);
    }

    private void finishCachedAlt(final long requestStart, final String cachedValue,
                                 @Nullable final Consumer<String> success, final Throwable ignored) {
        final long elapsed = SystemClock.elapsedRealtime() - requestStart;
        logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, cachedValue);
        CACHE.put(cacheKey, cachedValue);
        if (success != null) {
            success.accept(cachedValue);
        }
        reportHit(cacheKey, cachedValue, StringDecryptor.decrypt(""), elapsed);
    }

    private void finishFresh(final long requestStart, @Nullable final Consumer<Throwable> error,
                             @Nullable final Consumer<String> success, final StringTable table) {
        final long elapsed = SystemClock.elapsedRealtime() - requestStart;
        final Map<String, String> map = table.getMap();
        final String newValue = map.get(cacheKey);
        if (Strings.isNullOrEmpty(newValue)) {
            final String cacheKeyEmpty = StringDecryptor.decrypt("") + cacheKey + StringDecryptor.decrypt("");
            logDebug(StringDecryptor.decrypt(""), cacheKey, elapsed, cacheKeyEmpty);
            if (error != null) {
                error.accept(new Exception(cacheKeyEmpty));
            }
            reportMiss(StringDecryptor.decrypt(""), cacheKeyEmpty, elapsed);
        } else {
            logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, newValue);
            if (success != null) {
                success.accept(newValue);
            }
            reportHit(cacheKey, newValue, StringDecryptor.decrypt(""), elapsed);
        }

        CACHE.cleanUp();
        PREFS.clear();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            CACHE.put(entry.getKey(), entry.getValue());
            PREFS.put(entry.getKey(), entry.getValue());
        }
        final String configKey = table.getText();
        PREFS.putValue(configKey);
        PREFS.putTimestamp(nowNanos());
    }

    private void finishRefresh(final long requestStart, @Nullable final Consumer<Throwable> error,
                               @Nullable final Consumer<String> success, final StringTable table) {
        final long elapsed = SystemClock.elapsedRealtime() - requestStart;
        final Map<String, String> map = table.getMap();
        final String newValue = map.get(cacheKey);
        if (Strings.isNullOrEmpty(newValue)) {
            final String cacheKeyEmpty = StringDecryptor.decrypt("") + cacheKey + StringDecryptor.decrypt("");
            logDebug(StringDecryptor.decrypt(""), cacheKey, elapsed, cacheKeyEmpty);
            if (error != null) {
                error.accept(new Exception(cacheKeyEmpty));
            }
            reportMiss(StringDecryptor.decrypt(""), cacheKeyEmpty, elapsed);
        } else {
            logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, newValue);
            if (success != null) {
                success.accept(newValue);
            }
            reportHit(cacheKey, newValue, StringDecryptor.decrypt(""), elapsed);
        }

        CACHE.cleanUp();
        PREFS.clear();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            CACHE.put(entry.getKey(), entry.getValue());
            PREFS.put(entry.getKey(), entry.getValue());
        }
        final String configKey = table.getText();
        PREFS.putValue(configKey);
        PREFS.putTimestamp(nowNanos());
    }

    private void finishCached(final long requestStart, @Nullable final Consumer<Throwable> error,
                              @Nullable final Consumer<String> success, final StringTable table) {
        final long elapsed = SystemClock.elapsedRealtime() - requestStart;
        final Map<String, String> map = table.getMap();
        final String latestValue = map.get(cacheKey);
        if (Strings.isNullOrEmpty(latestValue)) {
            final String missingMessage = StringDecryptor.decrypt("") + cacheKey + StringDecryptor.decrypt("");
            logDebug(StringDecryptor.decrypt(""), cacheKey, elapsed, missingMessage);
            if (error != null) {
                error.accept(new Exception(missingMessage));
            }
            reportMiss(StringDecryptor.decrypt(""), missingMessage, elapsed);
        } else {
            logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, latestValue);
            if (success != null) {
                success.accept(latestValue);
            }
            reportHit(cacheKey, latestValue, StringDecryptor.decrypt(""), elapsed);
        }

        CACHE.cleanUp();
        PREFS.clear();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            CACHE.put(entry.getKey(), entry.getValue());
            PREFS.put(entry.getKey(), entry.getValue());
        }
        final String configKey = table.getText();
        PREFS.putValue(configKey);
        PREFS.putTimestamp(nowNanos());
    }

    private void runIfEmpty(final Runnable runnable, final Consumer<StringTable> runnableConsumer,
                            final StringTable table) {
        final String configKey = table == null ? null : table.getText();
        final Map<String, String> map = table == null ? null : table.getMap();
        logInfo(StringDecryptor.decrypt(""), cacheKey, configKey, Photo.toText(map));
        if (Photo.isEmpty(map)) {
            runnable.run();
        } else {
            runnableConsumer.accept(table);
        }
    }

    public final void fetchRemote(@Nullable final String key, @NonNull final Consumer<Throwable> error,
                                  @NonNull final Runnable runnable,
                                  @NonNull final Consumer<StringTable> runnableConsumer) {
        HtmlImageGetter.INSTANCE.load(key, text -> runIfEmpty(runnable, runnableConsumer, text), throwable -> onLoadError(error, throwable));
    }

    public void query() {
        final long requestStart = SystemClock.elapsedRealtime();
        logInfo(StringDecryptor.decrypt(""), cacheKey);
        final Consumer<Throwable> error = errorConsumer;
        final Consumer<String> success = successConsumer;
        if (Strings.isNullOrEmpty(cacheKey)) {
            final long elapsed = SystemClock.elapsedRealtime() - requestStart;
            logDebug(StringDecryptor.decrypt(""), cacheKey, elapsed);
            if (error != null) {
                error.accept(new IllegalArgumentException(StringDecryptor.decrypt("")));
            }
            reportMiss(StringDecryptor.decrypt(""), null, elapsed);
        } else {
            final String cachedValue = CACHE.getIfPresent(cacheKey);
            if (cachedValue == null) {
                logInfo(StringDecryptor.decrypt(""), cacheKey);
                final String cachedValueAlt = PREFS.get(cacheKey);
                if (cachedValueAlt == null) {
                    logInfo(StringDecryptor.decrypt(""), cacheKey);
                    fetchRemote(null, throwable -> onError(requestStart, error, throwable), () -> onEmptyKey(requestStart, error), table -> finishRefresh(requestStart, error, success, table));
                } else {
                    logInfo(StringDecryptor.decrypt(""), cacheKey, cachedValueAlt);
                    final Long cachedTimestamp = PREFS.getTimestamp();
                    if (cachedTimestamp == null) {
                        logInfo(StringDecryptor.decrypt(""), cacheKey, cachedValueAlt);
                        final String configKey = PREFS.getValue();
                        fetchRemote(configKey, throwable -> finishCachedAlt(requestStart, cachedValueAlt, success, throwable), () -> onRemoteValue(requestStart, cachedValueAlt, success), table -> finishCached(requestStart, error, success, table));
                    } else {
                        final long diff = nowNanos() - cachedTimestamp;
                        if (diff < 0) {
                            final long elapsed = SystemClock.elapsedRealtime() - requestStart;
                            logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, cachedValueAlt);
                            CACHE.put(cacheKey, cachedValueAlt);
                            if (success != null) {
                                success.accept(cachedValueAlt);
                            }
                            reportHit(cacheKey, cachedValueAlt, StringDecryptor.decrypt(""), elapsed);
                        } else {
                            if (diff < TTL_NANOS) {
                                final long elapsed = SystemClock.elapsedRealtime() - requestStart;
                                logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, cachedValueAlt);
                                CACHE.put(cacheKey, cachedValueAlt);
                                if (success != null) {
                                    success.accept(cachedValueAlt);
                                }
                                reportHit(cacheKey, cachedValueAlt, StringDecryptor.decrypt(""), elapsed);
                            } else {
                                logInfo(StringDecryptor.decrypt(""), cacheKey, cachedValueAlt);
                                final String configKey = PREFS.getValue();
                                fetchRemote(configKey, throwable -> onFailedValue(requestStart, cachedValueAlt, success, throwable), () -> onValueReady(requestStart, cachedValueAlt, success), table -> finishFresh(requestStart, error, success, table));
                            }
                        }
                    }
                }
            } else {
                final long elapsed = SystemClock.elapsedRealtime() - requestStart;
                logInfo(StringDecryptor.decrypt(""), cacheKey, elapsed, cachedValue);
                if (success != null) {
                    success.accept(cachedValue);
                }
                reportHit(cacheKey, cachedValue, StringDecryptor.decrypt(""), elapsed);
            }
        }
    }

    public static void reportHit(@NonNull final String cacheKey, @NonNull final String value,
                                 @NonNull final String source, final long duration) {
        final boolean enabled = isEnabled();
        if (enabled) {
            final ShareOptions options = new ShareOptions();
            options.setEvent(EVENT_NAME);
            options.setHit(Boolean.toString(true));
            options.setKey(cacheKey);
            options.setValue(value);
            options.setDetail(source);
            options.setStack(currentStack().orNull());
            options.setDuration((int) duration);
            options.build().send();
        }
    }

    public static void reportMiss(@NonNull final String source, @Nullable final String status,
                                  final long duration) {
        final boolean enabled = isEnabled();
        if (enabled) {
            final ShareOptions options = new ShareOptions();
            options.setEvent(EVENT_NAME);
            options.setHit(Boolean.toString(false));
            options.setSource(source);
            options.setStatus(status);
            options.setStack(currentStack().orNull());
            options.setDuration((int) duration);
            options.build().send();
        }
    }

    public static void prefetch() {
        final String configKey = PREFS.getValue();
        logInfo(StringDecryptor.decrypt(""), configKey);
        HtmlImageGetter.INSTANCE.load(configKey, table -> {
            final String name = table == null ? null : table.getText();
            final Map<String, String> map = table == null ? null : table.getMap();
            if (Photo.isEmpty(map)) {
                logDebug(StringDecryptor.decrypt(""));
            } else {
                CACHE.cleanUp();
                PREFS.clear();
                for (final Map.Entry<String, String> entry : map.entrySet()) {
                    CACHE.put(entry.getKey(), entry.getValue());
                    PREFS.put(entry.getKey(), entry.getValue());
                }
                PREFS.putValue(name);
                PREFS.putTimestamp(nowNanos());
                logInfo(StringDecryptor.decrypt(""), name, map);
            }
        }, throwable -> logDebug(StringDecryptor.decrypt(""), throwable.getMessage()));
    }
}
