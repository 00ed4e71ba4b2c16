/*
 * A suspend lambda that invoke copies through create and then runs via invokeSuspend, with label
 * recording whether it is starting or resuming after delay. The remaining time lives in a LongRef
 * shared with startCountdown, the text goes into that holder's three views, and the loop ends once
 * the value drops below zero.
 */
package app.ui.util.adapter;

import app.camera.home.StringDecryptor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

// Counts the remaining trial time down in 10 ms steps and shows it in the holder's views.
public final class CountdownJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * First divisor; startCountdown passes 60000, so this field counts whole minutes.
     */
    public final long $hourMillis;
    /**
     * Second divisor; startCountdown passes 1000, so this field counts seconds within the minute.
     */
    public final long $minuteMillis;
    // Remaining time in milliseconds.
    public final Ref.LongRef $trialState;
    public final ConfigRegistrarSix.GoodsViewHolder holder;
    /**
     * 0 on first entry, 1 while suspended in delay.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CountdownJob(this.$trialState, this.$hourMillis, this.$minuteMillis, this.holder, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((CountdownJob) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CountdownJob(Ref.LongRef $trialState, long $hourMillis, long $minuteMillis, ConfigRegistrarSix.GoodsViewHolder holder, Continuation<? super CountdownJob> completion) {
        super(2, (Continuation) completion);
        this.$trialState = $trialState;
        this.$hourMillis = $hourMillis;
        this.$minuteMillis = $minuteMillis;
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        // Label 1 means the coroutine resumed after a suspended delay, so the 10 ms step skipped
        // at suspension is subtracted here before the loop checks again.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
            }
            ResultKt.throwOnFailure(result);
            this.$trialState.element = this.$trialState.element - 10;
        } else {
            ResultKt.throwOnFailure(result);
        }
        while (this.$trialState.element >= 0) {
            // The third field is the leftover in hundredths: 125430 ms gives 125430 / 60000 = 2,
            // (125430 - 120000) / 1000 = 5, and (125430 - 120000 - 5000) / 10 = 43.
            long hour = this.$trialState.element / this.$hourMillis;
            long minute = (this.$trialState.element - (this.$hourMillis * hour)) / this.$minuteMillis;
            long second = (this.$trialState.element - ((this.$hourMillis * hour) + (this.$minuteMillis * minute))) / 10;
            // Values below 10 get a decrypted prefix through stringPlus; larger values are printed
            // as they are.
            if (hour < 10) {
                this.holder.hoursView.setText(Intrinsics.stringPlus(StringDecryptor.decrypt("UQ=="), Boxing.boxLong(hour)));
            } else {
                this.holder.hoursView.setText(String.valueOf(hour));
            }
            if (minute < 10) {
                this.holder.minutesView.setText(Intrinsics.stringPlus(StringDecryptor.decrypt("UQ=="), Boxing.boxLong(minute)));
            } else {
                this.holder.minutesView.setText(String.valueOf(minute));
            }
            if (second < 10) {
                this.holder.secondsView.setText(Intrinsics.stringPlus(StringDecryptor.decrypt("UQ=="), Boxing.boxLong(second)));
            } else {
                this.holder.secondsView.setText(String.valueOf(second));
            }
            this.label = 1;
            // On suspension the marker is returned and the coroutine later re-enters invokeSuspend
            // with label 1.
            if (DelayKt.delay(10L, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
            // This path runs only when delay finished without suspending.
            Ref.LongRef trialState = this.$trialState;
            trialState.element = trialState.element - 10;
        }
        return Unit.INSTANCE;
    }
}
