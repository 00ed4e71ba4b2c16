package app.core.async.cache.store;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.api.model.AdRequestHandler;

import AppConstants.util.AdManager.ActivityHolder;

import AppConstants.util.Lazy.Log2;

public final class AdManager$Storage$1
        extends Log2<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Boolean>>>
        implements ActivityHolder<Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Boolean>>> {
    public static final AdManager$Storage$1 INSTANCE = new AdManager$Storage$1();

    @Override
    public final Map<Class<? extends AdRequestHandler<?, ?>>, Map<Object, Boolean>> invoke() {
        return new LinkedHashMap<>();
    }

    public AdManager$Storage$1() {
        super(0);
    }
}
