/*
 * Shows the photo passed in the arguments together with a horizontal strip of stickers. Tapping a
 * strip item decodes that sticker's image into a new StickerView and adds it as a child of the
 * image view. Each added view gets an increasing id and is kept in a lazily created list. A
 * listener on each view routes delete (type 1) and select (type 2) events back to
 * handleStickerEvent. getBitmap flattens the captured photo and the image view's drawing cache,
 * stickers included, into one bitmap for BitmapProvider callers.
 */
package app.editor.sticker.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import solveDex.FilterListView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.camerax.BitmapProvider;
import app.editor.R;
import app.camera.ui.binding.StickerFragmentBinding;
import app.camera.ui.binding.ItemStickerListBinding;
import gallery.mediastore.query.Photo;
import app.editor.sticker.Sticker;
import app.editor.sticker.StickerRepository;
import app.editor.sticker.view.StickerView;
import app.ui.image2.ClickUtil;
import app.lazy.fragment.BindingFragment;

public final class StickerFragment
        extends BindingFragment<StickerFragmentBinding>
        implements BitmapProvider {

    public static final Companion Companion = new Companion();

    /**
     * Created as an empty ArrayList on the first getStickers call; holds sticker views in the
     * order they were added, and entries leave it only on a delete event.
     */
    public final Lazy<List<StickerView>> stickersLazy = LazyKt.lazy(StickerListInitializer.INSTANCE);

    /**
     * Incremented before each view is created, so the first sticker gets id 1; it is not
     * decremented on delete, so ids are not reused.
     */
    public int nextStickerId;

    public final List<StickerView> getStickers() {
        return stickersLazy.getValue();
    }

    public final void addSticker(Sticker sticker) {
        addStickerView(sticker);
    }

    public final void resetStickEditMode() {
        // Clears edit mode on every sticker and invalidates each so it redraws in its non-edit
        // state.
        for (int i = 0, size = getStickers().size(); i < size; i++) {
            getStickers().get(i).setStickEditMode(false);
            getStickers().get(i).invalidate();
        }
    }

    @Override
    public StickerFragmentBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        StickerFragmentBinding binding = StickerFragmentBinding.inflate(inflater);
        return binding;
    }

    @Override
    public Bitmap getBitmap() {
        FilterListView images = requireBinding().image;
        // The drawing cache renders the image view with its sticker children; it is copied so the
        // copy can be recycled below.
        images.setDrawingCacheEnabled(true);
        Bitmap background = Bitmap.createBitmap(images.getDrawingCache());

        // Only capture and the later steps are guarded; any Throwable there yields null, so
        // callers must handle a null bitmap.
        try {
            Bitmap image = images.capture();
            // The result takes the captured photo's size, and the background copy is drawn at 0,0
            // over the photo, so stickers end up on top.
            Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(image, 0f, 0f, null);
            canvas.drawBitmap(background, 0f, 0f, null);
            image.recycle();
            background.recycle();
            return result;
        } catch (Throwable e) {
            return null;
        }
    }

    public final void initSticker(Bitmap bitmap, StickerView view) {
        // After a failed decode the view has no bitmap or listener, yet addStickerView still adds
        // it to the list and layout.
        if (bitmap == null) {
            return;
        }
        view.setBitmap(bitmap);
        setStickerListener(view);
        // Edit mode is cleared on the existing stickers before it is switched on for this one, so
        // the newest sticker is the one being edited.
        resetStickEditMode();
        view.setStickEditMode(true);
    }

    public final void addStickerView(Sticker src) {
        // Pre-increment: with two earlier stickers, this view gets id 3.
        nextStickerId++;

        StickerView stickerView = new StickerView(getActivity(), nextStickerId);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), src.getImageResId());

        initSticker(bitmap, stickerView);

        getStickers().add(stickerView);
        // Adding the view as a child of the image view makes it part of the drawing cache read in
        // getBitmap.
        requireBinding().image.addView(
                stickerView,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
    }

    @Override
    public void onBindingCreated(StickerFragmentBinding binding, Bundle savedInstanceState) {
        // Reads the photo under the key that Companion.newInstance writes; requireNonNull throws
        // if the fragment was created without it.
        Photo photo = requireArguments().getParcelable("Photo");
        binding.image.setImage(Objects.requireNonNull(photo).getUri());

        RecyclerView recyclerView = binding.stickerList;

        Iterable<Sticker> allStickers = StickerRepository.loadStickers(requireContext());
        // Every sticker starts unchecked; collectionSizeOrDefault presizes the list to the
        // collection's size, or to 10 when the iterable is not a collection.
        ArrayList<CheckedSticker> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allStickers, 10));
        for (Sticker s : allStickers) {
            list.add(new CheckedSticker(false, s));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<ActivityListener>() {
            @Override
            public ActivityListener onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
                ItemStickerListBinding binding = ItemStickerListBinding.inflate(
                        LayoutInflater.from(recyclerView.getContext()), parent, false
                );
                return new ActivityListener(binding);
            }

            @Override
            public void onBindViewHolder(ActivityListener holder, int position) {
                CheckedSticker box = list.get(position);
                Sticker sticker = box.sticker;

                View view = holder.itemView;
                // The click handler captures the position bound here and checks the item at that
                // index when tapped.
                ClickUtil.setThrottledClick(view, 0L, it -> {
                    addSticker(sticker);

                    // index of the currently checked item, -1 if none
                    int checkedPos = 0;
                    Iterator<CheckedSticker> iterator = list.iterator();
                    // Linear scan for the first checked entry: with item 2 checked, the loop stops
                    // with checkedPos 2; if nothing is checked, the iterator runs out and
                    // checkedPos becomes -1.
                    while (true) {
                        if (!iterator.hasNext()) {
                            checkedPos = -1;
                            break;
                        }
                        if (iterator.next().isChecked()) {
                            break;
                        }
                        checkedPos++;
                    }
                    // The old selection is unchecked and rebound before the tapped one is checked;
                    // tapping the already checked item unchecks and rechecks it, refreshing that
                    // position twice.
                    if (checkedPos != -1) {
                        list.get(checkedPos).checked = false;
                        notifyItemChanged(checkedPos);
                    }
                    list.get(position).checked = true;
                    notifyItemChanged(position);
                    return Unit.INSTANCE;
                }, 1, null);

                holder.getBinding().image.setImageResource(sticker.getImageResId());
                // Checked items get the first color resource as background and the rest get the
                // second, so only the tapped item stands out.
                holder.getBinding().container.setBackgroundColor(box.isChecked() ? ContextCompat.getColor(recyclerView.getContext(), R.color.nc_camerax_color_15114A) : ContextCompat.getColor(recyclerView.getContext(), R.color.nc_camerax_color_6C6D72));
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    public final void handleStickerEvent(int id, int bizType, StickerView v) {
        switch (bizType) {
            // Type 1 detaches the view from the layout and drops it from the list; type 2 makes v
            // the only sticker in edit mode; other types are ignored.
            case 1:
                requireBinding().image.removeView(v);
                getStickers().remove(v);
                break;
            case 2:
                resetStickEditMode();
                v.setStickEditMode(true);
                break;
        }
    }

    public final void setStickerListener(StickerView view) {
        view.setOnStickerListener((id, bizType, v) -> {
            handleStickerEvent(id, bizType, v);
        });
    }

    /**
     * View holder that keeps the inflated item binding so onBindViewHolder can reach its image and
     * container views.
     */
    public static final class ActivityListener extends RecyclerView.ViewHolder {

        private final ItemStickerListBinding binding;

        public ActivityListener(ItemStickerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemStickerListBinding getBinding() {
            return binding;
        }
    }

    /**
     * Pairs a sticker with the strip's selection flag; the click handler changes checked in place.
     */
    public static final class CheckedSticker {
        public boolean checked;
        public final Sticker sticker;

        public CheckedSticker(boolean isChecked, Sticker s) {
            checked = isChecked;
            sticker = s;
        }

        public final Sticker getSticker() {
            return sticker;
        }

        public final boolean isChecked() {
            return checked;
        }

        public final void setChecked(boolean isChecked) {
            checked = isChecked;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CheckedSticker)) {
                return false;
            }
            CheckedSticker other = (CheckedSticker) o;
            // Equality includes the checked flag, so the same entry compares differently before
            // and after it is toggled.
            if (checked != other.checked) {
                return false;
            }
            return Objects.equals(sticker, other.sticker);
        }

        @Override
        public int hashCode() {
            // A checked entry hashes to 31 plus the sticker's hash, and an unchecked one to the
            // sticker's hash alone.
            return (checked ? 1 : 0) * 31 + sticker.hashCode();
        }

        @Override
        public String toString() {
            return "WithCheckState(checked=" + checked + ", sticker=" + sticker + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the photo under the key "Photo", which onBindingCreated reads back.
         */
        public final StickerFragment newInstance(Photo photo) {
            StickerFragment fragment = new StickerFragment();
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
            return fragment;
        }
    }
}
