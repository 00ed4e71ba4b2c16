package app.lanrotra.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * The wallpaper module's loading dialog: a looping animation, given by its raw resource, while a wallpaper is set.
 */
public class AdRegistry extends Dialog {
    private final LottieAnimationView animationView;

    public AdRegistry(Context context) {
        super(context);
        setCancelable(false);
        animationView = new LottieAnimationView(context);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        setContentView(animationView);
    }

    public void show(int animationRes) {
        animationView.setAnimation(animationRes);
        animationView.playAnimation();
    }
}
