/*
 * Wraps a view as a no-argument Kotlin function whose invoke pauses that view and returns Unit, so
 * LoadingOverlay can take it as a callback.
 */
package app.init;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import solveDex.AutoCycleView;

public final class PauseCallback extends Lambda implements Function0 {
    public final AutoCycleView $lottieView;

    public PauseCallback(AutoCycleView autoCycleView) {
        // Arity 0 matches Function0.
        super(0);
        this.$lottieView = autoCycleView;
    }

    @Override
    public Object invoke() {
        pauseAnimation();
        return Unit.INSTANCE;
    }

    public final void pauseAnimation() {
        this.$lottieView.pause();
    }
}
