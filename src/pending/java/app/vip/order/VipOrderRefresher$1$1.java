package app.vip.order;

import com.data.VipOrder;

import app.cache.net.PageResult;
import app.camera.home.StringTable;
import app.camera.home.api.VipApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * IO-side block that fetches one page of 10 orders for the page index the outer coroutine just
 * set.
 */
public final class VipOrderRefresher$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super PageResult<VipOrder>>, Object> {
    public int label;
    public final VipOrderRefresher this$0;

    public VipOrderRefresher$1$1(VipOrderRefresher vipOrderRefresher, Continuation<? super VipOrderRefresher$1$1> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = vipOrderRefresher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VipOrderRefresher$1$1(this.this$0, (Continuation) completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super PageResult<VipOrder>> continuation) {
        return ((VipOrderRefresher$1$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so only the first state, 0, is valid; anything else
        // means a bad resume.
        if (this.label != 0) {
            throw new IllegalStateException(StringTable.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        ResultKt.throwOnFailure(obj);
        // Reads count when it runs, so it sees the change made before withContext.
        return VipApi.INSTANCE.getOrderList(VipOrderRefresher.getCount(this.this$0), 10);
    }
}
