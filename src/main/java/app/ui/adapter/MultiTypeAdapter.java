/*
 * Shows a mixed list by looking up a binder for each item's class and using that binder's view
 * type as the layout resource to inflate for the row. register stores binders in a map keyed by
 * class, and getItemViewType and onBindViewHolder both resolve the binder through findBinder, so a
 * class must be registered before its items are shown. updateItems diffs the new list against the
 * current one, dispatches the changes, then copies the new items in.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.image.model.ImageItem;

/**
 * 使用 DiffUtil 实现数据的更新刷新控件
 * 通过不同类型的 Binder 实现不同类型的数据显示
 */

public final class MultiTypeAdapter extends ActivityHolder<ItemViewHolder> {
  
  // 值为对应类型的 Binder
  public final Map<Class<?>, ItemBinder<Object>> binders = new LinkedHashMap<>();
  
  @Override
  public int getItemViewType(int position) {
	Object item = getItems().get(position);
	ItemBinder<Object> binder = findBinder(item);
	Integer viewType = binder == null ? null : binder.getViewType(item);
	// A missing binder fails fast here, with the item in the message, because a view type is
	// needed before a row can be inflated.
	if (viewType == null) throw new NullPointerException("未发现 " + item + " 绑定的 Binder");
	return viewType;
  }
  
  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	// The view type is used as a layout resource id, so any getViewType override must return one.
	return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
  }
  
  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
	Object item = getItems().get(position);
	ItemBinder<Object> binder = findBinder(item);
	
	// Unlike getItemViewType, a missing binder is skipped here without an error.
	if (binder != null) {
	  binder.bind(position, item, holder);
	}
  }
  
  
  // 通过 DiffUtil 更新数据
  public final void updateItems(final List<?> list) {

	DiffUtil.Callback callback = new DiffUtil.Callback() {
	  
	  private final List<Object> oldItems = getItems();
	  private final List<Object> newItems = (List<Object>) list;
	  
	  @Override
	  public int getOldListSize() {
		return oldItems.size();
	  }
	  
	  @Override
	  public int getNewListSize() {
		return newItems.size();
	  }
	  
	  @Override
	  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
		// 一般来说优先使用此方法，它描述的是两个实例间的关系，而不是内容的异同
		// 通过引用相同来判断是否是同一项目
		Object oldItem = oldItems.get(oldItemPosition);
		Object newItem = newItems.get(newItemPosition);
		// Compares identity, not equals, so a new instance with equal fields counts as one removal
		// plus one insertion.
		return oldItem == newItem;
	  }
	  
	  @Override
	  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
		Object oldItem = oldItems.get(oldItemPosition);
		Object newItem = newItems.get(newItemPosition);
		// Null-safe equals, so two nulls count as the same content.
		return Intrinsics.areEqual(oldItem, newItem);
	  }
	  
	  @Override
	  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
		Object newItem = newItems.get(newItemPosition);
		Object oldItem = oldItems.get(oldItemPosition);
		return super.getChangePayload(oldItemPosition, newItemPosition);
	  }
	  
	};
	
	DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this);
	
	// The diff is computed first because oldItems is this same list instance, which these two
	// lines overwrite.
	getItems().clear();
	getItems().addAll(list);
	
  }
  
  public final <Binder extends ItemBinder<?>> void register(Class<?> clazz, Binder binder) {
	@SuppressWarnings("unchecked")
	ItemBinder<Object> wrapBinder = (ItemBinder<Object>) binder;
	binders.put(clazz, wrapBinder);
  }
  
  public final ItemBinder<Object> findBinder(Object item) {
	ItemBinder<Object> binder;
	// Looks up the exact class only, so superclasses and interfaces are not searched apart from
	// the ImageItem fallback below, and a null item throws.
	binder = binders.get(item.getClass());
	
	// 未注册该类型时，ImageItem 回退到为 ImageItem 注册的 Binder
	if (binder == null && item instanceof ImageItem) {
	  binder = binders.get(ImageItem.class);
	}
	
	return binder;
  }
  
  
}
