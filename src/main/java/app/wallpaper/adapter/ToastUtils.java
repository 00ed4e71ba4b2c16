/*
 * Binds a CreatePictureStyleItemEntity as a selectable style cell whose image and label are sized
 * from the screen width. All the work happens in the position-aware bind override, and the onBind
 * override is empty. The image is loaded with Glide, and the entity's selected flag is applied to
 * both the image and the label.
 */
package app.wallpaper.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.wallpaper.R;
import app.model.entity.CreatePictureStyleItemEntity;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToastUtils extends ItemBinder<CreatePictureStyleItemEntity> {

    public final Function1<CreatePictureStyleItemEntity, Unit> callback;

    public ToastUtils(Function1<? super CreatePictureStyleItemEntity, Unit> callback) {
        this.callback = (Function1<CreatePictureStyleItemEntity, Unit>) callback;
    }

    /**
     * @see ItemBinder#getLayoutRes()
     */
    @Override
    public int getLayoutId() {
        return R.layout.create_picture_activity_item;
    }

    @Override
    public void onBind(CreatePictureStyleItemEntity item, ItemViewHolder holder) {

    }

    @Override
    public void bind(int position, CreatePictureStyleItemEntity item, ItemViewHolder holder) {
        View root = holder.itemView;
        root.setOnClickListener(v -> callback.invoke(item));

        ImageView image = root.findViewById(R.id.video_player_specialty_image);
        TextView title = root.findViewById(R.id.textView_item);

        int screenWidth = root.getContext().getResources().getDisplayMetrics().widthPixels;
        // With a screen width of 1080 px, the image is 240 px square (1080 × 0.223 = 240.84,
        // truncated), the label is 240 px wide and the start margin is 31 px. A zero width skips
        // resizing and keeps the layout's own sizes.
        if (screenWidth > 0) {
            image.getLayoutParams().width = (int) (screenWidth * 0.223);
            image.getLayoutParams().height = image.getLayoutParams().width;
            title.getLayoutParams().width = image.getLayoutParams().width;

            ViewGroup.LayoutParams params = root.getLayoutParams();
            // The margin is set only when the cell's layout params are margin-aware.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMarginStart((int) (screenWidth * 0.0288));
            }
        }

        Glide.with(image).load(item.getUrl()).into(image);
        image.setSelected(item.isSelected());
        title.setSelected(item.isSelected());
        title.setText(item.getName());
        // A color state list lets the text color follow the selected state that was set just
        // above.
        title.setTextColor(ContextCompat.getColorStateList(title.getContext(), R.color.pictura_text_black_two_color));
    }

}
