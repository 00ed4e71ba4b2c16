/*
 * Reports a failed or unavailable payment. Each of the two outcomes passes a fail result to the
 * optional IAP callback. It then notifies the manager's current view when that view implements
 * VipGoodsCallback. The not-installed path also shows a toast first.
 */
package app.vip.order;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import java.util.Arrays;

import ui.loading.ContextHolder;
import app.camera.home.StringDecryptor;
import app.toast.util.ToastMessenger;
import app.wxpay.PayCallback;
import app.vip.order.callback.VipGoodsCallback;

import AppLib.base.context.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class PurchaseFailTask implements PayCallback {
    /**
     * May be null; both outcomes check it before reporting, so a missing callback only skips that
     * step.
     */
    public final IAPCommonApi.IAPCallback $callback;
    public final Context $context;
    public final VipPurchaseManager $manager;

    public PurchaseFailTask(IAPCommonApi.IAPCallback callback, Context context, VipPurchaseManager vipPurchaseManager) {
        this.$callback = callback;
        this.$context = context;
        this.$manager = vipPurchaseManager;
    }

    @Override
    public void onError() {
        IAPCommonApi.IAPCallback callback = this.$callback;
        if (callback != null) {
            // The fail reason here is a fixed decrypted string, not a localized resource.
            callback.onResult(IAPResult.fail(StringDecryptor.decrypt("FARSOwIWBBkwHxMFS3Q=")));
        }
        ContextHolder listener = this.$manager.getCurrentView();
        // A null or non-VipGoodsCallback view fails the instanceof test and is skipped silently.
        VipGoodsCallback vipGoodsCallback = listener instanceof VipGoodsCallback ? (VipGoodsCallback) listener : null;
        if (vipGoodsCallback != null) {
            vipGoodsCallback.onFailure();
        }
    }

    @Override
    public void onNotInstalled() {
        Context context = AppContextHolder.getContext();
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // One string resource is formatted with a second resource as its single argument;
        // Arrays.copyOf with length 1 just yields that one-element argument array.
        String format = String.format(AppContextHolder.getContext().getString(2131887045), Arrays.copyOf(new Object[]{AppContextHolder.getContext().getString(2131887214)}, 1));
        // Throws if the formatted text is null, which String.format never returns.
        Intrinsics.checkNotNullExpressionValue(format, StringDecryptor.decrypt("BwVLOAwVQl86HwwLTXlNSwtLMh5I"));
        ToastMessenger.show(context, format);
        IAPCommonApi.IAPCallback callback = this.$callback;
        if (callback != null) {
            // The callback gets the raw, unformatted resource string, so its message can differ
            // from the toast text built above.
            callback.onResult(IAPResult.fail(this.$context.getString(2131887045)));
        }
        // Same view notification as onError, run after the callback.
        ContextHolder listener = this.$manager.getCurrentView();
        VipGoodsCallback vipGoodsCallback = listener instanceof VipGoodsCallback ? (VipGoodsCallback) listener : null;
        if (vipGoodsCallback != null) {
            vipGoodsCallback.onFailure();
        }
    }
}
