/*
 * Renders a mixed list of objects in a RecyclerView, picking one of four row types from each
 * item's runtime class: Banner2, FeatureCard, Entrance, or anything else. createItemViewHolder
 * inflates a layout and wraps it in a holder for that type, and bindItem then fills the holder
 * from the item at the same position. rangeStart and rangeEnd are shared state: setRange writes
 * them and refreshes the rows inside, and bindBanner reads them to choose the visibility flag it
 * passes to LabelView.setContent. applyAspectSize fixes the width and height of banner views from
 * the screen width and the banner's ratio.
 */
package app.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jpush.client.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import solveDex.LabelView;

import app.util.DeviceUtils;
import app.util.DimensionConverter;
import app.model.Banner2;
import app.model.Entrance;
import app.model.FeatureCard;
import app.ui.base.BaseRecyclerAdapter;

import kotlin.text.StringsKt;
import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

public final
class MultiTypeAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Inclusive window of positions; -1 in both means no window, so until setRange runs, every
     * banner is bound with its visibility flag false.
     */
    public int rangeStart = -1;
    public int rangeEnd = -1;

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order, and anything that matches none of them, including a null item
        // (instanceof is false for null), gets type 3.
        Object item = getItems().get(position);
        if (item instanceof Banner2) {
            return 0;
        }
        if (item instanceof FeatureCard) {
            return 1;
        }
        if (item instanceof Entrance) {
            return 2;
        }
        return 3;
    }

    @NonNull
    @Override
    public BaseViewHolder2 createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cases match the numbers from getItemViewType; default takes type 3 and any other
        // value.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558465, parent, false);
                return new CardViewHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131559444, parent, false);
                return new ImageTextViewHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131559443, parent, false);
                // In grid layouts this item spans the full width
                if ((getRecyclerView() != null && getRecyclerView().getLayoutManager() instanceof StaggeredGridLayoutManager) ||
                        (getRecyclerView() != null && getRecyclerView().getLayoutManager() instanceof GridLayoutManager)) {
                    // Fresh params replace whatever the inflated layout had, so the row is
                    // match-parent wide and wrap-content tall. This is only done when the adapter
                    // is attached to a RecyclerView that has a grid manager.
                    StaggeredGridLayoutManager.LayoutParams params =
                            new StaggeredGridLayoutManager.LayoutParams(
                                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                    params.setFullSpan(true);
                    view.setLayoutParams(params);
                }
                return new BannerViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131559392, parent, false);
                // Same full-span treatment as type 2, for the catch-all type.
                if ((getRecyclerView() != null && getRecyclerView().getLayoutManager() instanceof StaggeredGridLayoutManager) ||
                        (getRecyclerView() != null && getRecyclerView().getLayoutManager() instanceof GridLayoutManager)) {
                    StaggeredGridLayoutManager.LayoutParams params =
                            new StaggeredGridLayoutManager.LayoutParams(
                                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                    params.setFullSpan(true);
                    view.setLayoutParams(params);
                }
                return new FullSpanViewHolder(view);
            }
        }
    }

    @Override
    public void bindItem(@NonNull BaseViewHolder2 holder, int position) {
        // A null item returns early, so the holder keeps whatever it showed before.
        Object data = getData(position);
        if (data == null) return;

        if (data instanceof Banner2) {
            // These casts rely on the holder having been created for the same view type; a
            // mismatch throws ClassCastException.
            bindBanner((CardViewHolder) holder, (Banner2) data, position);
        } else if (data instanceof FeatureCard) {
            bindFeatureCard(holder, (FeatureCard) data);
        } else if (data instanceof Entrance) {
            // Entrance rows show one image, loaded as a bitmap, center-cropped first and then
            // given corners of 10 dp converted to pixels. Items of type 3 get no binding.
            ImageView imageView = ((BannerViewHolder) holder).getBannerImage();
            Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(((Entrance) data).getIconUrl())
                    .transform(new CenterCrop(),
                            new RoundedCorners(
                                    DimensionConverter.dpToPxInt(imageView.getContext(), 10f)))
                    .into(imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // IDs follow the position, not item identity: an item moved from position 2 to position 5
        // reports id 5.
        return position;
    }

    /** Stores the given position range and refreshes every item inside it. */
    public final void setRange(int start, int end) {
        // Both bounds are stored before the check, so a rejected range still replaces the window
        // that bindBanner reads.
        rangeStart = start;
        rangeEnd = end;
        if (rangeStart < 0 || rangeStart > rangeEnd) return;

        for (int i = rangeStart; i <= rangeEnd; i++) {
            // For example, setRange(2, 4) refreshes positions 2, 3 and 4, each with its own
            // position as the change payload.
            notifyItemChanged(i, i);
        }
    }

    public final void bindBanner(CardViewHolder holder, Banner2 banner, int position) {
        // A banner activity id of -1 only recolors the container and returns, leaving the label,
        // icon and title as they were.
        View container = holder.getContainer();
        Integer id = banner.getBannerActivityId();
        if (id != null && id == -1) {
            holder.getContainer()
                    .setBackgroundColor(ContextCompat.getColor(holder.getContainer().getContext(), 2131099818));
            return;
        }
        container.setVisibility(View.GONE);

        // Three cases: both URL and title go to the LabelView; a URL alone goes to the ImageView
        // through Glide; with neither, both are hidden and only the description text is set.
        if ((banner.getBannerUrl() != null && banner.getBannerUrl().length() > 0)
                && (banner.getTitle() != null && banner.getTitle().length() > 0)) {
            LabelView labelView = holder.getLabelView();
            // Inclusive test: with rangeStart 2 and rangeEnd 4, position 4 is true and position 5
            // is false.
            boolean isVisible = position <= rangeEnd && rangeStart <= position;
            applyAspectSize(labelView, banner.getRatio());
            labelView.setBackgroundColor(ContextCompat.getColor(labelView.getContext(), 2131099818));
            // A recycled view showing another banner is cleared first
            if (labelView.getTag() != null && !Intrinsics.areEqual(banner.getBannerActivityId(), labelView.getTag())) {
                labelView.setDrawableLeft(null);
                labelView.setDrawableRight(null);
            }

            // getWidth and getHeight report the last completed layout, not the params
            // applyAspectSize just set, so a view that has not been laid out yet passes 0.
            labelView.setContent(banner.getBannerUrl(),
                    banner.getTitle(),
                    labelView.getWidth(),
                    labelView.getHeight(),
                    isVisible);

            // The tag is written after the content so the next bind can tell whether this view
            // last showed the same banner.
            labelView.setTag(banner.getBannerActivityId());
            labelView.setVisibility(View.VISIBLE);
            holder.getIconView().setVisibility(View.GONE);
            holder.getTitleView().setText(banner.des);
        } else if (banner.getBannerUrl() != null && banner.getBannerUrl().length() > 0) {
            ImageView iconView = holder.getIconView();
            applyAspectSize(iconView, banner.getRatio());
            // The old image is cleared only when the view last showed a different banner id, so a
            // rebind of the same banner keeps its picture while Glide loads.
            if (iconView.getTag() != null && !Intrinsics.areEqual(banner.getBannerActivityId(), iconView.getTag())) {
                iconView.setImageDrawable(null);
            }
            iconView.setVisibility(View.VISIBLE);
            Glide.with(iconView.getContext())
                    .load(banner.getBannerUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(ContextCompat.getDrawable(iconView.getContext(), 2131230942))
                    .placeholder(ContextCompat.getDrawable(iconView.getContext(), 2131230942))
                    .into(iconView);
            iconView.setTag(banner.getBannerActivityId());
            holder.getLabelView().setVisibility(View.GONE);
            holder.getTitleView().setText(banner.des);
        } else {
            holder.getLabelView().setVisibility(View.GONE);
            holder.getIconView().setVisibility(View.GONE);
            holder.getTitleView().setText(banner.des);
        }
    }

    public final void bindFeatureCard(@NonNull BaseViewHolder2 holder, FeatureCard config) {
        ImageTextViewHolder view = (ImageTextViewHolder) holder;

        view.getTitleView().setText(config.getTitle());
        view.getSubtitleView().setText(config.getSubtitle());

        String iconType = config.getIconType();
        // Trimming lets " 1 " match "1"; a null or unknown code leaves iconRes at 0.
        String trimmedType = iconType == null ? null : StringsKt.trim(iconType).toString();
        int iconRes = 0;
        if (trimmedType != null) {
            switch (trimmedType) {
                case "0":
                    iconRes = 2131231581;
                    break;
                case "1":
                    iconRes = 2131231584;
                    break;
                case "2":
                    iconRes = 2131231583;
                    break;
                case "3":
                    iconRes = 2131231582;
                    break;
                default:
                    iconRes = 0;
                    break;
            }
        }
        // A resource of 0 clears the drawable, so a recycled holder never keeps a previous card's
        // icon.
        view.getIconView().setImageDrawable(iconRes == 0 ? null : ContextCompat.getDrawable(
                view.getIconView().getContext(), iconRes));

        if (config.getImageUrl() == null || config.getImageUrl().length() == 0) {
            // Clearing cancels any pending load into this view, so a late result cannot land on a
            // recycled card. A background color of 0 is skipped, leaving whatever background the
            // view had.
            Glide.with(view.getBackgroundView()).clear(view.getBackgroundView());
            if (config.getBackgroundColor() != 0) {
                view.getBackgroundView().setBackgroundColor(config.getBackgroundColor());
            }
            return;
        }
        Glide.with(view.getBackgroundView())
                .load(config.getImageUrl())
                .into(view.getBackgroundView());
    }

    /** Sizes the view to half the screen width minus margins, with the height following the given ratio. */
    public final void applyAspectSize(View view, Float ratio) {
        // Worked example: with a 1080 px screen, spacing at 30 px and padding at 60 px, the width
        // is (1080 - 120) / 2 = 480. A ratio of 1.5 gives a height of 320, and a null ratio gives
        // 480.
        float screenWidth = DeviceUtils.getScreenWidth(view.getContext());
        float spacing = DimensionConverter.dpToPx(view.getContext(), 10f);
        float padding = DimensionConverter.dpToPx(view.getContext(), 20f);

        float itemWidth = (screenWidth - (spacing * 2 + padding)) / 2;
        float itemHeight = MathKt.roundToInt(itemWidth) / ((ratio == null) ? 1f : ratio);

        // The view must already have layout params, as inflated children do; a null here would
        // throw when the fields are assigned.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = MathKt.roundToInt(itemWidth);
        params.height = MathKt.roundToInt(itemHeight);
        view.setLayoutParams(params);
    }

    /**
     * Holder for the catch-all type; it keeps no child views.
     */
    public static final class FullSpanViewHolder extends BaseViewHolder2 {
        public FullSpanViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Used for Entrance rows (type 2); Banner2 rows use CardViewHolder.
     */
    public static final class BannerViewHolder extends BaseViewHolder2 {
        public final ImageView bannerImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.banner_image);
        }

        public final ImageView getBannerImage() {
            return bannerImage;
        }
    }

    /**
     * Holder for FeatureCard rows: a background image, two text lines and an icon, all looked up
     * once when the holder is built.
     */
    public static final class ImageTextViewHolder extends BaseViewHolder2 {
        public final ImageView backgroundView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView iconView;

        public ImageTextViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundView = itemView.findViewById(R.id.imageView2);
            titleView = itemView.findViewById(R.id.feature_title);
            subtitleView = itemView.findViewById(R.id.feature_subtitle);
            iconView = itemView.findViewById(R.id.feature_icon);
        }

        public final ImageView getBackgroundView() {
            return backgroundView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final TextView getSubtitleView() {
            return subtitleView;
        }

        public final ImageView getIconView() {
            return iconView;
        }
    }

    /**
     * Holder for Banner2 rows; bindBanner switches between its label and icon views and always
     * sets the title text, except for the -1 id case.
     */
    public static final class CardViewHolder extends BaseViewHolder2 {
        public final TextView titleView;
        public final ImageView iconView;
        public final View container;
        public final LabelView labelView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.summaryText_main_constraint);
            iconView = itemView.findViewById(R.id.ic_close);
            container = itemView.findViewById(R.id.ic_open);
            labelView = itemView.findViewById(R.id.ic_dot);
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final View getContainer() {
            return container;
        }

        public final LabelView getLabelView() {
            return labelView;
        }
    }
}
