package app.cache.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.camera.home.StringDecryptor;

import app.cache.core.activity.ActivityHolder;
import app.cache.core.config.ConfigBuilder;
import app.cache.core.dispatch.core.AdPresenter;
import app.cache.core.dispatch.core.AdRegistry;
import app.dispatch.handlers.AccountLoader;
import app.cache.core.dispatch.core.ActivityAttachListener;
import app.dispatch.handlers.ConfigLoader;
import app.cache.core.dispatch.core.ConfigRegistrarFive;
import app.cache.core.dispatch.core.ConfigRegistrarFour;
import app.cache.core.dispatch.core.ConfigRegistrarOne;
import app.cache.core.dispatch.core.ConfigRegistrarSix;
import app.cache.core.dispatch.core.ConfigRegistrarThree;
import app.cache.core.dispatch.core.ConfigRegistrarTwo;
import app.cache.core.dispatch.core.CopyDialog;
import app.dispatch.handlers.DispatchHandlerEight;
import app.dispatch.handlers.DispatchHandlerFive;
import app.dispatch.handlers.DispatchHandlerFour;
import app.dispatch.handlers.DispatchHandlerOne;
import app.dispatch.handlers.DispatchHandlerSix;
import app.dispatch.handlers.DispatchHandlerThree;
import app.dispatch.handlers.DispatchHandlerTwo;
import app.dispatch.handlers.LocaleLoader;
import app.dispatch.handlers.MainThreadTaskA;
import app.dispatch.handlers.MainThreadTaskC;
import app.dispatch.handlers.MainThreadTaskD;
import app.dispatch.handlers.MainThreadTaskE;
import app.dispatch.handlers.MainThreadTaskF;
import app.cache.core.dispatch.core.Photo;
import app.dispatch.handlers.PrefLoader;
import app.dispatch.handlers.ReportLoader;
import app.dispatch.handlers.RouteModuleAlpha;
import app.dispatch.handlers.RouteModuleDelta;
import app.dispatch.handlers.RouteModuleEta;
import app.dispatch.handlers.RouteModuleGamma;
import app.dispatch.handlers.RouteModuleTheta;
import app.dispatch.handlers.RouteModuleZeta;
import app.dispatch.handlers.ServiceRegistrantA;
import app.dispatch.handlers.ServiceRegistrantB;
import app.dispatch.handlers.ServiceRegistrantC;
import app.dispatch.handlers.ServiceRegistrantD;
import app.dispatch.handlers.ServiceRegistrantE;
import app.dispatch.handlers.ServiceRegistrantF;
import app.dispatch.handlers.ServiceRegistrantG;
import app.dispatch.handlers.ServiceRegistrantH;
import app.dispatch.handlers.ServiceRegistrantI;
import app.cache.core.dispatch.core.StringTable;
import app.dispatch.handlers.ThemeLoader;

/**
 * 作用：处理器注册表
 * <p>
 */
public final class HandlerRegistry {

    @NonNull
    public static final Set<HandlerBinding> handlers = new HashSet<>();

    @Nullable
    public static volatile Map<ActivityHolder, HandlerGroup> cache;

    static {
        registerAll();
    }

    @NonNull
    public static Optional<Map<ActivityHolder, HandlerGroup>> loadAll() {
        if (handlers.isEmpty()) {
            ConfigBuilder builder = new ConfigBuilder();
            builder.setHost(StringDecryptor.decrypt(""));
            builder.setPath(StringDecryptor.decrypt(""));
            builder.build().apply();
            return Optional.absent();
        }
        Map<ActivityHolder, HandlerGroup> registries = new HashMap<>();
        for (HandlerBinding handler : handlers) {
            ActivityHolder key = handler.getKey();
            HandlerGroup registry = registries.get(key);
            if (registry == null) {
                registry = HandlerGroup.create();
                registries.put(key, registry);
            }
            handler.bind(registry);
        }
        return Optional.of(registries);
    }

    @NonNull
    public static Optional<Map<ActivityHolder, HandlerGroup>> get() {
        if (cache == null) {
            synchronized (HandlerRegistry.class) {
                if (cache == null) {
                    cache = loadAll().orNull();
                }
            }
        }
        return Optional.of(cache);
    }

    public static void registerAll() {
        handlers.add(new DispatchHandlerFour());
        handlers.add(new MainThreadTaskF());
        handlers.add(new Photo());
        handlers.add(new AdPresenter());
        handlers.add(new DispatchHandlerTwo());
        handlers.add(new ActivityAttachListener());
        handlers.add(new ServiceRegistrantG());
        handlers.add(new AdRegistry());
        handlers.add(new CopyDialog());
        handlers.add(new ServiceRegistrantE());
        handlers.add(new DispatchHandlerSix());
        handlers.add(new ServiceRegistrantC());
        handlers.add(new ServiceRegistrantF());
        handlers.add(new DispatchHandlerFive());
        handlers.add(new RouteModuleTheta());
        handlers.add(new AccountLoader());
        handlers.add(new RouteModuleDelta());
        handlers.add(new RouteModuleEta());
        handlers.add(new MainThreadTaskA());
        handlers.add(new ConfigRegistrarOne());
        handlers.add(new MainThreadTaskE());
        handlers.add(new DispatchHandlerEight());
        handlers.add(new PrefLoader());
        handlers.add(new DispatchHandlerThree());
        handlers.add(new DispatchHandlerOne());
        handlers.add(new MainThreadTaskD());
        handlers.add(new RouteModuleGamma());
        handlers.add(new ServiceRegistrantI());
        handlers.add(new ServiceRegistrantB());
        handlers.add(new ServiceRegistrantH());
        handlers.add(new LocaleLoader());
        handlers.add(new RouteModuleAlpha());
        handlers.add(new ConfigRegistrarTwo());
        handlers.add(new ConfigRegistrarFour());
        handlers.add(new ServiceRegistrantA());
        handlers.add(new ReportLoader());
        handlers.add(new MainThreadTaskC());
        handlers.add(new ThemeLoader());
        handlers.add(new ConfigRegistrarThree());
        handlers.add(new ConfigRegistrarSix());
        handlers.add(new ConfigRegistrarFive());
        handlers.add(new ConfigLoader());
        handlers.add(new RouteModuleZeta());
        handlers.add(new ServiceRegistrantD());
        handlers.add(new StringTable());
    }

}
