/*
 * Fills a grid of wallpaper thumbnails and gives each cell a 9:16 portrait shape based on the
 * screen width. The base adapter creates holders through createItemViewHolder and binds them
 * through bindItem. bindItem attaches a click handler, sizes the cell with setCellSize, and then
 * either shows a placeholder color or loads the thumbnail with Glide. A click on any cell reports
 * the single TemplateGroup given to the constructor, not the wallpaper that was tapped.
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
import app.model.TemplateGroup;
import app.model.Wallpaper;
import app.util.DeviceUtils;
import app.util.DimensionConverter;
import app.ui.image2.ClickUtil;

public final class ImageGridAdapter extends BaseRecyclerAdapter<Wallpaper> {
    public final int ratioWidth = 9;
    public final int ratioHeight = 16;
    /**
     * Optional callback: the click handler checks it for null, so when it is null a tap does
     * nothing.
     */
    public final Function1<TemplateGroup, Unit> onItemClick;
    public final TemplateGroup templateGroup;
    
    public ImageGridAdapter(Function1<? super TemplateGroup, Unit> onItemClick, TemplateGroup templateGroup) {
        // The cast narrows the wildcard type so the callback can be invoked with a TemplateGroup.
        this.onItemClick = (Function1<TemplateGroup, Unit>) onItemClick;
        this.templateGroup = templateGroup;
    }
    
    public final TemplateGroup getTemplateGroup() {
        return this.templateGroup;
    }
    
    @Override
    public ImageGridAdapter.ImageHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ImageGridAdapter.ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false));
    }
    
    @Override
    public void bindItem(BaseViewHolder2 baseHolder, int position) {
        ImageHolder holder = (ImageGridAdapter.ImageHolder) baseHolder;
        Wallpaper data = getData(position);
        // A position whose getData result is null is skipped, so its holder keeps whatever it
        // showed when it was last bound.
        if (data != null) {
            ClickUtil.INSTANCE.setClick((View)holder.itemView, (Function1)(new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Function1<TemplateGroup, Unit> clickCallback = ImageGridAdapter.this.onItemClick;
                    if (clickCallback != null) {
                        // The same group is passed for every position, because the adapter holds
                        // only one TemplateGroup.
                        clickCallback.invoke(ImageGridAdapter.this.getTemplateGroup());
                    }
                    return Unit.INSTANCE;
                }
            }));
            // Sizing runs on every bind, so each recycled holder ends up with the same cell size.
            setCellSize(holder.getImage(), ratioWidth, ratioHeight);
            String d = data.getThumbnailUrl();
            // An empty URL shows a flat placeholder color. The drawable is cleared so a recycled
            // holder does not keep showing its previous thumbnail.
            if (d.length() == 0) {
                holder.getImage().setImageDrawable(null);
                holder.getImage().setBackgroundColor(ContextCompat.getColor(holder.getImage().getContext(), R.color.colorPlaceHolder));
            } else {
                // The background is reset to transparent because a recycled holder may still carry
                // the placeholder color. DATA caches the downloaded source on disk, and
                // large_thumbnail is shown both while loading and on failure.
                holder.getImage().setBackgroundColor(Color.TRANSPARENT);
                Glide.with(holder.getImage().getContext()).load(d).centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).error(ContextCompat.getDrawable(holder.getImage().getContext(), R.drawable.large_thumbnail)).placeholder(ContextCompat.getDrawable(holder.getImage().getContext(), R.drawable.large_thumbnail)).into(holder.getImage());
            }
        }
    }
    
    // Width: a third of the screen width without the margins, plus 10; the height keeps the given ratio
    public final void setCellSize(ImageView imageView, int ratioWidth, int ratioHeight) {
        // Example: on a 1080 px screen at 3 px per dp, the margins total 60 + 90 = 150 px. That
        // gives (1080 − 150) / 3 = 310, so the width is 320.
        float sWidth = (DeviceUtils.screenWidth(imageView.getContext()) - (DimensionConverter.dpToPx(imageView.getContext(), 10.0f) * 2 + DimensionConverter.dpToPx(imageView.getContext(), 30.0f))) / 3;
        float width = sWidth + 10;
        // The width is rounded before multiplying so that the height matches the width assigned
        // below. For example, 320 × 16 / 9 gives 568, because integer division drops the fraction.
        int cHeight = (((MathKt.roundToInt(width) * ratioHeight) / ratioWidth));
        ViewGroup.LayoutParams lParams = imageView.getLayoutParams();
        lParams.width = MathKt.roundToInt(width);
        lParams.height = cHeight;
        imageView.setLayoutParams(lParams);
    }
    
    /**
     * Holds the thumbnail ImageView, looked up once when the holder is created, so binding does
     * not repeat the findViewById call.
     */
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
