package app.vip.order;

import app.camera.home.StringDecryptor;
import app.camera.home.api.StringHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VipPurchaseManager$4$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final int $count;
    public final String $extra;
    public final boolean $isVip;
    public final String $orderId;
    public int label;

    public VipPurchaseManager$4$1(String orderId, int count, boolean isVip, String extra, Continuation<? super VipPurchaseManager$4$1> continuation) {
        super(2, (Continuation) continuation);
        this.$orderId = orderId;
        this.$count = count;
        this.$isVip = isVip;
        this.$extra = extra;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VipPurchaseManager$4$1(this.$orderId, this.$count, this.$isVip, this.$extra, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((VipPurchaseManager$4$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            StringHelper stringHelper = StringHelper.INSTANCE;
            String orderId = this.$orderId;
            String valueOf = String.valueOf(this.$count);
            boolean isVip = this.$isVip;
            String extra = this.$extra;
            return stringHelper.buildUrl(orderId, valueOf, isVip, extra == null ? "" : extra);
        }
        throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
    }
}
