/*
 * Binds one ImageItem into a grid cell by handing it to a WallpaperPreview along with the current
 * theme's divider color, and forwards taps on the cell to the callback.
 */
package app.wallpaper.adapter;

import solveDex.WallpaperPreview;

import app.image.model.ImageItem;
import app.wallpaper.R;
import app.toast.util.ThemeHelper;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringTable extends ItemBinder<ImageItem> {

    public final Function1<ImageItem, Unit> callback;

    public StringTable(Function1<? super ImageItem, Unit> callback) {
        this.callback = (Function1<ImageItem, Unit>) callback;
    }

    /**
     * @see ItemBinder#getLayoutRes()
     */
    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_color_item_cell;
    }

    @Override
    public void onBind(ImageItem item, ItemViewHolder holder) {
        ((WallpaperPreview) holder.itemView.findViewById(R.id.view)).setPreview(ThemeHelper.INSTANCE.getThemeColors(holder.itemView.getContext()).getDividerColor(), item, null);

        // LazyEmojiHolder passes its own callback here, so a tap in any page's grid reaches the
        // same handler.
        holder.itemView.setOnClickListener(v -> callback.invoke(item));
    }

}
