/*
 * Loads and initializes ad-related configuration plugins for the app and reports the outcome of
 * each load. The first call to init stores the application context and provider, registers
 * activity tracking, loads the IMMEDIATE plugins at once, and loads the DEFERRED plugins either on
 * the calling thread or on AdPresenter's executor. load looks up the registry for a mode, runs
 * every enabled and allowed ConfigLoader, and sends one AdHolder report per problem plus a closing
 * summary. All state is held in static fields shared by every caller.
 */
package app.image3;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.camera.home.StringDecryptor;

import app.core.cache.mode.ThreadMode2;
import app.ads.callback.loader.PageCache;
import app.calendar.ActivityTracker;
import config.provider.ConfigLoader;
import app.core.cache.util.AdPresenter;
import app.camera.home.impl.FlagUtils;
import app.camera.home.impl.JsonConfigStore;
import digest.DictionaryLoader;
import app.ads.callback.plugin.AdHandlerRegistry;
import app.cache.data.Consumer2;
import app.core.cache.data.AdRegistry;
import app.cache.data.Result;
import app.ads.callback.report.AdHolder;
import app.cache8.AppContext;

/**
 * @noinspection ALL
 */
public class SdkConfigHelper {
    /**
     * Set by the first successful init; until then getContext and getAppContext return null.
     */
    public static Context appContext;
    public static boolean initialized;
    /**
     * Starts true, so isEnabled returns false until something clears this flag.
     */
    public static boolean deferred = true;
    /**
     * Provider passed to init; preload and loadAsync return early while it is null, so calling
     * them before init does nothing.
     */
    public static Photo photo;

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Loads the plugins registered for {@link ThreadMode2#IMMEDIATE} once a provider is set.
     */
    public static void preload(Context context) {
        if (photo == null) return;
        load(context, ThreadMode2.IMMEDIATE);
    }

    /**
     * Initializes the SDK; calls after the first one are ignored.
     *
     * @param application The application object
     */
    public static void init(Application application, Photo googleAdProvider, boolean useLazy) {
        // The argument checks run before the initialized guard, so even a repeated call with a
        // null argument throws.
        if (application == null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        if (googleAdProvider == null) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        if (initialized) return;
        initialized = true;

        // Both assignments must come before preload, because preload passes appContext on and
        // returns early while photo is null.
        appContext = application.getApplicationContext();
        photo = googleAdProvider;

        PageCache.clear();
        ActivityTracker.register(application);
        preload(appContext);
        // The task is queued whatever useLazy is. When useLazy is true it loads the DEFERRED
        // plugins on the executor's thread. When it is false the task does nothing, and the call
        // below loads them on the calling thread instead.
        AdPresenter.executor.execute(() -> {
            if (useLazy) loadLater(SdkConfigHelper.getAppContext());
        });
        if (!useLazy) {
            loadAsync(appContext);
        }
        // The listener re-runs the store's init on every notification; the direct call after it
        // initializes the store now.
        JsonConfigStore.addListener(location1 -> {
            JsonConfigStore.getInstance(AppContext.getContext()).init();
        });
        JsonConfigStore.getInstance(AppContext.getContext()).init();

        DictionaryLoader.start();
    }

    /**
     * @return true when loading is not deferred and ads are enabled in the preferences
     */
    public static boolean isEnabled() {
        if (deferred) return false;
        // The result comes from the preference-backed store reached through AppContext's context,
        // not through appContext.
        return app.camera.home.impl.Photo.getInstance(AppContext.getContext()).isEnabled();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Photo getPhoto() {
        return photo;
    }

    /**
     * This overload defaults useLazy to true, so the DEFERRED plugins load on the executor.
     */
    public static void init(Application application, Photo googleAdProvider) {
        init(application, googleAdProvider, true);
    }

    /**
     * Get context
     *
     * @return The application context
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Loads the plugins registered for {@link ThreadMode2#DEFERRED} once a provider is set.
     */
    public static void loadAsync(Context context) {
        if (photo == null) return;
        load(context, ThreadMode2.DEFERRED);
    }

    /**
     * Forwards unchanged to loadAsync; init uses it as the executor task's entry point.
     */
    public static void loadLater(Context context) {
        loadAsync(context);
    }

    /**
     * Initializes every plugin registered for the given mode and reports the outcome.
     *
     * @param context The [Context]
     * @param mode    The mode whose plugins are loaded
     */
    public static void load(@NonNull Context context, @NonNull ThreadMode2 mode) {
        // The lambdas below cannot reassign locals, so the success tally and collected values are
        // held in these objects. The summary at the end reads whatever the callbacks have added by
        // the time it is built.
        AtomicInteger count = new AtomicInteger(0);
        ArrayList<Object> array = new ArrayList<>();

        // An absent handler map becomes an empty map. A missing registry and a mode with no entry
        // therefore both give a null plugin and are reported by the final else branch.
        Optional optional = AdHandlerRegistry.getHandlers();
        Map map = (Map) optional.or(Collections.emptyMap());
        final AdRegistry plugin = (AdRegistry) map.get(mode);

        if (plugin != null) {
            // An absent provider list is reported by the else branch below, and an empty one is
            // reported just after this check; neither case loads anything.
            Optional configsOptional = plugin.createProviders();
            if (configsOptional.isPresent()) {
                Collection<Result> configs = (Collection<Result>) configsOptional.get();

                if (configs.isEmpty()) {
                    AdHolder holder = new AdHolder();
                    holder.setTag(StringDecryptor.decrypt(""));
                    holder.setAction(StringDecryptor.decrypt(""));
                    holder.setMode(mode.name());
                    holder.setLabel(StringDecryptor.decrypt(""));
                    holder.build().send();
                } else {
                    // Each result registers both callbacks. On success a config is initialized
                    // only if isEnabled and then FlagUtils.isAllowed both pass; a failure at
                    // either check sends its own report.
                    for (Result result : configs) {
                        result.onSuccess((Consumer2<ConfigLoader>) config -> {
                            if (config.isEnabled()) {
                                if (FlagUtils.isAllowed(config)) {
                                    try {
                                        config.initialize(context);
                                        // The counter and value list are updated only after
                                        // initialize returns normally; a throw skips both and
                                        // sends a report that includes the stack trace.
                                        count.getAndIncrement();
                                        array.add(config.getValue());
                                    } catch (Throwable e) {
                                        AdHolder holder = new AdHolder();
                                        holder.setTag(StringDecryptor.decrypt(""));
                                        holder.setAction(StringDecryptor.decrypt(""));
                                        holder.setMode(mode.name());
                                        holder.setLabel(StringDecryptor.decrypt(""));
                                        holder.setClassName(ConfigLoader.class.getName());
                                        holder.setStackTrace(Log.getStackTraceString(e));
                                        holder.build().send();
                                    }
                                } else {
                                    AdHolder holder = new AdHolder();
                                    holder.setTag(StringDecryptor.decrypt(""));
                                    holder.setAction(StringDecryptor.decrypt(""));
                                    holder.setMode(mode.name());
                                    holder.setLabel(StringDecryptor.decrypt(""));
                                    holder.setClassName(ConfigLoader.class.getName());
                                    holder.build().send();
                                }
                            } else {
                                AdHolder holder = new AdHolder();
                                holder.setTag(StringDecryptor.decrypt(""));
                                holder.setAction(StringDecryptor.decrypt(""));
                                holder.setMode(mode.name());
                                holder.setLabel(StringDecryptor.decrypt(""));
                                holder.setClassName(ConfigLoader.class.getName());
                                holder.build().send();
                            }
                        });
                        // The failure report carries the throwable's stack trace in the class-name
                        // field.
                        result.onFailure((Consumer2<Throwable>) throwable -> {
                            AdHolder holder = new AdHolder();
                            holder.setTag(StringDecryptor.decrypt(""));
                            holder.setAction(StringDecryptor.decrypt(""));
                            holder.setMode(mode.name());
                            holder.setLabel(StringDecryptor.decrypt(""));
                            holder.setClassName(Log.getStackTraceString(throwable));
                            holder.build().send();
                        });
                    }
                }
            } else {
                AdHolder holder = new AdHolder();
                holder.setTag(StringDecryptor.decrypt(""));
                holder.setAction(StringDecryptor.decrypt(""));
                holder.setMode(mode.name());
                holder.setLabel(StringDecryptor.decrypt(""));
                holder.build().send();
            }
        } else {
            AdHolder holder = new AdHolder();
            holder.setTag(StringDecryptor.decrypt(""));
            holder.setAction(StringDecryptor.decrypt(""));
            holder.setMode(mode.name());
            holder.setLabel(StringDecryptor.decrypt(""));
            holder.build().send();
        }

        // The summary is sent after every branch, including those with no plugin. For example,
        // with three configs where one is disabled, one throws and one succeeds, two per-config
        // reports go out and this summary has count 1 with a one-element list.
        AdHolder holder = new AdHolder();
        holder.setTag(StringDecryptor.decrypt(""));
        holder.setAction(StringDecryptor.decrypt(""));
        holder.setMode(mode.name());
        holder.setCount(count.get());
        holder.setClassName(Iterables.toString(array));
        holder.build().send();
    }
}
