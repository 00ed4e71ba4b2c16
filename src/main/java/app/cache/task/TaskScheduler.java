/*
 * Requests pages through a new AdManager on each call and hands over a CachedRequestLoader
 * uninvoked, so the request is only created when that loader is invoked. load turns the two caller
 * callbacks into an AdLoadCallback: a delivered PageLoader goes to confirm, a failure goes to
 * cancel, and the Cancelable from fetchAndLoad is returned to the caller. preload passes the
 * request factory to AdManager.put and reports nothing back.
 */
package app.cache.task;

import ads.api.model.AdLoadCallback;
import app.log2.Cancelable;
import app.cache.page.PageLoader;
import app.cache.task.ads.AdManager;

import app.camera.home.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskScheduler {
    /**
     * Holds no state, so calls share nothing through this singleton.
     */
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    /**
     * context, name, unit, confirm and cancel must be non-null or the checks throw before any
     * fetch; tag and ttl may be null.
     */
    public final Cancelable load(final Object context, String tag, String name, String unit, Long ttl, boolean hasLocation, final Function1<? super PageLoader, Unit> confirm, final Function0<Unit> cancel) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(name, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(unit, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(confirm, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(cancel, StringDecryptor.decrypt(""));
        return (new AdManager()).fetchAndLoad(context, new CachedRequestLoader(tag, name, unit, ttl), hasLocation, new AdLoadCallback<PageLoader>() {
            @Override
            public void onSuccess(PageLoader model) {
                // Rejects a null model before confirm runs.
                Intrinsics.checkNotNullParameter(model, StringDecryptor.decrypt("AA4="));
                confirm.invoke(model);
            }

            @Override
            public void onFailure() {
                // A failure carries no detail, so cancel takes no arguments.
                cancel.invoke();
            }
        });
    }

    // Same request as load, but without result callbacks
    public final void preload(final Object context, String tag, String name, String unit, Long ttl) {
        // tag and ttl go unchecked, as in load.
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(name, StringDecryptor.decrypt(""));
        Intrinsics.checkNotNullParameter(unit, StringDecryptor.decrypt(""));
        (new AdManager()).put(context, new CachedRequestLoaderSimple(tag, name, unit, ttl));
    }
}
