/*
 * Lets the user place stickers over a photo and export the combined picture. The photo arrives in
 * the arguments and is shown in the image layout, while a horizontal list offers eight stickers.
 * Tapping one calls addSticker, which builds a StickerView, wires its listener and adds it both to
 * the stickers list and to the layout. The list and the layout's children are always changed
 * together, as in addSticker and the remove action. Adding a sticker or the edit action clears
 * edit mode on every listed sticker before turning it on for one. getBitmap flattens what is shown
 * into one bitmap.
 */
package app.graffiti.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import solveDex.FilterListView;

import app.camera.home.R;
import app.camera.ui.binding.StickerFragmentBinding;
import app.camera.binding.StickerItemBinding;

import app.lazy.fragment.BindingFragment;

import app.camerax.BitmapProvider;
import gallery.mediastore.query.Photo;
import app.editor.sticker.Sticker;
import app.editor.sticker.view.StickerView;

public final class StickerEditFragment extends BindingFragment<StickerFragmentBinding>
        implements BitmapProvider {
    public static final Companion Companion = new Companion();
    /**
     * Incremented before each new StickerView is made, so the first gets 1; it is never decreased
     * on removal, so values are not reused within one fragment.
     */
    public int stickerIndex;
    /**
     * Null until onBindingCreated runs; the methods that touch the layout check it first.
     */
    public StickerFragmentBinding binding;
    /**
     * Created on first access through EmptyStickerList; holds the sticker views now on the image,
     * in the order they were added.
     */
    public final Lazy<List<StickerView>> stickers = LazyKt.lazy(EmptyStickerList.INSTANCE);

    public final List<StickerView> getStickers() {
        return stickers.getValue();
    }

    @Override
    public void onBindingCreated(StickerFragmentBinding binding, Bundle savedInstanceState) {
        this.binding = binding;
        // requireArguments throws when the fragment has no arguments; newInstance stores the photo
        // under this same key.
        Photo photo = requireArguments().getParcelable("Photo");
        binding.image.setImage(photo.getUri());
        RecyclerView stickerList = binding.stickerList;
        Context context = stickerList.getContext();
        if (context != null) {
            List<Sticker> stickerSources = buildStickerList();
            // Every entry starts unchecked, so no item shows a check until the first tap.
            ArrayList<WithCheckState> items = new ArrayList<>(stickerSources.size());
            for (Sticker sticker : stickerSources) {
                items.add(new WithCheckState(false, sticker));
            }
            stickerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            stickerList.setAdapter(new StickerAdapter(stickerList, items, this));
        }
    }

    public static final void onStickerListener(StickerEditFragment fragment, int identityCode, int actionCode,
            StickerView stickerView) {
        switch (actionCode) {
            // action 1 takes the sticker off the image
            case 1: {
                StickerFragmentBinding binding = fragment.binding;
                if (binding != null) {
                    FrameLayout layout = binding.image;
                    if (layout != null) {
                        layout.removeView(stickerView);
                    }
                }
                // Removing the view from the list as well as the layout keeps clearEditModes from
                // touching a view that is no longer shown.
                fragment.getStickers().remove(stickerView);
                break;
            }
            // action 2 makes it the only sticker in edit mode
            case 2:
                fragment.clearEditModes();
                stickerView.setStickEditMode(true);
                break;
            default:
                break;
        }
    }

    public static final void addStickerTo(StickerEditFragment fragment, Sticker sticker) {
        fragment.addSticker(sticker);
    }

    public final void setOnStickerListener(StickerView stickerView) {
        stickerView.setOnStickerListener((identityCode, actionCode, view) ->
                onStickerListener(this, identityCode, actionCode, view));
    }

    @Override
    public Bitmap getBitmap() {
        StickerFragmentBinding binding = this.binding;
        Bitmap result = null;
        if (binding == null) {
            return null;
        }
        FilterListView image = binding.image;

        // The bitmap is made from the view's drawing cache, which this enables, so it reflects the
        // view as drawn.
        image.setDrawingCacheEnabled(true);
        Bitmap base = Bitmap.createBitmap(image.getDrawingCache());

        // draws the stickers' drawing cache over the captured image
        try {
            Bitmap foregroundBitmap = image.capture();
            // The output takes the size of the captured image; the cache bitmap is drawn second,
            // so it covers the capture wherever it is opaque.
            Bitmap bitmap = Bitmap.createBitmap(foregroundBitmap.getWidth(), foregroundBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(foregroundBitmap, 0f, 0f, null);
            canvas.drawBitmap(base, 0f, 0f, null);

            // Both source bitmaps are recycled once drawn; only the combined bitmap is returned.
            foregroundBitmap.recycle();
            base.recycle();
            result = bitmap;
        } catch (Throwable e) {
        }
        return result;
    }

    @Override
    public StickerFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return StickerFragmentBinding.inflate(inflater);
    }

    public final void addSticker(Sticker sticker) {
        stickerIndex++;
        StickerView stickerView = new StickerView(getActivity(), stickerIndex);
        // If decodeResource returns null, setupSticker returns at once and the view gets no bitmap
        // and no listener.
        setupSticker(
                BitmapFactory.decodeResource(
                        this.getResources(),
                        sticker.getResId()
                ), stickerView
        );
        // The view is appended only after setupSticker, so the clearEditModes call inside it
        // reaches only the stickers added before.
        getStickers().add(stickerView);
        StickerFragmentBinding binding = this.binding;
        if (binding != null) {
            FrameLayout layout = binding.image;
            if (layout != null) {
                layout.addView(
                        stickerView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                );
            }
        }
    }

    public final void setupSticker(Bitmap stickerImage, StickerView stickerView) {
        if (stickerImage == null) {
            return;
        }
        stickerView.setBitmap(stickerImage);
        setOnStickerListener(stickerView);
        // Clearing the others before enabling this view leaves the new sticker as the one in edit
        // mode.
        clearEditModes();
        stickerView.setStickEditMode(true);
    }

    public final void clearEditModes() {
        // With an empty list lastIndex is -1 and the loop does not run; invalidate makes each view
        // redraw so the change shows at once.
        int lastIndex = getStickers().size() - 1;
        for (int i = 0; i <= lastIndex; i++) {
            getStickers().get(i).setStickEditMode(false);
            getStickers().get(i).invalidate();
        }
    }

    public static final class WithCheckState {
        public boolean checked;
        public final Sticker sticker;

        public WithCheckState(boolean checked, Sticker sticker) {
            this.checked = checked;
            this.sticker = sticker;
        }

        public final Sticker getSticker() {
            return sticker;
        }

        public final boolean getChecked() {
            return checked;
        }

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WithCheckState)) {
                return false;
            }
            WithCheckState other = (WithCheckState) o;
            if (checked != other.checked) {
                return false;
            }
            if (!Objects.equals(sticker, other.sticker)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The flag counts as 0 or 1, so a checked entry with a sticker hash of 7 gives 1 * 31
            // + 7 = 38 and an unchecked one gives 7; equal entries share flag and sticker, so
            // their hashes match.
            int checkedHash = checked ? 1 : 0;
            return (checkedHash != 0 ? 1 : checkedHash) * 31 + sticker.hashCode();
        }

        @Override
        public String toString() {
            return "WithCheckState(checked=" + checked + ", sticker=" + sticker + ")";
        }
    }

    /**
     * Eight fixed drawable stickers; their order here is the order shown in the row, and each call
     * builds a new list.
     */
    public final List<Sticker> buildStickerList() {
        return CollectionsKt.listOf(
                new Sticker(R.drawable.adwm_camera_sticker_1),
                new Sticker(R.drawable.adwm_camera_sticker_2),
                new Sticker(R.drawable.adwm_camera_sticker_3),
                new Sticker(R.drawable.adwm_camera_sticker_4),
                new Sticker(R.drawable.adwm_camera_sticker_5),
                new Sticker(R.drawable.adwm_camera_sticker_6),
                new Sticker(R.drawable.adwm_camera_sticker_7),
                new Sticker(R.drawable.adwm_camera_sticker_8)
        );
    }

    public static final class EffectViewHolder extends RecyclerView.ViewHolder {
        public final StickerItemBinding binding;

        public EffectViewHolder(StickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final StickerItemBinding getBinding() {
            return binding;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final StickerEditFragment newInstance(Photo photo) {
            StickerEditFragment fragment = new StickerEditFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return fragment;
        }
    }
}
