/*
 * Immutable value holder pairing a ConfigLoader subclass with two strings; the data-package
 * registry stores one per registered name and later instantiates the class it holds.
 */
package app.core.cache.data;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;

import config.provider.ConfigLoader;
import app.camera.home.StringDecryptor;

/**
 * provider Class와 두 문자열 값을 담는 데이터 클래스
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class AdManager {
    @NonNull
    public final String key;
    @NonNull
    public final String tag;
    @NonNull
    public final Class<? extends ConfigLoader<?, ?>> providerClass;

    /**
     * Stores the arguments as given, with the third parameter becoming the tag field; nothing is
     * checked here beyond the annotations.
     */
    public AdManager(@NonNull final Class<? extends ConfigLoader<?, ?>> providerClass,
            @NonNull final String key, @NonNull final String arbitrary) {
        this.providerClass = providerClass;
        this.key = key;
        this.tag = arbitrary;
    }

    @Override
    public @NonNull String toString() {
        // The class name and every field label come from StringDecryptor rather than from
        // literals.
        return MoreObjects.toStringHelper( StringDecryptor.decrypt( "" ) )
                .add( StringDecryptor.decrypt( "" ), providerClass )
                .add( StringDecryptor.decrypt( "" ), key )
                .add( StringDecryptor.decrypt( "" ), tag )
                .toString();
    }

    /**
     * @return provider의 Class입니다.
     */
    @NonNull public Class<? extends ConfigLoader<?, ?>> getProviderClass() { return providerClass; }

}
