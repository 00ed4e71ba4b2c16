/*
 * Holds splash state in two LiveData fields and fills result through two coroutine hops. bind and
 * checkConnection launch ConnectionCheck in GlobalScope on the default dispatcher, and
 * ConnectionCheck then calls checkAndSet. checkAndSet launches ResultUpdate on the main
 * dispatcher, which writes the status into result. Each LiveData has two getters that return the
 * same object.
 */
package app.splash.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.camera.home.StringDecryptor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class SplashViewModel extends ViewModel {
    /**
     * Status from the connection check: 1 when AppStarter is not ready, 2 when it is. It is null
     * until the first update.
     */
    public final MutableLiveData<Integer> result;
    public final MutableLiveData<Boolean> loading;

    public SplashViewModel() {
        StringDecryptor.decrypt("");
        loading = new MutableLiveData<>();
        result = new MutableLiveData<>();
    }

    /**
     * Returns the same object as exitLiveData.
     */
    public final MutableLiveData<Boolean> getLoading(){
        return loading;
    }

    public final void checkConnection(Context context) {
        // The readiness check runs on the default dispatcher, off the main thread, and its status
        // comes back through checkAndSet.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ConnectionCheck(context, this, null));
    }

    /**
     * Returns the same object as stateLiveData, so observers of either see the same values.
     */
    public final MutableLiveData<Integer> getResult() {
        return result;
    }

    // The start state the connection check posts: 1 enters at once, 2 asks for the agreement.
    public final MutableLiveData<Integer> stateLiveData() {
        return result;
    }

    // Set once the splash is done and the next screen may open.
    public final MutableLiveData<Boolean> exitLiveData() {
        return loading;
    }

    /**
     * Binding only starts the connection check, and result fills in later and asynchronously.
     */
    public final void bind(Context context) {
        checkConnection(context);
    }

    public final void checkAndSet(int i) {
        // Hops to the main dispatcher because MutableLiveData.setValue must be called on the main
        // thread and throws if it is called from another thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ResultUpdate(i, null));
    }

    // Coroutine body that posts the given status to result
    final class ResultUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * The status to post, for example 2 after a ready check, copied into each instance that
         * create builds.
         */
        final int $status;
        int label;

        ResultUpdate(int i, Continuation<? super ResultUpdate> continuation) {
            super(2, (Continuation) continuation);
            $status = i;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ResultUpdate($status, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((ResultUpdate) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // The body never suspends, so a nonzero label means a resume after completion, and it
            // throws.
            if (label != 0) {
                throw new IllegalStateException(StringDecryptor.decrypt(""));
            }
            ResultKt.throwOnFailure(obj);
            // Boxes the int for the Integer LiveData, and setValue notifies active observers right
            // away.
            SplashViewModel.this.getResult().setValue(Boxing.boxInt($status));
            return Unit.INSTANCE;
        }
    }
}
