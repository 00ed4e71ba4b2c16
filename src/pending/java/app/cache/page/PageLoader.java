package app.cache.page;

import android.app.Activity;

import app.camera.home.StringDecryptor;

import Keys.lifecycle.activity.current.ActivityTracker;

import ads.api.model.AdListener;

import ads.api.model.AdLoaderBase;

import app.log2.Logger;

import app.sdk.ads.state.AdSdkStates;

import AppConstants.util.checks.ArgChecks;

public abstract class PageLoader extends AdLoaderBase<AdListener, CachedRequest> {

    public PageLoader(CachedRequest activity) {
        super(activity);
        ArgChecks.checkNotNull(activity, StringDecryptor.decrypt(""));
    }

    public abstract void doLoad(PageCallback callback);

    public final void load(final PageCallback callback) {
        Logger.INSTANCE.print(this.getTag(), ArgChecks.concat(getValue(), StringDecryptor.decrypt("")));
        prepare();
        AdSdkStates.SdkState state = AdSdkStates.resolveState(currentMode().getValue());
        if (state == AdSdkStates.SdkState.READY) {
            Logger.log(Logger.INSTANCE, this.getTag(), ArgChecks.concat(getValue(), StringDecryptor.decrypt("")), null, 4, null);
            AdListener adRequest = getListener();
            if (adRequest != null) {
                adRequest.getValue();
            }
        } else if (isReady()) {
            doLoad(callback);
        } else {
            Logger.log(Logger.INSTANCE, this.getTag(), ArgChecks.concat(getValue(), StringDecryptor.decrypt("")), null, 4, null);
            AdListener adRequest = getListener();
            if (adRequest != null) {
                adRequest.getValue();
            }
        }
    }

    public abstract String getTag();


    public static abstract class ActivityPageLoader extends PageLoader {
        public ActivityPageLoader(CachedRequest activity) {
            super(activity);
            ArgChecks.checkNotNull(activity, StringDecryptor.decrypt(""));
        }

        @Override
        public final void doLoad(PageCallback callback) {
            Activity activity = ActivityTracker.getActivity();
            if (activity != null) {
                loadWithActivity(activity, callback);
            } else {
                Logger.log(Logger.INSTANCE, getTag(), ArgChecks.concat(getValue(), StringDecryptor.decrypt("")), null, 4, null);
                AdListener adRequest = getListener();
                if (adRequest != null) {
                    adRequest.getValue();
                }
            }
        }

        public abstract void loadWithActivity(Activity activity, PageCallback callback);
    }

}
