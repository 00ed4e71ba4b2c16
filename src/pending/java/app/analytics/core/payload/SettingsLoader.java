/*
 * Keeps a shared static list of settings strings filled from SettingsProvider and reloads it on a
 * background Task whenever a read finds it null or empty.
 */
package app.analytics.core.payload;

import app.common.analytics.SettingsProvider;
import app.cache8.AppContext;
import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SettingsLoader {
    public static List<String> cachedSettings = new ArrayList<>();

    /**
     * The given list is stored as is, with no copy. Setting it to null or an empty list makes the
     * next getCachedSettings call start a reload.
     */
    public static List setCachedSettings(List data) {
        cachedSettings = data;
        return data;
    }

    public static List<String> getCachedSettings() {
        // An empty cache starts a background reload; the current value is returned right away
        if (cachedSettings == null || cachedSettings.isEmpty()) {
            // Each call that finds the cache empty schedules another reload, so the caller gets
            // the current null or empty list until a background load has finished.
            Task.call(new Callable<Object>() {
                @Override
                public Object call() {
                    SettingsLoader.setCachedSettings(SettingsLoader.loadSettings());
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
        return cachedSettings;
    }

    /**
     * This runs on the caller's thread and assigns the cache itself, so the result is stored even
     * without setCachedSettings.
     */
    public static List<String> loadSettings() {
        List<String> settings = SettingsProvider.fetchSettings(AppContext.getContext());
        cachedSettings = settings;
        return settings;
    }
}
