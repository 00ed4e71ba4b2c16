/*
 * Keeps a name-keyed map of provider descriptors and turns it into provider instances wrapped in
 * success or error Results. With no entries, createProviders yields absent rather than an empty
 * collection.
 */
package app.core.cache.data;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import app.cache.data.Result;
import app.core.cache.util.Photo;
import config.provider.ConfigLoader;

public final class AdRegistry {
    @NonNull
    public final Map<String, AdManager> adManagers = Maps.newHashMap();

    public AdRegistry() {}

    public static @NonNull AdRegistry create() { return new AdRegistry(); }

    /**
     * 등록된 각 provider Class의 인스턴스를 생성합니다. 생성에 실패하면 실패 결과를 담습니다.
     *
     * @return 등록된 항목이 없으면 absent
     */
    @NonNull public Optional<Collection<Result<ConfigLoader<?, ?>>>> createProviders() {
        if (Photo.isEmpty(adManagers)) { return Optional.absent(); }
        // Collections2.transform gives a lazy view, so each iteration of the result calls
        // newInstance again.
        return Optional.of(Collections2.transform(adManagers.entrySet(), entry -> {
            try {
                return Result.success(entry.getValue().getProviderClass().newInstance());
            } catch (Throwable e) {
                // Any Throwable, such as a class without an accessible no-arg constructor, becomes
                // an error Result instead of propagating.
                return Result.error(e);
            }
        }));
    }

    @MainThread
    public void register(@NonNull final String name,
            @NonNull final Class<? extends ConfigLoader<?, ?>> clazz, @NonNull final String key,
            @NonNull final String arbitrary) {
        Objects.requireNonNull(clazz);
        Objects.requireNonNull(key);
        Objects.requireNonNull(arbitrary);
        // Reusing a name replaces the earlier entry; the name is only the map key.
        adManagers.put( name, new AdManager(clazz, key, arbitrary) );
    }
}
