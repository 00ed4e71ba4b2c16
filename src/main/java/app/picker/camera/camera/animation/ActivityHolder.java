/*
 * Fades each animated RecyclerView item in by running its alpha from initialAlpha up to fully
 * opaque, with timing and position rules inherited from AnimationAdapter.
 */
package app.picker.camera.camera.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ActivityHolder extends AnimationAdapter {
	public final float initialAlpha;

	public ActivityHolder(RecyclerView.Adapter wrapped) {
		// Passing 0 makes items start fully transparent.
		this(wrapped, 0);
	}

	public ActivityHolder(RecyclerView.Adapter wrapped, float initialAlpha) {
		super(wrapped);
		this.initialAlpha = initialAlpha;
	}

	@Override
	public Animator[] getAnimators(View view) {
		return new Animator[]{
			ObjectAnimator.ofFloat(view, "alpha", initialAlpha, 1f)
		};
	}
}
