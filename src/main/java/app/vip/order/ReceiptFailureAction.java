/*
 * Reports a failed VIP purchase when invoked with no arguments. It reads the app id, pay mode,
 * source tag, goods id and that goods' price from the purchase manager, plus a value looked up
 * through SyncFacade, and logs them through EventTracker. It then fails the optional IAP callback
 * with a localized string resource and notifies the manager's current view. The fields are only
 * read on each call, so every logged value reflects manager state at call time, not at
 * construction.
 */
package app.vip.order;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.camera.home.StringDecryptor;

import app.broadcast.model.SyncFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.analytics.events.EventTracker;
import ui.loading.ContextHolder;
import app.vip.order.callback.VipGoodsCallback;

public final class ReceiptFailureAction extends Lambda implements Function0 {
    public final VipPurchaseManager purchaseManager;
    public final IAPCommonApi.IAPCallback callback;
    public final Context context;

    @Override
    public Object invoke() {
        handleFailure();
        return Unit.INSTANCE;
    }

    public final void handleFailure() {
        String channelCode = purchaseManager.getAppId();
        String moduleId = SyncFacade.INSTANCE.lookup(StringDecryptor.decrypt("DRpxNgoG"), StringDecryptor.decrypt("hMm4stfZPHAF"));
        // The logged product type depends on whether the manager reports a payment in progress at
        // the moment of the call.
        String productType = StringDecryptor.decrypt(purchaseManager.isPayInProgress() ? "JwNLJhk=" : "Jg9XMB8ABg==");
        String productId = purchaseManager.getPayMode();
        String payType = purchaseManager.getSourceTag();
        String orderId = VipPurchaseManager.getGoodsId(purchaseManager);
        // The price is looked up by the same goods id logged just above, read from the manager
        // again.
        double amount = VipPurchaseManager.getGoodsPriceFor(purchaseManager, VipPurchaseManager.getGoodsId(purchaseManager));

        EventTracker.logPayResult$default(
                StringDecryptor.decrypt("MQtAOAgPHg=="),
                null,
                null,
                null,
                channelCode,
                productType,
                productId,
                null,
                null,
                moduleId,
                null,
                payType,
                StringDecryptor.decrypt("IAZQJQwY"),
                StringDecryptor.decrypt("AgtXNggN"),
                orderId,
                amount,
                1422,
                null
        );

        // A null callback skips only the result delivery; logging and view notification still run.
        if (callback != null) {
            callback.onResult(IAPResult.fail(context.getString(2131887198)));
        }

        ContextHolder callbackHolder = purchaseManager.getCurrentView();
        // The view is notified only when it implements VipGoodsCallback; a null or other view is
        // skipped.
        VipGoodsCallback callbackVip = callbackHolder instanceof VipGoodsCallback ? (VipGoodsCallback) callbackHolder : null;
        if (callbackVip != null) {
            callbackVip.onPayFailed();
        }
    }

    public ReceiptFailureAction(VipPurchaseManager purchaseManager, IAPCommonApi.IAPCallback callback, Context context) {
        // The arity of zero passed to Lambda matches the no-argument Function0 contract.
        super(0);
        this.purchaseManager = purchaseManager;
        this.callback = callback;
        this.context = context;
    }

}
