/*
 * Pools item objects for reuse: release stores an item under the Photo implementation's runtime
 * class and its config's ad unit, and acquire takes one back out, returning null when none is
 * pooled so the caller creates one. Both hold the lock of one lazily built shared map, keeping the
 * two-level map consistent across threads.
 */
package app.core.async.cache.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.api.model.AdPlacement;
import ads.api.model.AdRequestHandler;
import ads.api.model.AdLoaderBase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keeps created items in {@link Pools.SimplePool}s, keyed by class and config key.
 */
public interface Photo<C extends AdPlacement, T extends AdLoaderBase<?, C>> extends AdRequestHandler<C, T> {
    /** Shared holder of the pools. */
    ActivityHolder HOLDER = ActivityHolder.INSTANCE;

    /** Creates a new item for the given config. */
    @NonNull
    T create(@NonNull C config);

    final class ActivityHolder {
        public static final ActivityHolder INSTANCE = new ActivityHolder();

        /**
         * Built on the first getValue(); Kotlin's lazy defaults to synchronized initialization, so
         * all threads get the same map.
         */
        public static final Lazy<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>>>> CACHE =
                LazyKt.lazy(CacheMapSupplier.INSTANCE);

        public static final Map cacheOf(ActivityHolder holder) {
            return holder.getInstance();
        }

        @NonNull
        public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>>> getInstance() {
            return CACHE.getValue();
        }
    }

    final class ActivityAttachListener {

        /**
         * Returns the pooled item if it is still valid; an invalid one is reset and replaced
         * by a new one. Returns null when nothing is pooled.
         */
        @Nullable
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> T acquire(@NonNull Photo<C, T> $this, @NonNull C config) {
            // Locking on the shared map serializes this with release, since SimplePool itself does
            // not synchronize.
            synchronized (ActivityHolder.cacheOf(Photo.HOLDER)) {
                Class<? extends AdRequestHandler<C, T>> cls = classOf($this);
                Object key = keyOf($this, config);
                Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>> cfgMap =
                        (Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>>) ActivityHolder.cacheOf(Photo.HOLDER).get(cls);
                AdLoaderBase<?, ?> cached = null;
                if (cfgMap != null) {
                    Pools.SimplePool<AdLoaderBase<?, ?>> pool = cfgMap.get(key);
                    if (pool != null) {
                        // Takes the item out of the pool, so two acquirers never get the same
                        // instance; it goes back only via release.
                        cached = pool.acquire();
                    }
                }
                AdLoaderBase<?, ?> result = null;
                if (cached != null) {
                    if (cached.isEnabled()) {
                        result = cached;
                    } else {
                        // A disabled item gets load() and is not put back in the pool; the caller
                        // receives a new item from create(config) instead.
                        cached.load();
                        result = $this.create(config);
                    }
                }
                return (T) result;
            }
        }


        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> void release(@NonNull Photo<C, T> $this, @NonNull C config, @NonNull T photo) {
            synchronized (ActivityHolder.cacheOf(Photo.HOLDER)) {
                Class<? extends AdRequestHandler<C, T>> cls = classOf($this);
                Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>>> map = ActivityHolder.cacheOf(Photo.HOLDER);
                Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>> cfgMap = map.get(cls);
                // Both map levels are created on demand, so the first release for a class and ad
                // unit builds its pool.
                if (cfgMap == null) {
                    cfgMap = new LinkedHashMap<Object, Pools.SimplePool<AdLoaderBase<?, ?>>>();
                    map.put(cls, cfgMap);
                }
                Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>> cfgMap2 = cfgMap;
                Object key = keyOf($this, config);
                Pools.SimplePool<AdLoaderBase<?, ?>> pool = cfgMap2.get(key);
                if (pool == null) {
                    // Holds at most 10 idle items per class and ad unit; SimplePool.release
                    // returns false and drops the item once full, and throws if the same instance
                    // is already pooled.
                    pool = new Pools.SimplePool<AdLoaderBase<?, ?>>(10);
                    cfgMap2.put(key, pool);
                }
                pool.release(photo);
            }
        }


        @NonNull
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> Object keyOf(@NonNull Photo<C, T> $this, @NonNull C config) {
            // Pools are keyed by ad unit only, so configs sharing an ad unit share items.
            return config.getAdUnit();
        }


        @NonNull
        public static <C extends AdPlacement, T extends AdLoaderBase<?, C>> Class<? extends AdRequestHandler<C, T>> classOf(@NonNull Photo<C, T> obj) {
            // Runtime class, so each implementation of Photo has its own set of pools, even with
            // equal ad units.
            return (Class<? extends AdRequestHandler<C, T>>) ((AdRequestHandler<C, T>) obj).getClass();
        }
    }
}
