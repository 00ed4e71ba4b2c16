/*
 * Forwards ad load and show requests to the shared TaskScheduler and relays loader events back to
 * caller-supplied callbacks. The static loadAd and showAd entry points first swap masked arguments
 * for defaults, then call loadWithCallbacks or show on the given instance. loadWithCallbacks gives
 * the scheduler a LoadHandler, which wires the callbacks to the PageLoader it is later invoked
 * with. No instance state is kept.
 */
package ad.config.ui;

import android.annotation.SuppressLint;

import ads.api.model.AdListener;
import app.cache.page.LoaderLifecycle;
import app.cache.page.PageCallback;
import app.cache.page.PageLoader;
import app.log2.Cancelable;
import app.cache.task.TaskScheduler;
import app.runtime.activity.impl.ActivityAttachConfig;
import app.runtime.activity.impl.ActivityHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityAttachListener {

    public static final ActivityAttachListener INSTANCE =
        new ActivityAttachListener();

    /**
     * Loads with the given callbacks. Bits in mask select the defaults
     * for slot (1), sdkTag (4) and timeout (8).
     */
    public static Cancelable loadAd(
            ActivityAttachListener AppInfoProvider,
            String slot,
            String appTag,
            String sdkTag,
            Long timeout,
            Function0<Unit> onStart,
            Function0<Unit> onPageLoaded,
            Function0<Unit> onDismissed,
            Function0<Unit> onError,
            int mask,
            Object obj) {
        // Each bit is tested on its own, so mask 5 (bits 1 and 4) yields a null slot and an empty
        // sdkTag while timeout passes through; appTag has no default bit and is always forwarded
        // as given.
        String resolvedSlot = (mask & 1) != 0 ? null : slot;
        String resolvedSdkTag = (mask & 4) != 0 ? "" : sdkTag;
        Long resolvedTimeout = (mask & 8) != 0 ? null : timeout;
        return AppInfoProvider.loadWithCallbacks(
                resolvedSlot, appTag, resolvedSdkTag, resolvedTimeout,
                onStart, onPageLoaded, onDismissed, onError);
    }

    /**
     * Bits in mask select the defaults for slot (1), sdkTag (4) and timeout (8).
     */
    public static void showAd(
            ActivityAttachListener AppInfoProvider,
            String slot,
            String appTag,
            String sdkTag,
            Long timeout,
            int mask,
            Object obj) {
        // Same decoding as loadAd, e.g. mask 8 alone clears only the timeout to null.
        String resolvedSlot = (mask & 1) != 0 ? null : slot;
        String resolvedSdkTag = (mask & 4) != 0 ? "" : sdkTag;
        Long resolvedTimeout = (mask & 8) != 0 ? null : timeout;
        AppInfoProvider.show(resolvedSlot, appTag, resolvedSdkTag, resolvedTimeout);
    }

    public final void show(String slot, String appTag, String sdkTag, Long timeout) {
        // appTag fills both the first and third positions, the same argument order
        // loadWithCallbacks uses.
        TaskScheduler.INSTANCE.preload(appTag, slot, appTag, sdkTag, timeout);
    }

    @SuppressLint("RestrictedApi")
    public final boolean isReady() {
        // True only when the holder's value for a null argument is exactly the READY constant; any
        // other value, null included, gives false.
        return ActivityHolder.get(null) == ActivityAttachConfig.READY;
    }

    public final Cancelable loadWithCallbacks(
            String slot,
            String appTag,
            String sdkTag,
            Long timeout,
            Function0<Unit> onStart,
            Function0<Unit> onPageLoaded,
            Function0<Unit> onDismissed,
            Function0<Unit> onError) {
        // onError goes to the scheduler directly as well as through the handler.
        return TaskScheduler.INSTANCE.load(
                appTag,
                slot,
                appTag,
                sdkTag,
                timeout,
                true,
                new LoadHandler(onStart, onPageLoaded, onDismissed, onError),
                onError);
    }

    /**
     * Adapter the scheduler invokes with one argument; it keeps the four caller callbacks and
     * attaches them to the PageLoader it receives.
     */
    private static final class LoadHandler extends Lambda implements Function1 {
        private final Function0<Unit> onStart;
        private final Function0<Unit> onPageLoaded;
        private final Function0<Unit> onDismissed;
        private final Function0<Unit> onError;

        LoadHandler(
                Function0<Unit> onStart,
                Function0<Unit> onPageLoaded,
                Function0<Unit> onDismissed,
                Function0<Unit> onError) {
            super(1);
            this.onStart = onStart;
            this.onPageLoaded = onPageLoaded;
            this.onDismissed = onDismissed;
            this.onError = onError;
        }

        @Override
        public Object invoke(Object obj) {
            // A non-PageLoader argument throws ClassCastException; returning Unit satisfies the
            // Function1 contract.
            handle((PageLoader) obj);
            return Unit.INSTANCE;
        }

        private void handle(PageLoader adManager) {
            // Runs before the listener is attached and before loading starts, so it precedes any
            // loader event.
            onStart.invoke();
            // Impression and click events are ignored; only dismissal and the loaded event are
            // relayed.
            adManager.setListener(new AdListener() {
                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismissed() {
                    onDismissed.invoke();
                }

                @Override
                public void onAdLoaded() {
                    onError.invoke();
                }
            });
            // onPageLoaded fires when the loader reports its result here, after the listener is
            // already in place.
            adManager.load(new PageCallback() {
                @Override
                public void onResult(LoaderLifecycle adManager) {
                    onPageLoaded.invoke();
                }
            });
        }
    }

}
