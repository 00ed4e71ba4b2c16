/*
 * Submits a VIP order through VipApi.refund on the IO dispatcher and tells the current view
 * whether the returned Refund reports success. onOrderSubmit builds a SubmitOrderTask state
 * machine and hands it to runInScope. On its first run the task passes Dispatchers.getIO() and an
 * AdManager$1$1 block, which carries the six order arguments, to
 * u924u93fu92au91au935u93eu92fu930_2.तॉथे. On resume it reads the Refund. The view is looked up
 * only after the call returns, and any exception ends in onStatusChanged(false) plus a stack
 * trace.
 */
package app.vip.ui.order.presenter;

import com.data.VipOrder;

import ui.loading.ContextHolder;
import app.vip.order.VipOrderRefresher;
import app.camera.home.StringDecryptor;
import app.calendar.Refund;
import app.vip.order.callback.OrderStatusListener;
import app.vip.order.callback.VipOrderSubmitCallback;

import u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u924u93fu92au91au935u93eu92fu930_2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import u930u93eu935u94du92du932u93fu94du935.u92fu935u924u924u949u938u947u935.u930u92au92a;

import kotlin.ResultKt;
import kotlin.Unit;
import u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d.u92fu947u915u935u924u92du94d.u92fu935u924u924u949u938u947u935.u924u949_2;
import u935u932u935u94du924u92f.u937u92au92fu92au932u92du94d.u930u924u92fu91au94du93eu938u930u935_2;
import kotlin.jvm.functions.Function2;
import app.camera.home.api.VipApi;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AdManager extends VipOrderRefresher implements VipOrderSubmitCallback {

    @Override
    public void onOrderSubmit(VipOrder order, String sessionId, String channel, String token, int count, String tag) {
        // Submits the order off the main dispatcher and reports the outcome to the attached view.
        final class SubmitOrderTask extends u924u949_2
                implements Function2<u930u92au92a, u930u924u92fu91au94du93eu938u930u935_2<? super Unit>, Object> {
            /**
             * Resume point of the state machine: 0 before the dispatcher call and 1 after it. Any
             * other value makes invokeSuspend throw.
             */
            public int label;

            @Override
            public final Object invokeSuspend(Object obj) {
                // Sentinel compared against the dispatcher call's return value to tell whether the
                // task must yield and wait to be resumed.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = label;
                OrderStatusListener adHolder = null;
                // Never reassigned, so it is just the success value used in the status decision
                // below.
                boolean z = true;
                done: {
                    Exception e;
                    // A break out of this block jumps to the failure handling after it. A break
                    // out of done skips that handling.
                    failed: {
                        if (i != 0) {
                            if (i != 1) {
                                throw new IllegalStateException(StringDecryptor.decrypt(""));
                            }
                            try {
                                // On resume, obj holds the outcome of the IO block. A failure is
                                // rethrown here and routed to the failure path.
                                ResultKt.throwOnFailure(obj);
                            } catch (Exception e1) {
                                e = e1;
                                break failed;
                            }
                        } else {
                            ResultKt.throwOnFailure(obj);
                            try {
                                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                AdManager$1$1 block = new AdManager$1$1(order, sessionId, channel, token, count, tag, null);
                                // Set before the call, so a later resume enters the i == 1 branch
                                // instead of repeating the request.
                                label = 1;
                                obj = u924u93fu92au91au935u93eu92fu930_2.तॉथे(dispatcher, block, this);
                                // When suspended, the task returns now and invokeSuspend runs
                                // again with the block's result.
                                if (obj == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e1) {
                                e = e1;
                                break failed;
                            }
                        }
                        try {
                            // A null Refund is allowed through the cast and counts as failure
                            // below.
                            Refund refund = (Refund) obj;
                            ContextHolder holder = AdManager.this.getCurrentView();
                            OrderStatusListener listener;
                            // Only a view that implements OrderStatusListener is told anything.
                            // Otherwise the task ends silently with Unit.
                            if (holder instanceof OrderStatusListener) {
                                listener = (OrderStatusListener) holder;
                            } else {
                                listener = null;
                            }
                            if (listener == null) {
                                break done;
                            }
                            // A null refund gives false, isRefundResult() false gives false, and
                            // isRefundResult() true gives true.
                            listener.onStatusChanged(refund == null || !refund.isRefundResult() ? false : z);
                            break done;
                        } catch (Exception e1) {
                            e = e1;
                        }
                    }
                    // The view is fetched again here, because the failure may have happened before
                    // any view was read.
                    ContextHolder holder = AdManager.this.getCurrentView();
                    if (holder instanceof OrderStatusListener) {
                        adHolder = (OrderStatusListener) holder;
                    }
                    if (adHolder != null) {
                        adHolder.onStatusChanged(false);
                    }
                    // The exception is printed, not rethrown, so the task still finishes normally
                    // with Unit.
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }

            public SubmitOrderTask(u930u924u92fu91au94du93eu938u930u935_2<? super SubmitOrderTask> completion) {
                super(2, (u930u924u92fu91au94du93eu938u930u935_2) completion);
            }

            @Override
            public final u930u924u92fu91au94du93eu938u930u935_2<Unit> create(Object value, u930u924u92fu91au94du93eu938u930u935_2<?> completion) {
                // Each start builds a fresh task, so label begins at 0 and no state carries over
                // from an earlier run.
                return (u930u924u92fu91au94du93eu938u930u935_2<Unit>) (u930u924u92fu91au94du93eu938u930u935_2) new SubmitOrderTask((u930u924u92fu91au94du93eu938u930u935_2) completion);
            }

            @Override
            public final Object invoke(u930u92au92a scope, u930u924u92fu91au94du93eu938u930u935_2<? super Unit> completion) {
                return ((SubmitOrderTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Started with a null completion through runInScope, inherited from VipOrderRefresher.
        runInScope((kotlin.jvm.functions.Function2) new SubmitOrderTask(null));
    }

    /**
     * Holds copies of the order arguments so the request can run inside the block given to the IO
     * dispatcher. Its result becomes the outer task's obj.
     */
    public static final class AdManager$1$1 extends u924u949_2 implements Function2<u930u92au92a, u930u924u92fu91au94du93eu938u930u935_2<? super Refund>, Object> {
        public final String $channel;
        public final int $count;
        public final VipOrder $order;
        public final String $sessionId;
        public final String $tag;
        public final String $token;
        public int label;

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // The block has a single step, so any label other than 0 is rejected.
            if (this.label != 0) {
                throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
            }
            ResultKt.throwOnFailure(obj);
            // Calls VipApi.refund synchronously and returns its Refund, possibly null, directly as
            // the block's result.
            return VipApi.INSTANCE.refund(this.$order, this.$sessionId, this.$channel, this.$token, this.$count, this.$tag);
        }

        public AdManager$1$1(VipOrder order, String sessionId, String channel, String token, int count, String tag, u930u924u92fu91au94du93eu938u930u935_2<? super AdManager$1$1> completion) {
            super(2, (u930u924u92fu91au94du93eu938u930u935_2) completion);
            this.$order = order;
            this.$sessionId = sessionId;
            this.$channel = channel;
            this.$token = token;
            this.$count = count;
            this.$tag = tag;
        }

        @Override
        public final u930u924u92fu91au94du93eu938u930u935_2<Unit> create(Object value, u930u924u92fu91au94du93eu938u930u935_2<?> completion) {
            // Copies the captured arguments into a new instance, so each run of the block gets its
            // own label starting at 0.
            return (u930u924u92fu91au94du93eu938u930u935_2<Unit>) (u930u924u92fu91au94du93eu938u930u935_2) new AdManager$1$1(this.$order, this.$sessionId, this.$channel, this.$token, this.$count, this.$tag, (u930u924u92fu91au94du93eu938u930u935_2) completion);
        }

        @Override
        public final Object invoke(u930u92au92a scope, u930u924u92fu91au94du93eu938u930u935_2<? super Refund> completion) {
            return ((AdManager$1$1) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
