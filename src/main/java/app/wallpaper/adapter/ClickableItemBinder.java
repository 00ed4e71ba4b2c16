/*
 * Binds ImageItem rows with the item_wallpaper_preview layout. Each bind draws the item in the
 * row's WallpaperPreview using the theme's divider color, then sets a click listener on the whole
 * row through ClickUtil that hands the bound item to the constructor's callback.
 */
package app.wallpaper.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import solveDex.WallpaperPreview;

import app.image.model.ImageItem;
import app.toast.util.ThemeHelper;
import app.ui.image2.ClickUtil;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

public final class ClickableItemBinder extends ItemBinder<ImageItem> {
    public final Function1<ImageItem, Unit> clickCallback;

    public ClickableItemBinder(Function1<? super ImageItem, Unit> clickCallback) {
        this.clickCallback = (Function1<ImageItem, Unit>) clickCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wallpaper_preview;
    }

    @Override
    public void onBind(ImageItem item, ItemViewHolder holder) {
        // Lets the anonymous Function1 reach the binder's callback getter.
        ClickableItemBinder thisBinder = this;

        // 壁纸展示
        final WallpaperPreview wallpaperPreview = holder.itemView.findViewById(R.id.wallpaperPreview);
        final ThemeHelper themeHelper = ThemeHelper.INSTANCE;
        // Theme colors are looked up from the row's context on every bind.
        wallpaperPreview.setPreview(themeHelper.getThemeColors(holder.itemView.getContext()).getDividerColor(), item, null);

        // 监听事件
        ClickUtil.INSTANCE.setClickListener(holder.itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // 回调
                thisBinder.getClickCallback().invoke(item);
                return Unit.INSTANCE;
            }
        });
    }

    public final Function1<ImageItem, Unit> getClickCallback() {
        return this.clickCallback;
    }
}
