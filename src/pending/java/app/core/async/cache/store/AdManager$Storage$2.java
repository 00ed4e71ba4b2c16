package app.core.async.cache.store;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.api.model.AdLoaderBase;
import ads.api.model.AdRequestHandler;

import AppConstants.util.AdManager.ActivityHolder;

import AppConstants.util.Lazy.Log2;

public final class AdManager$Storage$2
        extends Log2<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoaderBase<?, ?>>>>
        implements ActivityHolder<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoaderBase<?, ?>>>> {
    public static final AdManager$Storage$2 INSTANCE = new AdManager$Storage$2();

    @Override
    public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoaderBase<?, ?>>> invoke() {
        return new LinkedHashMap<>();
    }

    public AdManager$Storage$2() {
        super(0);
    }
}
