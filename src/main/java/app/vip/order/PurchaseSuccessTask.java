/*
 * Finishes a successful purchase as a no-argument Kotlin function whose invoke runs handleSuccess
 * and returns Unit. When the purchase is a VIP one, it records it and forwards the message to the
 * manager's listener. For every purchase it logs a pay result from the manager's current order
 * details and sets the VIP flag. It also posts a message to the manager's handler, reports success
 * to the optional callback, and tells the current view when it implements VipGoodsCallback.
 */
package app.vip.order;

import android.content.Context;
import android.os.Message;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import ui.loading.ContextHolder;
import app.camera.home.StringDecryptor;
import app.analytics.events.EventTracker;
import ad.config.core.VipManager;
import app.broadcast.model.SyncFacade;
import app.vip.order.callback.VipGoodsCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseSuccessTask extends Lambda implements Function0 {
    public final IAPCommonApi.IAPCallback $callback;
    public final Context $context;
    public final boolean $isVip;
    public final VipPurchaseManager $manager;
    public final String $message;

    public PurchaseSuccessTask(boolean isVip, Context context, String message, VipPurchaseManager vipPurchaseManager, IAPCommonApi.IAPCallback callback) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.$isVip = isVip;
        this.$context = context;
        this.$message = message;
        this.$manager = vipPurchaseManager;
        this.$callback = callback;
    }

    @Override
    public Object invoke() {
        handleSuccess();
        return Unit.INSTANCE;
    }

    public final void handleSuccess() {
        // Only VIP purchases are marked and forwarded to the listener; the rest of the method runs
        // in both cases.
        if (this.$isVip) {
            VipManager.INSTANCE.markPurchased(this.$context, this.$message);
            VipPurchaseManager.Listener purchaseListener = this.$manager.getListener();
            if (purchaseListener != null) {
                purchaseListener.onEvent(this.$message);
            }
        }
        // These values are read only to fill the pay-result log call below.
        String orderId = this.$manager.getAppId();
        String storedValue = SyncFacade.INSTANCE.lookup(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        String type = StringDecryptor.decrypt(this.$manager.isPayInProgress() ? "" : "");
        String goodsName = this.$manager.getPayMode();
        String source = this.$manager.getSourceTag();
        String goodsId = VipPurchaseManager.getGoodsId(this.$manager);
        VipPurchaseManager manager = this.$manager;
        // The goods id is fetched again here rather than reusing goodsId, so both reads must agree
        // for the logged id and price to match.
        double price = VipPurchaseManager.getGoodsPriceFor(manager, VipPurchaseManager.getGoodsId(manager));
        // 1422 is the default-argument mask for the parameters passed as null
        EventTracker.logPayResult$default(StringDecryptor.decrypt(""), null, null, null, orderId, type, goodsName, null, null, storedValue, null, source,
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), goodsId, price, 1422, null);
        // Runs on every success, including when $isVip is false.
        VipManager.INSTANCE.setVip(true);
        // Only arg1 and arg2 are set on this pooled Message; what and obj keep their defaults.
        Message message = Message.obtain();
        message.arg1 = 1000;
        message.arg2 = 1;
        // sendMessage only enqueues, so the handler runs after this call returns, not inline.
        VipPurchaseManager.getHandler(this.$manager).sendMessage(message);
        IAPCommonApi.IAPCallback callback = this.$callback;
        if (callback != null) {
            // Success reaches the callback after the VIP flag is set and the handler message
            // queued.
            callback.onResult(IAPResult.success());
        }
        ContextHolder listener = this.$manager.getCurrentView();
        // Same instanceof guard as the failure path; a non-matching or null view is skipped.
        VipGoodsCallback vipGoodsCallback = listener instanceof VipGoodsCallback ? (VipGoodsCallback) listener : null;
        if (vipGoodsCallback != null) {
            vipGoodsCallback.onSuccess();
        }
    }
}
