package app.vip.order;

import com.data.VipGoodsGroup;

import java.util.List;

import app.camera.home.StringDecryptor;
import app.core.util.goods.VipGoodsLoader;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VipPurchaseManager$6$1 extends SuspendLambda implements Function2 {
    public final boolean $showLoading;
    public int label;

    public VipPurchaseManager$6$1(boolean $showLoading, Continuation<? super VipPurchaseManager$6$1> completion) {
        super(2, (Continuation) completion);
        this.$showLoading = $showLoading;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new VipPurchaseManager$6$1(this.$showLoading, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation<? super List<VipGoodsGroup>>) ((Continuation) obj2));
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<VipGoodsGroup>> completion) {
        return ((VipPurchaseManager$6$1) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        ResultKt.throwOnFailure($result);
        return VipGoodsLoader.INSTANCE.loadGoodsGroups(this.$showLoading);
    }
}
