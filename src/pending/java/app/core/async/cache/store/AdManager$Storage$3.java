package app.core.async.cache.store;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.api.model.AdLoadCallback;
import ads.api.model.AdLoaderBase;
import ads.api.model.AdRequestHandler;

import AppConstants.util.AdManager.ActivityHolder;

import AppConstants.util.Lazy.Log2;

public final class AdManager$Storage$3
        extends Log2<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoadCallback<AdLoaderBase<?, ?>>>>>
        implements ActivityHolder<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoadCallback<AdLoaderBase<?, ?>>>>> {
    public static final AdManager$Storage$3 INSTANCE = new AdManager$Storage$3();

    @Override
    public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, AdLoadCallback<AdLoaderBase<?, ?>>>> invoke() {
        return new LinkedHashMap<>();
    }

    public AdManager$Storage$3() {
        super(0);
    }
}
