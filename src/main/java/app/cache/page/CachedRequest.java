/*
 * Builds an AdPlacement, then rejects a null cacheKey, requestTag or ad; id and expiryInterval
 * stay nullable.
 */
package app.cache.page;

import app.camera.home.StringDecryptor;

import ads.api.model.AdPlacement;

import kotlin.jvm.internal.Intrinsics;

public final class CachedRequest extends AdPlacement {
    public CachedRequest(String cacheKey, String id, String requestTag, String ad, long lifetime, Long expiryInterval) {
        super(cacheKey, id, requestTag, ad, lifetime, expiryInterval);
        // These checks run after super, so the superclass already got any null.
        Intrinsics.checkNotNull(cacheKey, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(requestTag, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNull(ad, StringDecryptor.decrypt(""));
    }
}
