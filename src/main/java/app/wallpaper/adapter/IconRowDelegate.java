/*
 * Shows an ErrorFullEntity as a full-row image and message, and turns a tap anywhere on the row
 * into a call to the onClick callback.
 */
package app.wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallpaper.R;
import app.model.entity.ErrorFullEntity;
import app.ui.image2.ClickUtil;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IconRowDelegate extends ItemBinder<ErrorFullEntity> {

    public final Function0<Unit> onClick;

    public IconRowDelegate(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    public final Function0<Unit> getOnClick() {
        return onClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_error_full;
    }

    @Override
    public void onBind(ErrorFullEntity item, ItemViewHolder holder) {
        View root = holder.itemView;

        // The handler ignores both the item and the view, so every row bound here triggers the
        // same onClick action, with the tap routed through ClickUtil.bind.
        ClickUtil.INSTANCE.bind(root, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                IconRowDelegate.this.getOnClick().invoke();
                return Unit.INSTANCE;
            }
        });

        // getErrorImage and getContent are used as resource ids, the first as a drawable for the
        // image and the second as a string resolved through the row's resources.
        ImageView img = root.findViewById(R.id.iv_full);
        img.setImageResource(item.getErrorImage());

        TextView text = root.findViewById(R.id.tv_text_container);
        text.setText(root.getResources().getString(item.getContent()));
    }
}
