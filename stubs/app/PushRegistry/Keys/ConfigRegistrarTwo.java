// Stand-in: Lottie's LottieAnimationView under the name the files use, handing on to it.
package app.PushRegistry.Keys;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class ConfigRegistrarTwo extends LottieAnimationView {

    public ConfigRegistrarTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCyclic(boolean cyclic) {
        setRepeatCount(cyclic ? ValueAnimator.INFINITE : 0);
    }

    public void addListener(Animator.AnimatorListener listener) {
        addAnimatorListener(listener);
    }

    public void run() {
        playAnimation();
    }

    public void pause() {
        pauseAnimation();
    }

    public void stopCycling() {
        cancelAnimation();
    }

    public void release() {
        removeAllAnimatorListeners();
    }
}
