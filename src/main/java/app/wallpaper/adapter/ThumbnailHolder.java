package app.wallpaper.adapter;

import solveDex.WallpaperPreview;

import AppConstants.UnitValue;
import kotlin.jvm.functions.Function1;
import app.image.model.ImageItem;
import app.wallpaper.R;
import app.ui.image2.ClickUtil;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.toast.util.ThemeHelper;

public final class ThumbnailHolder extends ItemBinder<ImageItem> {
    public final Function1<ImageItem, UnitValue> callback;
    
    public ThumbnailHolder(Function1<? super ImageItem, UnitValue> callback) {
        this.callback = (Function1<ImageItem, UnitValue>) callback;
    }
    
    @Override
    public void onBind(final ImageItem value, final ItemViewHolder holder) {
        holder.itemView.<WallpaperPreview>findViewById(R.id.wpp_preview)
                .setPreview(ThemeHelper.INSTANCE.getThemeColors(holder.itemView.getContext()).getDividerColor(), value, null);
        ClickUtil.INSTANCE.bindClick(holder.itemView, firstView -> {
            getCallback().invoke(value);
            return UnitValue.INSTANCE;
        });
    }
    
    public final Function1<ImageItem, UnitValue> getCallback() {
        return callback;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.adapter_thumbnail;
    }
    
}
