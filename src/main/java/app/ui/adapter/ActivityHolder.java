/*
 * Base RecyclerView adapter that holds its rows in one mutable list; the item count is that list's
 * size, and setItems replaces the contents in place, so the same list instance is kept.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类是 RecyclerView.Adapter 的基本实现
 */

public abstract class ActivityHolder<Binder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Binder> {
  public List<Object> items = new ArrayList<>();
  
  @Override
  public int getItemCount() {
	return items.size();
  }
  
  public final void setItems(List<Object> items) {
	this.items.clear();
	this.items.addAll(items);
  }
  
  public final List<Object> getItems() {
	return items;
  }
}
