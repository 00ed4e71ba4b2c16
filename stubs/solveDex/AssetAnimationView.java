// Stand-in: Lottie's LottieAnimationView (com.airbnb.android:lottie) under the name the guide layout uses.
package solveDex;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class AssetAnimationView extends LottieAnimationView {
    public AssetAnimationView(Context context) {
        super(context);
    }

    public AssetAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
