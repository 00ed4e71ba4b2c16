/*
 * Binds Wallpaper items into a load-more grid of preview cards, each sized to half the screen
 * width and dressed as a lock-screen or plain preview. bindItem treats an id of "-1" as a loading
 * placeholder. For real items it fills in a default 9:16 size and calls applySize and applyImage
 * on the card image. It then picks an overlay: bindFullscreen for images wider than 9:16,
 * otherwise the stored "PreviewModel" mode chooses between bindFullscreen and applyTime at one of
 * two font sizes. TaskInfo looks up every card view once per holder.
 */
package app.wallpaper.preview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.wallpaper.R;
import app.util.DeviceUtils;
import app.util.DimensionConverter;
import app.model.Wallpaper;
import app.wallpaper.fragment.AdPresenter;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.LoadMoreAdapter;
import app.wallpaper.util.CopyDialog;
import app.toast.util.PreferenceHelper;
import app.toast.util.DateHelper;

public final class AdHolder extends LoadMoreAdapter<Wallpaper> {
    /**
     * Fallback size: width 9 and height 16 replace missing sizes and also set the ratio threshold
     * in bindItem.
     */
    public final int maxHeight = 16;
    public final int maxWidth = 9;

    @Override
    public long getItemId(int index) {
        // Ids are positions, so an item's id changes whenever items are inserted or removed before
        // it.
        return (long) index;
    }

