package app.cache.page;

import app.camera.home.StringDecryptor;

import ads.api.model.AdPlacement;

import AppConstants.util.checks.ArgChecks;

public final class CachedRequest extends AdPlacement {
    public CachedRequest(String cacheKey, String id, String requestTag, String ad, long lifetime, Long expiryInterval) {
        super(cacheKey, id, requestTag, ad, lifetime, expiryInterval);
        ArgChecks.checkNotNull(cacheKey, StringDecryptor.decrypt(""));
        ArgChecks.checkNotNull(requestTag, StringDecryptor.decrypt(""));
        ArgChecks.checkNotNull(ad, StringDecryptor.decrypt(""));
    }
}
