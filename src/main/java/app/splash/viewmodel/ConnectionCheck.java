/*
 * Checks whether AppStarter reports the app ready for a given context and hands a status code to
 * SplashViewModel.checkAndSet. SplashViewModel.checkConnection launches it on the default
 * dispatcher. The status then reaches LiveData through a second coroutine on the main thread. The
 * body has no suspension point, so it finishes in one step.
 */
package app.splash.viewmodel;

import android.content.Context;

import app.camera.home.StringDecryptor;
import app.init.AppStarter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectionCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final Context $context;
    public final SplashViewModel $viewModel;

    public ConnectionCheck(Context context, SplashViewModel splashViewModel, Continuation<? super ConnectionCheck> continuation) {
        // Arity 2 matches Function2 of scope and continuation.
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$viewModel = splashViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same context and view model, so each start has its own
        // label.
        return (Continuation<Unit>) (Continuation) new ConnectionCheck(this.$context, this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ConnectionCheck) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Posts 2 when AppStarter reports ready, otherwise 1
    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label stays 0 because the body never suspends, so any other value means it was resumed
        // after finishing, and it throws.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecryptor.decrypt(""));
        }
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        if (!AppStarter.INSTANCE.isReady(this.$context)) {
            this.$viewModel.checkAndSet(1);
        } else {
            this.$viewModel.checkAndSet(2);
        }
        return Unit.INSTANCE;
    }
}
