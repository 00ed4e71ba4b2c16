package app.vip.order;

import app.camera.home.StringDecryptor;
import app.camera.home.api.AccountLoginAgent;
import app.camera.home.api.StringHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VipPurchaseManager$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super AccountLoginAgent>, Object> {
    public int label;

    public VipPurchaseManager$1$1(Continuation<? super VipPurchaseManager$1$1> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VipPurchaseManager$1$1((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super AccountLoginAgent> continuation) {
        return ((VipPurchaseManager$1$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            return StringHelper.INSTANCE.getAccountLoginAgent();
        }
        throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
    }
}
