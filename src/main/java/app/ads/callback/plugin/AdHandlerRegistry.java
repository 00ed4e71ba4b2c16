package app.ads.callback.plugin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.cache.data.AdRegistry;
import app.core.cache.data.Photo;
import app.core.cache.mode.ThreadMode2;

/**
 * The ad SDK plugin registrants, grouped by the mode they start in; each group holds the
 * providers its registrants registered.
 */
public final class AdHandlerRegistry {

    @NonNull
    public static final Set<Photo> registrants = new HashSet<>();

    @Nullable
    public static volatile Map<ThreadMode2, AdRegistry> cache;

    @NonNull
    public static Optional<Map<ThreadMode2, AdRegistry>> loadAll() {
        if (registrants.isEmpty()) {
            return Optional.absent();
        }
        Map<ThreadMode2, AdRegistry> registries = new HashMap<>();
        for (Photo registrant : registrants) {
            AdRegistry registry = registries.get(registrant.threadMode());
            if (registry == null) {
                registry = AdRegistry.create();
                registries.put(registrant.threadMode(), registry);
            }
            registrant.register(registry);
        }
        return Optional.of(registries);
    }

    @NonNull
    public static Optional<Map<ThreadMode2, AdRegistry>> getHandlers() {
        if (cache == null) {
            synchronized (AdHandlerRegistry.class) {
                if (cache == null) {
                    cache = loadAll().orNull();
                }
            }
        }
        return Optional.fromNullable(cache);
    }
}
