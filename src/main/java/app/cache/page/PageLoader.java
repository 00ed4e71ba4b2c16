/*
 * Loads an ad placement only when the network mode for its type is not DISABLED and isEnabled
 * holds, delegating to doLoad; otherwise it logs a warning and calls the listener's onAdLoaded.
 * ActivityPageLoader additionally requires a current Activity before calling loadWithActivity.
 */
package app.cache.page;

import android.app.Activity;

import app.camera.home.StringDecryptor;

import app.calendar.ActivityTracker;

import ads.api.model.AdListener;

import ads.api.model.AdLoaderBase;

import app.log2.Logger;

import app.config.remote.support.NetworkModes;

import kotlin.jvm.internal.Intrinsics;

public abstract class PageLoader extends AdLoaderBase<AdListener, CachedRequest> {

    /**
     * Rejects a null placement only after the AdLoaderBase constructor has received it.
     */
    public PageLoader(CachedRequest activity) {
        super(activity);
        Intrinsics.checkNotNull(activity, StringDecryptor.decrypt(""));
    }

    /**
     * Runs only after load has passed the network-mode and isEnabled checks.
     */
    public abstract void doLoad(PageCallback callback);

    public final void load(final PageCallback callback) {
        Logger.INSTANCE.i(this.getTag(), Intrinsics.stringPlus(describe(), StringDecryptor.decrypt("")));
        // sendSaved runs before any gate, so it happens even when loading is then skipped.
        sendSaved();
        NetworkModes.Mode state = NetworkModes.resolve(getPlacement().getType());
        // DISABLED is checked before isEnabled, so a disabled mode skips doLoad regardless of
        // isEnabled.
        if (state == NetworkModes.Mode.DISABLED) {
            Logger.wDefault(Logger.INSTANCE, this.getTag(), Intrinsics.stringPlus(describe(), StringDecryptor.decrypt("")), null, 4, null);
            AdListener adRequest = getListener();
            // The listener may be unset; then the skip is only logged.
            if (adRequest != null) {
                adRequest.onAdLoaded();
            }
        } else if (isEnabled()) {
            doLoad(callback);
        } else {
            Logger.wDefault(Logger.INSTANCE, this.getTag(), Intrinsics.stringPlus(describe(), StringDecryptor.decrypt("")), null, 4, null);
            AdListener adRequest = getListener();
            if (adRequest != null) {
                adRequest.onAdLoaded();
            }
        }
    }

    public abstract String getTag();


    public static abstract class ActivityPageLoader extends PageLoader {
        public ActivityPageLoader(CachedRequest activity) {
            super(activity);
            Intrinsics.checkNotNull(activity, StringDecryptor.decrypt(""));
        }

        @Override
        public final void doLoad(PageCallback callback) {
            // With no current Activity, the load is skipped the same way load skips it.
            Activity activity = ActivityTracker.getCurrentActivity();
            if (activity != null) {
                loadWithActivity(activity, callback);
            } else {
                Logger.wDefault(Logger.INSTANCE, getTag(), Intrinsics.stringPlus(describe(), StringDecryptor.decrypt("")), null, 4, null);
                AdListener adRequest = getListener();
                if (adRequest != null) {
                    adRequest.onAdLoaded();
                }
            }
        }

        public abstract void loadWithActivity(Activity activity, PageCallback callback);
    }

}
