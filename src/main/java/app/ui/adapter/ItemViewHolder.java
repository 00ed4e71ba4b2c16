/*
 * Concrete view holder that only wraps an inflated row view, so adapters can create one directly.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 本类是 RecyclerView.ViewHolder 的基本实现
 */

public final class ItemViewHolder extends RecyclerView.ViewHolder {
  public ItemViewHolder(View itemView) {
	super(itemView);
  }
}
