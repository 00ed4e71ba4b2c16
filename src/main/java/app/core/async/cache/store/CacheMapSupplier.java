/*
 * Supplies, as a zero-argument Kotlin function, a new empty insertion-ordered map from handler
 * class to per-key pools; Photo.ActivityHolder passes the shared INSTANCE to LazyKt.lazy so the
 * pool map is built once, on first use.
 */
package app.core.async.cache.store;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.api.model.AdRequestHandler;
import ads.api.model.AdLoaderBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheMapSupplier extends Lambda<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>>>> implements Function0<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>>>> {
    public static final @NonNull CacheMapSupplier INSTANCE = new CacheMapSupplier();

    public CacheMapSupplier() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final @NonNull Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>>> invoke() {
        return new LinkedHashMap<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Pools.SimplePool<AdLoaderBase<?, ?>>>>();
    }
}
