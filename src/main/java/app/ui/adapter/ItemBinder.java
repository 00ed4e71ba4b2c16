/*
 * Binding strategy for one model type: subclasses fill a holder from a model and name a layout,
 * and by default the view type is that layout id.
 */
package app.ui.adapter;

public abstract class ItemBinder<Model> {
  
  public abstract void onBind(Model model, ItemViewHolder holder);

  public void bind(int position, Model model, ItemViewHolder holder) {
	onBind(model, holder);
  }
  
  public int getViewType(Model model) {
	return getLayoutId();
  }
  
  public abstract int getLayoutId();
  
}
