/*
 * Shows an ImageItem in the WallpaperPreview of adapter_prev, drawn with the current theme's
 * divider color. Clicks on the whole item view pass the bound item to the callback.
 */
package app.wallpaper.adapter;

import solveDex.WallpaperPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.image.model.ImageItem;
import app.wallpaper.R;
import app.ui.image2.ClickUtil;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.toast.util.ThemeHelper;

public final class PreviewHolder extends ItemBinder<ImageItem> {
    public final Function1<ImageItem, Unit> callback;
    
    public PreviewHolder(Function1<? super ImageItem, Unit> callback) {
        // An unchecked cast narrows the wildcard type so the field can be invoked directly with an
        // ImageItem.
        this.callback = (Function1<ImageItem, Unit>) callback;
    }
    
    @Override
    public void onBind(final ImageItem value, ItemViewHolder holder) {
        holder.itemView.<WallpaperPreview>findViewById(R.id.wpp_preview)
                .setPreview(ThemeHelper.INSTANCE.getThemeColors(holder.itemView.getContext()).getDividerColor(), value, null);
        // The lambda captures the item bound here, not a position, so a click reports the item
        // this holder last showed.
        ClickUtil.INSTANCE.bindClick(holder.itemView, firstView -> {
            getCallback().invoke(value);
            return Unit.INSTANCE;
        });
    }
    
    public final Function1<ImageItem, Unit> getCallback() {
        return callback;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.adapter_prev;
    }
}
