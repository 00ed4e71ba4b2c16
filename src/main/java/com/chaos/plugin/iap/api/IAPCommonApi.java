package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

/**
 * What every payment channel registered with IAPPlugin answers; results come back through IAPCallback.
 */
public interface IAPCommonApi {

    boolean isInstalled();

    boolean isSupport();

    interface IAPCallback {
        void onResult(IAPResult result);
    }
}
