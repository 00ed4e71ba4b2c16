/*
 * Binds CreatePictureScaleItemEntity rows, each offering one aspect-ratio option. Each bind routes
 * row clicks to the callback, sizes three thumbnail ImageViews from the screen width, hides all
 * three, then shows only the one matching the item's PictureRatio and marks it selected as the
 * item says. The label shows the item's name, mirrors the same selected flag and takes its text
 * colors from a ColorStateList resource.
 */
package app.wallpaper.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.entity.CreatePictureScaleItemEntity;
import app.model.entity.PictureRatio;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

public final class ThumbnailBinder extends ItemBinder<CreatePictureScaleItemEntity> {
    public final Function1<CreatePictureScaleItemEntity, Unit> clickCallback;

    public ThumbnailBinder(Function1<? super CreatePictureScaleItemEntity, Unit> clickCallback) {
        this.clickCallback = (Function1<CreatePictureScaleItemEntity, Unit>) clickCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ai_create_scale;
    }

    /**
     * Forwards only the entity to the binder's callback.
     */
    public static void onItemClick(
        ThumbnailBinder binder,
        CreatePictureScaleItemEntity entity,
        View view
    ) {
        binder.clickCallback.invoke(entity);
    }

    @Override
    public void onBind(CreatePictureScaleItemEntity item, ItemViewHolder holder) {
        View itemView = holder.itemView;

        // 点击事件
        itemView.setOnClickListener(view -> {
            ThumbnailBinder.onItemClick(
                ThumbnailBinder.this, item, view
            );
        });

        // 缩略图
        final ImageView pictureScaleSquare = itemView.findViewById(R.id.pictureScaleSquare);
        final ImageView pictureScaleVertical = itemView.findViewById(R.id.pictureScaleVertical);
        final ImageView pictureScaleHorizontal = itemView.findViewById(R.id.pictureScaleHorizontal);

        // All three thumbnails get the same drawable; they differ only in size, visibility and
        // selected state.
        pictureScaleSquare.setImageResource(2131230915);
        pictureScaleVertical.setImageResource(2131230915);
        pictureScaleHorizontal.setImageResource(2131230915);

        // 缩略图大小按屏幕宽度计算
        int displayMetricsWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
        // With a non-positive width the sizing is skipped and the layout's own sizes stay.
        if (displayMetricsWidth > 0) {
            // The square side is 13% of screen width: at 1080 px, 1080 * 0.13 = 140.4, truncated
            // to 140.
            pictureScaleSquare.getLayoutParams().width = (int) (displayMetricsWidth * 0.13f);
            pictureScaleSquare.getLayoutParams().height = pictureScaleSquare.getLayoutParams().width;
            // The vertical thumbnail is a tenth of the width and 16:9 tall: at 1080 px, 108 wide
            // and 108 * 16 / 9 = 192 high.
            pictureScaleVertical.getLayoutParams().width = displayMetricsWidth / 10;
            pictureScaleVertical.getLayoutParams().height = pictureScaleVertical.getLayoutParams().width * 16 / 9;
            // The landscape thumbnail swaps the vertical one's sides, giving 192 wide by 108 high
            // at 1080 px.
            pictureScaleHorizontal.getLayoutParams().width = pictureScaleVertical.getLayoutParams().height;
            pictureScaleHorizontal.getLayoutParams().height = pictureScaleVertical.getLayoutParams().width;
            // The row takes the vertical thumbnail's height, the tallest of the three (192 against
            // 140 and 108 at 1080 px).
            itemView.getLayoutParams().height = pictureScaleVertical.getLayoutParams().height;
        }

        // Hiding all three before showing one leaves one visible at most, whatever this view
        // showed before.
        pictureScaleSquare.setVisibility(View.GONE);
        pictureScaleVertical.setVisibility(View.GONE);
        pictureScaleHorizontal.setVisibility(View.GONE);

        // 文字
        final TextView scaleText = itemView.findViewById(R.id.scaleText);

        PictureRatio ratio = item.getScale();
        // A ratio outside these three cases leaves every thumbnail hidden, and a null ratio throws
        // in the switch.
        switch (ratio) {
            case SQUARE:
                pictureScaleSquare.setVisibility(View.VISIBLE);
                pictureScaleSquare.setSelected(item.getSelected());
                break;
            case VERTICAL:
                pictureScaleVertical.setVisibility(View.VISIBLE);
                pictureScaleVertical.setSelected(item.getSelected());
                break;
            case LANDSCAPE:
                pictureScaleHorizontal.setVisibility(View.VISIBLE);
                pictureScaleHorizontal.setSelected(item.getSelected());
                break;
        }

        scaleText.setText(item.getName());
        scaleText.setSelected(item.getSelected());

        // A ColorStateList resolves its color from the view's state, so the selected flag set
        // above can change the label color.
        ColorStateList colorStateList = ContextCompat.getColorStateList(
            scaleText.getContext(), 2131099839
        );
        scaleText.setTextColor(colorStateList);
    }
}
