/*
 * Binds PictureHelper items to the item_list_empty layout; onBind does nothing, so the row shows
 * only that layout's content.
 */
package app.wallpaper.adapter;

import app.model.entity.PictureHelper;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

public final class EmptyBinder extends ItemBinder<PictureHelper> {
    public EmptyBinder() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_empty;
    }

    @Override
    public void onBind(PictureHelper item, ItemViewHolder holder) {
    }
}
