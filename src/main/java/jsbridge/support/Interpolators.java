/*
 * Holds a shared quintic ease-out interpolator in a static field. Loading the class first runs the
 * static block, which builds one instance of each of seven platform and androidx interpolators and
 * keeps none of them. Only then is that field initialized.
 */
package jsbridge.support;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {

    static {
        // created but not kept
        new LinearInterpolator();
        new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
    }

    /** An interpolator that starts moving really quickly in the beginning and slowly moves out. */
    public static final Interpolator DECELERATE_QUINT = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Shifts t into the range -1 to 0, so t^5 + 1 rises from 0 at t=0 to 1 at t=1. For
            // t=0.5, t becomes -0.5, its fifth power is -0.03125, and the result is 0.96875, so
            // most of the motion happens early.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

}
