/*
 * Loads a paged VIP order list and reports each outcome to the attached view when it implements
 * VipOrderCallback. loadMore and refresh both go through doRefresh, which starts the outer
 * coroutine. That coroutine adjusts the shared page counter count, then runs the inner coroutine
 * on the IO dispatcher to fetch that page with a page size of 10. A returned page goes to
 * onOrdersLoaded; a null result or an exception rolls back a load-more's page advance and calls
 * onRefresh instead.
 */
package app.vip.order;

import app.presenter.BasePresenter;

import app.vip.order.callback.ActionCallback;
import com.data.VipOrder;
import app.base.common.net.ConfigRegistrarFive;
import app.camera.home.StringDecryptor;
import app.camera.home.api.VipApi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.loading.ContextHolder;
import app.vip.order.callback.VipOrderCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class VipOrderRefresher extends BasePresenter implements ActionCallback {
    /**
     * One-based page number of the latest requested page, read and written by both coroutines
     * through the static accessors below; after two successful loadMore calls starting from 1 it
     * is 3.
     */
    public int count = 1;

    /**
     * Static accessor used by the nested coroutine classes; it stores the value as given, with no
     * range check.
     */
    public static final void setCount(VipOrderRefresher vipOrderRefresher, int i) {
        vipOrderRefresher.count = i;
    }

    public static final int getCount(VipOrderRefresher vipOrderRefresher) {
        return vipOrderRefresher.count;
    }

    @Override // app.vip.order.callback.ActionCallback
    public void loadMore() {
        // Passing true makes the coroutine move to count + 1 and keep that value if the fetch
        // succeeds.
        doRefresh(true);
    }

    public final void doRefresh(boolean isManual) {
        // Each call wraps the flag and this presenter in a new outer coroutine and hands it to
        // runInScope.
        runInScope(new VipOrderRefresher$1(isManual, this, null));
    }

    @Override // app.vip.order.callback.ActionCallback
    public void refresh() {
        // Passing false resets count to 1 before fetching, so a refresh always asks for the first
        // page.
        doRefresh(false);
    }

    /**
     * Inner coroutine body that fetches the page named by count and returns whatever getOrderList
     * gives back to the outer coroutine.
     */
    public static final class VipOrderRefresher$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ConfigRegistrarFive<VipOrder>>, Object> {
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
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ConfigRegistrarFive<VipOrder>> continuation) {
            return ((VipOrderRefresher$1$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            // The marker is fetched but not used, because this body never suspends.
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Only label 0 is valid, because this body runs once per instance; any other label
            // throws.
            if (this.label != 0) {
                throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
            }
            ResultKt.throwOnFailure(obj);
            // count is read here, after the outer coroutine has already adjusted it, so this
            // requests the new page.
            return VipApi.INSTANCE.getOrderList(VipOrderRefresher.getCount(this.this$0), 10);
        }
    }

    /**
     * Outer coroutine as a two-state machine: label 0 adjusts count and starts the fetch, and
     * label 1 resumes with the fetch result.
     */
    public static final class VipOrderRefresher$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final boolean $isManual;
        public int label;
        public final VipOrderRefresher this$0;

        public VipOrderRefresher$1(boolean showLoading, VipOrderRefresher vipOrderRefresher, Continuation<? super VipOrderRefresher$1> continuation) {
            super(2, (Continuation) continuation);
            this.$isManual = showLoading;
            this.this$0 = vipOrderRefresher;
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new VipOrderRefresher$1(this.$isManual, this.this$0, (Continuation) completion);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((VipOrderRefresher$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            Object objAwait;
            // withContext returns this marker when it suspends; returning it hands control back
            // until the fetch finishes.
            Object iCoroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            VipOrderCallback vipOrderCallback = null;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
            } else if (i != 1) {
                throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
            }
            try {
                if (i == 0) {
                    // a manual refresh advances the counter, a silent one starts over at 1
                    if (!this.$isManual) {
                        VipOrderRefresher.setCount(this.this$0, 1);
                    } else {
                        VipOrderRefresher vipOrderRefresher2 = this.this$0;
                        VipOrderRefresher.setCount(vipOrderRefresher2, VipOrderRefresher.getCount(vipOrderRefresher2) + 1);
                    }
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    VipOrderRefresher$1$1 resultBlock = new VipOrderRefresher$1$1(this.this$0, null);
                    // label is set before withContext so that resumption skips the counter step
                    // and takes the else branch.
                    this.label = 1;
                    objAwait = BuildersKt.withContext(dispatcher, resultBlock, this);
                    if (objAwait == iCoroutine_SUSPENDED) {
                        return iCoroutine_SUSPENDED;
                    }
                } else {
                    // On resumption obj carries the fetch outcome, and a failed fetch is rethrown
                    // here into the catch below.
                    ResultKt.throwOnFailure(obj);
                    objAwait = obj;
                }
                ConfigRegistrarFive<VipOrder> pageResult2 = (ConfigRegistrarFive<VipOrder>) objAwait;
                // A null page is handled like a failure: a load-more from page 3 to 4 drops count
                // back to 3, while a refresh leaves it at 1.
                if (pageResult2 == null) {
                    if (this.$isManual) {
                        VipOrderRefresher.setCount(this.this$0, VipOrderRefresher.getCount(this.this$0) - 1);
                    }
                    ContextHolder view = this.this$0.getCurrentView();
                    // The view may be absent or may not implement VipOrderCallback; in both cases
                    // the result is dropped without notice.
                    VipOrderCallback vipOrderCallback3 = view instanceof VipOrderCallback ? (VipOrderCallback) view : null;
                    if (vipOrderCallback3 != null) {
                        vipOrderCallback3.onRefresh(this.$isManual);
                    }
                } else {
                    ContextHolder view2 = this.this$0.getCurrentView();
                    VipOrderCallback vipOrderCallback4 = view2 instanceof VipOrderCallback ? (VipOrderCallback) view2 : null;
                    if (vipOrderCallback4 != null) {
                        // On success count keeps its new value, and the page's end flag and items
                        // go straight to the view.
                        vipOrderCallback4.onOrdersLoaded(this.$isManual, pageResult2.isEnd(), pageResult2.getItems());
                    }
                }
            } catch (Exception e) {
                // A failed manual fetch steps count back, so the next manual refresh asks for the
                // same page again.
                if (this.$isManual) {
                    VipOrderRefresher.setCount(this.this$0, VipOrderRefresher.getCount(this.this$0) - 1);
                }
                ContextHolder view = this.this$0.getCurrentView();
                if (view instanceof VipOrderCallback) {
                    vipOrderCallback = (VipOrderCallback) view;
                }
                if (vipOrderCallback != null) {
                    vipOrderCallback.onRefresh(this.$isManual);
                }
            }
            // Success, a null page and a caught exception all finish here with Unit, so exceptions
            // from the fetch do not reach the caller.
            return Unit.INSTANCE;
        }
    }
}
