package app.vip.order;

import android.app.Activity;
import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.cache.net.EncodeException;
import app.util.DeviceUtils;
import app.core.page.base.AppInfoProvider;
import app.toast.util.ToastMessenger;
import app.camera.home.StringDecryptor;
import app.vip.order.callback.VipGoodsCallback;
import app.pay.PayHelper;
import app.wxpay.PayParams;
import app.wxpay.PayManager;

import ui.loading.ContextHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VipPurchaseManager$4 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final IAPCommonApi.IAPCallback $iapCallback;
    public final boolean $isTrial;
    public final String $orderNo;
    public final int $payType;
    public final String $productId;
    public final boolean $retryOnFailure;
    public int label;
    public final VipPurchaseManager this$0;

    public VipPurchaseManager$4(Context $context2, IAPCommonApi.IAPCallback $iapCallback2, VipPurchaseManager $receiver, int $payType2, boolean $isTrial2, String $productId2, String $orderNo2, boolean $retryOnFailure2, Continuation<? super VipPurchaseManager$4> completion) {
        super(2, (Continuation) completion);
        this.$context = $context2;
        this.$iapCallback = $iapCallback2;
        this.this$0 = $receiver;
        this.$payType = $payType2;
        this.$isTrial = $isTrial2;
        this.$productId = $productId2;
        this.$orderNo = $orderNo2;
        this.$retryOnFailure = $retryOnFailure2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object orderAndGet;
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int currentLabel = this.label;
        switch (currentLabel) {
            case 0:
                ResultKt.throwOnFailure($result);
                break;
            case 1:
                break;
            default:
                throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        try {
            // lets the EncodeException catch below compile when that exception is checked
            if (false) {
                throw (EncodeException) null;
            }
            if (currentLabel == 0) {
                if (!DeviceUtils.isNetworkAvailable(this.$context)) {
                    ToastMessenger.show(this.$context, ContextHolder.getContext().getString(2131887195));
                    IAPCommonApi.IAPCallback iAPCallback2 = this.$iapCallback;
                    if (iAPCallback2 != null) {
                        iAPCallback2.onResult(IAPResult.fail(this.$context.getString(2131887195)));
                    }
                    return Unit.INSTANCE;
                }
                VipPurchaseManager.updateStatus(this.this$0, 0);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                VipPurchaseManager$4$1 orderNoTask = new VipPurchaseManager$4$1(this.$productId, this.$payType, this.$isTrial, this.$orderNo, null);
                this.label = 1;
                orderAndGet = BuildersKt.withContext(dispatcher, orderNoTask, this);
                if (orderAndGet == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                ResultKt.throwOnFailure($result);
                orderAndGet = $result;
            }
            String orderNo2 = (String) orderAndGet;
            if (orderNo2 != null && orderNo2.length() != 0) {
                // pay type 43 outside a trial goes through PayHelper instead of PayManager
                if (this.$payType == 43 && !this.$isTrial) {
                    PayHelper payHelper = PayHelper.INSTANCE;
                    PayParams payParams = new PayParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), orderNo2, null, null, null, null, null, null, 1008, null);
                    payHelper.pay(this.$context, payParams, new ReceiptFailureHandler(this.$iapCallback, this.$context, this.this$0));
                    return Unit.INSTANCE;
                }
                Context context2 = this.$context;
                Activity activity;
                if (context2 instanceof Activity) {
                    activity = (Activity) context2;
                } else {
                    activity = null;
                }
                if (activity == null) {
                    AppInfoProvider appInfoProvider2 = this.this$0.getAppInfoProvider();
                    VipGoodsCallback vipGoodsCallback3 = null;
                    if (appInfoProvider2 instanceof VipGoodsCallback) {
                        vipGoodsCallback3 = (VipGoodsCallback) appInfoProvider2;
                    }
                    if (vipGoodsCallback3 != null) {
                        vipGoodsCallback3.onPayFailed();
                    }
                    IAPCommonApi.IAPCallback iAPCallback5 = this.$iapCallback;
                    if (iAPCallback5 != null) {
                        iAPCallback5.onResult(IAPResult.fail(StringDecryptor.decrypt("")));
                    }
                    return Unit.INSTANCE;
                }
                PayManager payManager = PayManager.INSTANCE;
                PayResultHandler payResultHandler = new PayResultHandler(this.$retryOnFailure, this.$context, this.$productId, this.this$0, this.$iapCallback);
                payManager.startPay(activity, orderNo2, payResultHandler, new PayFailureHandler(this.this$0, this.$iapCallback), new PayErrorHandler(this.this$0, this.$iapCallback, this.$context));
                return Unit.INSTANCE;
            }
            ToastMessenger.show(this.$context, ContextHolder.getContext().getString(2131887195));
            IAPCommonApi.IAPCallback iAPCallback6 = this.$iapCallback;
            if (iAPCallback6 != null) {
                iAPCallback6.onResult(IAPResult.fail(this.$context.getString(2131887195)));
            }
            AppInfoProvider appInfoProvider3 = this.this$0.getAppInfoProvider();
            VipGoodsCallback vipGoodsCallback4 = null;
            if (appInfoProvider3 instanceof VipGoodsCallback) {
                vipGoodsCallback4 = (VipGoodsCallback) appInfoProvider3;
            }
            if (vipGoodsCallback4 != null) {
                vipGoodsCallback4.onPayFailed();
            }
            return Unit.INSTANCE;
        } catch (EncodeException e) {
            // an error code the manager expects gets its own message instead of a failure
            if (e.getCode() == this.this$0.getRetryErrorCode()) {
                ToastMessenger.show(this.$context, ContextHolder.getContext().getString(2131887194));
                VipPurchaseManager.setWaiting(this.this$0, true);
            } else {
                ToastMessenger.show(this.$context, ContextHolder.getContext().getString(2131887195));
                IAPCommonApi.IAPCallback iAPCallback7 = this.$iapCallback;
                if (iAPCallback7 != null) {
                    iAPCallback7.onResult(IAPResult.fail(this.$context.getString(2131887195)));
                }
                AppInfoProvider appInfoProvider4 = this.this$0.getAppInfoProvider();
                VipGoodsCallback vipGoodsCallback5 = null;
                if (appInfoProvider4 instanceof VipGoodsCallback) {
                    vipGoodsCallback5 = (VipGoodsCallback) appInfoProvider4;
                }
                if (vipGoodsCallback5 != null) {
                    vipGoodsCallback5.onPayFailed();
                }
            }
        } catch (Exception e2) {
            ToastMessenger.show(this.$context, ContextHolder.getContext().getString(2131887195));
            IAPCommonApi.IAPCallback iAPCallback3 = this.$iapCallback;
            if (iAPCallback3 != null) {
                iAPCallback3.onResult(IAPResult.fail(this.$context.getString(2131887195)));
            }
            AppInfoProvider appInfoProvider = this.this$0.getAppInfoProvider();
            VipGoodsCallback vipGoodsCallback = null;
            if (appInfoProvider instanceof VipGoodsCallback) {
                vipGoodsCallback = (VipGoodsCallback) appInfoProvider;
            }
            if (vipGoodsCallback != null) {
                vipGoodsCallback.onPayFailed();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new VipPurchaseManager$4(this.$context, this.$iapCallback, this.this$0, this.$payType, this.$isTrial, this.$productId, this.$orderNo, this.$retryOnFailure, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((VipPurchaseManager$4) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
