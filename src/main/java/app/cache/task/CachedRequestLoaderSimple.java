/*
 * Works like CachedRequestLoader and is used for preloading. Each invoke builds a CachedRequest
 * from a newly generated id, the captured tag, name, unit and ttl, and the current Clock time.
 */
package app.cache.task;

import app.log2.Clock;
import app.cache.page.CachedRequest;
import app.cache8.IdentityUtil;

import app.camera.home.StringDecryptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CachedRequestLoaderSimple  extends Lambda<CachedRequest> implements Function0<CachedRequest> {
    public final String val$tag;
    public final String val$name;
    public final String val$unit;
    public final Long val$ttl;

    public CachedRequestLoaderSimple(String tag, String name, String unit, Long ttl) {
        // arity of the wrapped function
        super(0);
        this.val$tag = tag;
        this.val$name = name;
        this.val$unit = unit;
        this.val$ttl = ttl;
    }

    @Override
    public final CachedRequest invoke() {
        String adId = IdentityUtil.generateId();
        // A null id stops the call here with an exception instead of reaching the CachedRequest
        // constructor.
        Intrinsics.checkNotNullExpressionValue(adId, StringDecryptor.decrypt(""));
        // The timestamp is taken at invoke time, not when the loader was constructed.
        return new CachedRequest(adId, this.val$tag, this.val$name, this.val$unit, Clock.INSTANCE.now(), this.val$ttl);
    }
}
