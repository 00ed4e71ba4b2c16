/*
 * Slides each animated RecyclerView item up into place, starting one measured item height below
 * its final position and translating back to zero.
 */
package app.picker.camera.camera.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AdManager extends AnimationAdapter {
	public AdManager(RecyclerView.Adapter wrapped) {
		super(wrapped);
	}

	@Override
	public Animator[] getAnimators(View view) {
		return new Animator[]{
			ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)
		};
	}
}
