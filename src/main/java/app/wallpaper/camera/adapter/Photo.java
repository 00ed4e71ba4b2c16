/*
 * Shows a list of data.Works entries as a RecyclerView of photos and opens WallpaperSetActivity
 * when one is tapped. onCreateViewHolder inflates CameraItemBinding into a PhotoViewHolder.
 * onBindViewHolder parses each entry's path as a Uri and hands it to loadImage for Glide to draw.
 * The click listener passes the same entry to onItemClick. The adapter keeps the caller's list
 * itself, so the item count it reports follows that list.
 */
package app.wallpaper.camera.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import solveDex.WallpaperSetActivity;

import app.ui.base.dimen.util.ActivityHolder;
import app.camera.binding.CameraItemBinding;

public final class Photo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given, not copied; getItemCount reads its size directly, so the caller must notify
     * the adapter after changing it.
     */
    public final List<data.Works> photos;

    public Photo(List<data.Works> album) {
        Intrinsics.checkNotNullParameter(album, "album");
        photos = album;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The cast holds because onCreateViewHolder only returns PhotoViewHolder.
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        // Get data
        final data.Works works = photos.get(position);
        loadImage(Uri.parse(works.getPath()), photoViewHolder.getPhoto());
        // The listener captures this bind's works entry, so a recycled holder gets a fresh
        // listener on each bind and opens the path it currently shows.
        holder.itemView.setOnClickListener(view -> {
            onItemClick(holder, works, view);
        });
    }

    /**
     * The path is parsed again at click time, and the third start argument is passed as null.
     */
    public final static void onItemClick(RecyclerView.ViewHolder holder, data.Works works, View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(works, "$works");

        WallpaperSetActivity.companion.start(
            ((PhotoViewHolder) holder).getPhoto().getContext(),
            Uri.parse(works.getPath()), null
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        CameraItemBinding binding = CameraItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");

        return new PhotoViewHolder(binding);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the 16dp corners are cut on the cropped bitmap
     * that fills the view; AUTOMATIC lets Glide choose which cached form to keep.
     */
    public final void loadImage(Uri path, ImageView view) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CenterCrop(), new RoundedCorners(ActivityHolder.dpToPx(16F)));
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)\n            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(16F)))");
        Glide.with(view).load(path).apply(options).into(view);
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;

        public PhotoViewHolder(CameraItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            ImageView imageView = binding.ivPhoto;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPhoto");
            this.photo = imageView;
        }

        public final ImageView getPhoto() {
            return this.photo;
        }
    }
}
