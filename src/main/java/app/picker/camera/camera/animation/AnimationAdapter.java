/*
 * Wraps another RecyclerView adapter and adds an entry animation when a holder is bound. Item
 * count, view types, ids, holder creation, binding, attach and detach callbacks and observer
 * registration are all forwarded to the wrapped adapter. Subclasses supply the animators for an
 * item view through getAnimators, and this class sets their duration and interpolator. It also
 * tracks the highest position already animated, so with firstOnly set each position animates only
 * on its first appearance while scrolling forward.
 */
package app.picker.camera.camera.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
	public int duration = 250;
	public Interpolator interpolator = new LinearInterpolator();
	/**
	 * Highest adapter position animated so far; -1 means none, so position 0 animates first.
	 */
	public int lastPosition = -1;
	/**
	 * When true, items animate only if their position exceeds lastPosition: after reaching 10,
	 * scrolling back to position 3 shows no animation. When false, every bind animates.
	 */
	public boolean firstOnly = true;

	public AnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped) {
		wrappedAdapter = wrapped;
	}

	@Override
	public int getItemCount() {
		return wrappedAdapter.getItemCount();
	}
	
	@Override
	public int getItemViewType(int position) {
		return wrappedAdapter.getItemViewType(position);
	}

	@Override
	public long getItemId(int position) {
		return wrappedAdapter.getItemId(position);
	}

	@Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
		wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		wrappedAdapter.onBindViewHolder(holder, position);
		// Read after the wrapped adapter has bound the holder, and stored into lastPosition once
		// the item animates.
		int adapterPosition = holder.getAdapterPosition();

		if (!firstOnly || adapterPosition > lastPosition) {
			for (Animator animator : getAnimators(holder.itemView)) {
				animator.setDuration(duration).start();
				animator.setInterpolator(interpolator);
			}
			lastPosition = adapterPosition;
		} else {
			// Positions already animated get Photo.clearAnimation on their item view instead of
			// new animators.
			Photo.clearAnimation(holder.itemView);
		}
	}

	public abstract Animator[] getAnimators(View view);

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return wrappedAdapter.onCreateViewHolder(parent, viewType);
	}

	@Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		wrappedAdapter.onViewAttachedToWindow(holder);
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		wrappedAdapter.onViewDetachedFromWindow(holder);
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		wrappedAdapter.onViewRecycled(holder);
		super.onViewRecycled(holder);
	}

	@Override
	public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		super.registerAdapterDataObserver(observer);
		wrappedAdapter.registerAdapterDataObserver(observer);
	}

	@Override
	public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		super.unregisterAdapterDataObserver(observer);
		wrappedAdapter.unregisterAdapterDataObserver(observer);
	}
}
