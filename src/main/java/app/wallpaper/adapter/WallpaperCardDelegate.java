/*
 * Binds an ImageItem into a wallpaper card, where the WallpaperPreview draws the item using the
 * current theme's divider color and a tap passes the item to onClick.
 */
package app.wallpaper.adapter;

import solveDex.WallpaperPreview;

import app.image.model.ImageItem;
import app.wallpaper.R;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.toast.util.ThemeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperCardDelegate extends ItemBinder<ImageItem> {
    public final Function1<ImageItem, Unit> onClick;

    public WallpaperCardDelegate(Function1<? super ImageItem, Unit> onClick) {
        this.onClick = (Function1<ImageItem, Unit>) onClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallpaper_card;
    }

    @Override
    public void onBind(ImageItem item, ItemViewHolder holder) {
        WallpaperPreview preview = holder.itemView.findViewById(R.id.wallpaperPreview);
        int color = ThemeHelper.INSTANCE.getThemeColors(holder.itemView.getContext()).getDividerColor();
        preview.setPreview(color, item, null);

        // The listener captures the item from this bind, so rebinding a recycled view replaces it
        // with one for the new item.
        holder.itemView.setOnClickListener(v -> onClick.invoke(item));
        holder.itemView.setBackgroundResource(R.drawable.bg_emoji);
    }
}
