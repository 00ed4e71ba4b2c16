/*
 * Reports a failed VIP purchase when invoked with a failure reason string. It logs the purchase
 * manager's app id, pay mode, source tag, goods id and price, a value looked up through
 * SyncFacade, and the given reason through EventTracker. It then fails the optional IAP callback
 * and tells the manager's current view, if it implements VipGoodsCallback, that the purchase
 * failed.
 */
package app.vip.order;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.camera.home.StringDecryptor;

import app.broadcast.model.SyncFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.analytics.events.EventTracker;
import ui.loading.ContextHolder;
import app.vip.order.callback.VipGoodsCallback;

public final class ReceiptFailureHandler extends Lambda implements Function1 {
    public final VipPurchaseManager purchaseManager;
    public final IAPCommonApi.IAPCallback callback;

    @Override
    public Object invoke(Object failReason) {
        // The argument is cast to String, so a null reason passes through but a non-String value
        // throws ClassCastException.
        handleFailure((String) failReason);
        return Unit.INSTANCE;
    }

    public final void handleFailure(String failReason) {
        String channelCode = purchaseManager.getAppId();
        String moduleId = SyncFacade.INSTANCE.lookup(StringDecryptor.decrypt("DRpxNgoG"), StringDecryptor.decrypt("hMm4stfZPHAF"));
        String productType = StringDecryptor.decrypt(purchaseManager.isPayInProgress() ? "JwNLJhk=" : "Jg9XMB8ABg==");
        String productId = purchaseManager.getPayMode();
        String payType = purchaseManager.getSourceTag();
        String orderId = VipPurchaseManager.getGoodsId(purchaseManager);
        double amount = VipPurchaseManager.getGoodsPriceFor(purchaseManager, VipPurchaseManager.getGoodsId(purchaseManager));

        // The caller's failReason is logged in the argument slot just before the goods id.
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
                failReason,
                orderId,
                amount,
                1422,
                null
        );

        if (callback != null) {
            // The result message is a fixed decrypted string; the reason logged above is not
            // passed on to the callback.
            callback.onResult(IAPResult.fail(StringDecryptor.decrypt("BwtQOQgF")));
        }

        ContextHolder callbackHolder = purchaseManager.getCurrentView();
        VipGoodsCallback callbackVip = callbackHolder instanceof VipGoodsCallback ? (VipGoodsCallback) callbackHolder : null;
        if (callbackVip != null) {
            // This calls onFailure, not onPayFailed, so the view handles it through its generic
            // failure path.
            callbackVip.onFailure();
        }
    }

    public ReceiptFailureHandler(VipPurchaseManager purchaseManager, IAPCommonApi.IAPCallback callback) {
        // The arity of one passed to Lambda matches the single-argument Function1 contract.
        super(1);
        this.purchaseManager = purchaseManager;
        this.callback = callback;
    }

}
