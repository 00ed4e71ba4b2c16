/*
 * Shows the fixed stickers as a horizontal row of images, each item bound to a WithCheckState
 * entry in the shared list. Tapping an item hands its sticker to the fragment, which places a new
 * sticker view on the image. The tap then moves the check flag so that at most one entry is
 * checked, and only the rows that changed are refreshed. Item margins are set in code at bind
 * time.
 */
package app.graffiti.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.camera.binding.StickerItemBinding;

import app.editor.sticker.Sticker;
import app.util.DimensionConverter;

public final class StickerAdapter extends RecyclerView.Adapter<StickerEditFragment.EffectViewHolder> {
    public final RecyclerView recyclerView;
    /**
     * The fragment builds this list, and the check flags are changed in place here, so the rows on
     * screen stay in step with it only through the notify calls.
     */
    public final List<StickerEditFragment.WithCheckState> stickers;
    public final StickerEditFragment fragment;

    public StickerAdapter(RecyclerView recyclerView, List<StickerEditFragment.WithCheckState> stickers,
            StickerEditFragment fragment) {
        super();
        this.recyclerView = recyclerView;
        this.stickers = stickers;
        this.fragment = fragment;
    }

    /** Adds the tapped sticker to the image and moves the check mark to its item. */
    public static final void onStickerClicked(StickerEditFragment fragment, Sticker sticker,
            List<StickerEditFragment.WithCheckState> allStickers, StickerAdapter adapter, int position, View view) {
        // A new sticker is added on every tap, including a repeat tap on the item that is already
        // checked.
        StickerEditFragment.addStickerTo(fragment, sticker);
        // Scans for the first checked entry; -1 means none, as right after the list is built with
        // every flag false.
        int checkSticker = -1;
        for (int i = 0; i < allStickers.size(); i++) {
            if (allStickers.get(i).getChecked()) {
                checkSticker = i;
                break;
            }
        }
        if (checkSticker != -1) {
            allStickers.get(checkSticker).setChecked(false);
            adapter.notifyItemChanged(checkSticker);
        }
        // If the tapped item was already checked, it is unchecked above and checked again here, so
        // it ends checked and is notified twice.
        allStickers.get(position).setChecked(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(StickerEditFragment.EffectViewHolder holder, int position) {
        Sticker sticker = stickers.get(position).getSticker();
        holder.itemView.setOnClickListener(view ->
                onStickerClicked(fragment, sticker, stickers, this, position, view));
        holder.getBinding().image.setImageResource(sticker.getResId());
        // Both branches set both margins because a recycled holder keeps the params from its last
        // position, so one reused from position 0 would keep its 20dp left margin. If the params
        // are not MarginLayoutParams, params stays null and the margins are left as they are.
        ViewGroup.MarginLayoutParams params = null;
        // The first item gets 20dp on the left and 5dp on the right, converted to pixels; every
        // other item gets 5dp on each side.
        if (position == 0) {
            Context context = recyclerView.getContext();
            int leftMargin = DimensionConverter.INSTANCE.toPx(context, 20f);
            Context context1 = recyclerView.getContext();
            int rightMargin = DimensionConverter.INSTANCE.toPx(context1, 5f);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            if (params != null) {
                params.leftMargin = leftMargin;
            }
            if (params != null) {
                params.rightMargin = rightMargin;
            }
        } else {
            Context context = recyclerView.getContext();
            int margin = DimensionConverter.INSTANCE.toPx(context, 5f);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            if (params != null) {
                params.leftMargin = margin;
            }
            if (params != null) {
                params.rightMargin = margin;
            }
        }
    }

    @Override
    public StickerEditFragment.EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params but the view is not attached, since the RecyclerView
        // attaches item views itself.
        StickerItemBinding binding = StickerItemBinding.inflate(
                LayoutInflater.from(recyclerView.getContext()),
                parent, false
        );
        return new StickerEditFragment.EffectViewHolder(binding);
    }
}
