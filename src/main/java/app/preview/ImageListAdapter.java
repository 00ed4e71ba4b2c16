/*
 * Shows wallpaper thumbnails in two columns of 9:16 cells and reports the tapped position to a
 * callback. The base adapter creates holders through createItemViewHolder and calls bindItem.
 * bindItem attaches the click handler, sizes the cell with setCellSize, and either shows a
 * placeholder color or starts a Glide load of the thumbnail. getItemId returns the position, so
 * each slot's id is simply its index.
 */
package app.preview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import app.ui.base.BaseRecyclerAdapter;
import app.model.Wallpaper;
import app.util.DeviceUtils;
import app.util.DimensionConverter;
import app.ui.image2.ClickUtil;

public final class ImageListAdapter extends BaseRecyclerAdapter<Wallpaper> {
    public final int ratioWidth = 9;
    public final int ratioHeight = 16;
    /**
     * The click handler invokes this callback directly with no null check, so a non-null callback
     * is required.
     */
    public final Function1<Integer, Unit> onItemClick;
    
    public ImageListAdapter(Function1<? super Integer, Unit> onItemClick) {
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }
    
    @Override
    public ImageListAdapter.ImageHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ImageListAdapter.ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false));
    }
    
    @Override
    public void bindItem(BaseViewHolder2 baseHolder, int position) {
        ImageHolder holder = (ImageListAdapter.ImageHolder) baseHolder;
        Wallpaper data = getData(position);
        if (data != null) {
            ClickUtil.INSTANCE.setClick((View)holder.itemView, (Function1)(new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // The position captured when this holder was bound is the one sent, so the
                    // callback gets the index from the last bind.
                    onItemClick.invoke(Integer.valueOf(position));
                    return Unit.INSTANCE;
                }
            }));
            setCellSize(holder.getImage(), ratioWidth, ratioHeight);
            String d = data.getThumbnailUrl();
            // An empty URL clears the drawable, so a recycled holder shows no old thumbnail, only
            // the placeholder color.
            if (d.length() == 0) {
                holder.getImage().setImageDrawable(null);
                holder.getImage().setBackgroundColor(ContextCompat.getColor(holder.getImage().getContext(), R.color.colorPlaceHolder));
            } else {
                // A transparent background undoes any placeholder color left on a recycled holder.
                // large_thumbnail covers both the loading state and the error state.
                holder.getImage().setBackgroundColor(Color.TRANSPARENT);
                Glide.with(holder.getImage().getContext()).load(d).centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).error(ContextCompat.getDrawable(holder.getImage().getContext(), R.drawable.large_thumbnail)).placeholder(ContextCompat.getDrawable(holder.getImage().getContext(), R.drawable.large_thumbnail)).into(holder.getImage());
            }
        }
    }
    
    // Width: half of the screen width without the margins; the height keeps the given ratio
    public final void setCellSize(ImageView imageView, int ratioWidth, int ratioHeight) {
        // Example: on a 1080 px screen at 3 px per dp, the margins total 60 + 60 = 120 px, so the
        // width is (1080 − 120) / 2 = 480.
        float sWidth = ((float)DeviceUtils.screenWidth(imageView.getContext()) - (((float)DimensionConverter.dpToPx(imageView.getContext(), 10.0f) * 2) + (float)DimensionConverter.dpToPx(imageView.getContext(), 20.0f))) / (float)2;
        // Rounding first keeps the height consistent with the width assigned below. For example,
        // 480 × 16 / 9 gives 853 after integer division.
        int cHeight = (((MathKt.roundToInt(sWidth) * ratioHeight) / ratioWidth));
        ViewGroup.LayoutParams lParams = imageView.getLayoutParams();
        lParams.width = MathKt.roundToInt(sWidth);
        lParams.height = cHeight;
        imageView.setLayoutParams(lParams);
    }
    
    @Override
    public long getItemId(int position) {
        // Because ids equal positions, an item that moves or has rows inserted before it gets a
        // different id.
        return (long)position;
    }
    
    public final static class ImageHolder extends BaseRecyclerAdapter.BaseViewHolder2 {
        public final ImageView image;
        
        public ImageHolder(View view) {
            super(view);
            ImageView imageView = view.findViewById(R.id.item_image_list);
            this.image = imageView;
        }
        
        public final ImageView getImage() {
            return this.image;
        }
    }
}