    @Override
    public void bindItem(BaseRecyclerAdapter.BaseViewHolder2 holder, int index) {
        TaskInfo obj = (TaskInfo) holder;
        Wallpaper item = getData(index);
        if (item == null) return;
        View view = obj.getRoot();
        // An id of "-1" marks a placeholder entry
        if (Intrinsics.areEqual(item.getId(), "-1")) {
            view.setVisibility(View.VISIBLE);
            // Change background color
            obj.getRoot().setBackgroundColor(ContextCompat.getColor(obj.getRoot().getContext(), R.color.block_loading_background));
        } else {
            view.setVisibility(View.GONE);
            // Zero or negative sizes are replaced before applySize, which divides by the width; an
            // item with width 0 and height 0 is drawn as 9x16.
            if (item.getWidth() <= 0) item.setWidth(maxWidth);
            if (item.getHeight() <= 0) item.setHeight(maxHeight);
            this.applySize(obj.getImage(), item.getWidth(), item.getHeight());
            this.applyImage(obj.getImage(), index, item);

            // Both ratios go through CopyDialog.INSTANCE.isEqual before comparing, so the
            // threshold is in the same form as the item ratio. A 1080x1920 item has the same raw
            // ratio, 0.5625, as 9:16, so it is not wider and falls to the preference branch.
            float width = CopyDialog.INSTANCE.isEqual((float) item.getWidth() / (float) item.getHeight());
            float width2 = CopyDialog.INSTANCE.isEqual((float) maxWidth / (float) maxHeight);

            // Images wider than 9:16 always use the plain layout
            if (width > width2) {
                this.bindFullscreen(obj, item);
            } else {
                // Any value other than 0, 1 or 2 sets no visibility here, so the card keeps
                // whatever the recycled holder last showed.
                int type = PreferenceHelper.INSTANCE.getInt(obj.itemView.getContext(), "PreviewModel");
                switch (type) {
                    case 0:
                        this.bindFullscreen(obj, item);
                        break;
                    case 1:
                        // Mode 1 shows a large clock, the date line and the view returned by
                        // getSubtitle, and hides the title and the getPhoto view.
                        this.applyTime(obj, 32f);
                        obj.getPath().setVisibility(View.VISIBLE);
                        obj.getSubtitle().setVisibility(View.VISIBLE);
                        obj.getTitle().setVisibility(View.GONE);

                        obj.getPhoto().setVisibility(View.GONE);
                        break;
                    case 2:
                        // Mode 2 uses a smaller clock, hides the getSubtitle view and shows the
                        // getPhoto view instead.
                        this.applyTime(obj, 28f);
                        obj.getSubtitle().setVisibility(View.GONE);
                        obj.getPhoto().setVisibility(View.VISIBLE);
                        obj.getTitle().setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public AdHolder.TaskInfo createItemViewHolder(ViewGroup parent, int type) {
        return new AdHolder.TaskInfo(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.preview_ad_item, parent, false)
        );
    }

    @SuppressLint("CheckResult")
    public final void applyImage(ImageView view, int loadState, Wallpaper data) {
        // The same placeholder drawable covers both loading and failure, so a recycled card never
        // keeps showing its previous image. DATA caches the downloaded source on disk.
        Glide.with(view.getContext())
                .load(data.getThumbnailUrl())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(ContextCompat.getDrawable(view.getContext(), R.drawable.image_preload_placeholder))
                .placeholder(ContextCompat.getDrawable(view.getContext(), R.drawable.image_preload_placeholder))
                .into(view);
    }

    @SuppressLint("SetTextI18n")
    public final void applyTime(TaskInfo info, float textSize) {
        // Set time label
        info.getTime().setText(PreferenceHelper.INSTANCE.getString(info.getTime().getContext(), "lockscreenTime"));
        // Set text size
        info.getTime().setTextSize(textSize);
        // getPath returns the cvSubtitle text view, which gets the weekday and an MM/dd date
        // separated by two spaces.
        info.getPath().setText(DateHelper.INSTANCE.getWeekDay() + "  " + DateHelper.INSTANCE.format("MM/dd"));
        info.getTime().setVisibility(View.VISIBLE);
        info.getPath().setVisibility(View.VISIBLE);
    }

    public final void bindFullscreen(TaskInfo info, Wallpaper wallpaper) {
        // An empty author leaves the title blank rather than showing a lone "@ ".
        info.getTitle().setText(wallpaper.getAuthor().length() > 0 ? Intrinsics.stringPlus("@ ", wallpaper.getAuthor()) : "");
        // Visibility follows AdPresenter.INSTANCE.isEqual() alone, whether or not an author is
        // present.
        info.getTitle().setVisibility(AdPresenter.INSTANCE.isEqual() ? View.VISIBLE : View.GONE);

        // Hides every lock-screen overlay, so a holder reused from mode 1 or 2 shows none of it.
        info.getSubtitle().setVisibility(View.GONE);
        info.getPhoto().setVisibility(View.GONE);
        info.getTime().setVisibility(View.GONE);
        info.getPath().setVisibility(View.GONE);
    }

    public final void applySize(ImageView view, int width, int height) {
        float screenWidth = (float) DeviceUtils.getWidth(view.getContext());
        // Two columns: screen width minus the margins, split in half
        float itemSize = (screenWidth - (DimensionConverter.toPx(view.getContext(), 10f) * 2 + DimensionConverter.toPx(view.getContext(), 20f))) / 2;

        // 计算缩放后的高度
        int scaledHeight = MathKt.roundToInt(itemSize) * height / width;

        // Relies on the view already having layout params from its parent; only width and height
        // are overwritten.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = MathKt.roundToInt(itemSize);
        params.height = scaledHeight;
        view.setLayoutParams(params);
    }

    /**
     * Each getter returns the field in its body, which is not always the same-named field. For
     * example, getImage returns the ivTile view, getPath the cvSubtitle text view and getSubtitle
     * the clPhoto view, so check the getter body before wiring a view.
     */
    public static final class TaskInfo extends BaseRecyclerAdapter.BaseViewHolder2 {
        public final TextView title;
        public final ImageView path;
        public final TextView time;
        public final TextView subtitle;
        public final ImageView photo;
        public final ImageView image;
        public final View root;

        public TaskInfo(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.cvTitle);
            this.path = (ImageView) view.findViewById(R.id.ivTile);
            this.time = (TextView) view.findViewById(R.id.tvTime);
            this.subtitle = (TextView) view.findViewById(R.id.cvSubtitle);
            this.photo = (ImageView) view.findViewById(R.id.clPhoto);
            this.image = (ImageView) view.findViewById(R.id.ivPhoto);
            this.root = view.findViewById(R.id.cvContent);
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final ImageView getImage() {
            return this.path;
        }

        public final TextView getTime() {
            return this.time;
        }

        public final TextView getPath() {
            return this.subtitle;
        }

        public final ImageView getPhoto() {
            return this.image;
        }

        public final View getRoot() {
            return this.root;
        }

        public final ImageView getSubtitle() {
            return this.photo;
        }

    }
}
