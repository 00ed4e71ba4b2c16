package app.experiment;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The config values the experiments put in force, by key; a finished experiment's keys are removed.
 */
public final class ConfigCache {
    public static final Map<String, String> entries = new ConcurrentHashMap<>();

    public static void remove(Collection<String> keys) {
        entries.keySet().removeAll(keys);
    }
}
