/*
 * Binds a PictureSquareBean cell: it shows or hides an image according to the bean's selected
 * flag, sets a fixed background and forwards taps to the caller's callback.
 */
package app.wallpaper.adapter;

import android.view.View;

import app.wallpaper.R;
import app.model.entity.PictureSquareBean;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HtmlImageGetter extends ItemBinder<PictureSquareBean> {

    public final Function1<PictureSquareBean, Unit> callback;

    public HtmlImageGetter(Function1<? super PictureSquareBean, Unit> callback) {
        this.callback = (Function1<PictureSquareBean, Unit>) callback;
    }

    /**
     * @see ItemBinder#getLayoutRes()
     */
    @Override
    public int getLayoutId() {
        return R.layout.picture_square_child_view;
    }

    @Override
    public void onBind(PictureSquareBean item, ItemViewHolder holder) {
        holder.itemView.findViewById(R.id.video_player_specialty_image)
                .setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);

        // The lambda captures the item from this bind, so a recycled cell reports the item it now
        // shows.
        holder.itemView.setOnClickListener(v -> callback.invoke(item));
        holder.itemView.setBackgroundResource(R.drawable.pix_album_item_photo_header_background);
    }

}
