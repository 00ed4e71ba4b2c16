/*
 * Renders one share option from a ShareInfo. getId() is used as a drawable resource for the icon
 * and getLabel() gives the title. A click passes the row's layout position and the item to the
 * callback given at construction.
 */
package app.wallpaper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.wallpaper.R;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.preview2.ShareInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.image2.ClickUtil;

public final class IconTextHolder extends ItemBinder<ShareInfo> {
    
    public final Function2<Integer, ShareInfo, Unit> callback;
    
    public IconTextHolder(Function2<? super Integer, ? super ShareInfo, Unit> callback) {
        // An unchecked cast narrows the wildcard type so the field can be invoked with an Integer
        // and a ShareInfo.
        this.callback = (Function2<Integer, ShareInfo, Unit>) callback;
    }
    
    public final Function2<Integer, ShareInfo, Unit> getCallback() {
        return callback;
    }
    
    @Override
    public void onBind(ShareInfo data, ItemViewHolder holder) {
        ClickUtil.INSTANCE.bindClick(holder.itemView, firstView -> {
            getCallback().invoke(holder.getLayoutPosition(), data);
            return Unit.INSTANCE;
        });
        ImageView iv = holder.itemView.findViewById(R.id.icon);
        TextView title = holder.itemView.findViewById(R.id.title);
        // getId() must be a valid drawable resource id, or setImageResource fails to find it.
        iv.setImageResource(data.getId());
        title.setText(data.getLabel());
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.adapter_share;
    }
}
