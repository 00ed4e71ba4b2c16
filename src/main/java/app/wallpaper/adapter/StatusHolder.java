/*
 * Fills the empty-state row. The EmptyPictureMarker itself is never read; only VipManager's VIP
 * flag matters. It picks one of two strings for tv_vip and shows iv_vip_short only to VIP users.
 */
package app.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallpaper.R;
import app.model.entity.EmptyPictureMarker;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import ad.config.core.VipManager;

public final class StatusHolder extends ItemBinder<EmptyPictureMarker> {
    
    @Override
    public void onBind(EmptyPictureMarker emptyPictureMarker, ItemViewHolder holder) {
        boolean isVip = VipManager.INSTANCE.isVip();
        holder.itemView.<TextView>findViewById(R.id.tv_vip).setText(
                isVip ? holder.itemView.getContext().getString(R.string.night_photo_wallpaper_1_4) : holder.itemView.getContext().getString(R.string.night_photo_wallpaper_1_5)
        );
        // GONE rather than INVISIBLE, so non-VIP rows keep no empty space for the icon.
        holder.itemView.<ImageView>findViewById(R.id.iv_vip_short).setVisibility(isVip ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.adapter_empty_status;
    }
    
}
