/*
 * Shows a photo passed through the fragment arguments, with a horizontal strip of effect
 * thumbnails under it. Tapping a thumbnail applies that effect's GPU filter to the image view and
 * moves the single checked mark to it. The checked state lives in a list of CheckedEffect wrappers
 * that the adapter and its click listeners share. getBitmap flattens the filtered render and the
 * view's drawing cache into one bitmap. It returns null until onBindingCreated has stored the
 * binding.
 */
package app.graffiti.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.TuplesKt;

import app.camera.home.R;
import app.camera.binding.EffectItemBinding;
import app.camera.binding.FilterListBinding;

import app.lazy.fragment.BindingFragment;
import app.camerax.BitmapProvider;
import app.camera.effects.Effect;
import noncommercial.camerax.effects.FilterFactory;
import gallery.mediastore.query.Photo;
import app.util.DimensionConverter;

import static app.camera.effects.FilterType.*;

/**
 * Needs to be created through Companion.newInstance so that onBindingCreated finds the photo
 * argument it requires.
 */
public final class FilterFragment extends BindingFragment<FilterListBinding> implements BitmapProvider
{

    /**
     * Shared factory holder, so callers write FilterFragment.Companion.newInstance(photo) instead
     * of calling the constructor.
     */
    public static final Companion Companion = new Companion();

    /**
     * Assigned in onBindingCreated; getBitmap checks it for null, so a capture requested before
     * the view exists yields null instead of throwing.
     */
    public FilterListBinding mBinding;
    /**
     * Keeps the item binding so onBindViewHolder can reach the icon and label views directly on
     * every rebind.
     */
    public static final class EffectViewHolder extends RecyclerView.ViewHolder
    {
        public final EffectItemBinding binding;

        public EffectViewHolder(EffectItemBinding binding)
        {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final EffectItemBinding binding()
        {
            return this.binding;
        }
    }

    /**
     * Pairs an effect with a mutable checked flag. The click handler in onBindingCreated keeps one
     * flag true at a time, and the label colour is chosen from this flag.
     */
    public static final class CheckedEffect
    {
        public final Effect effect;
        public boolean checked;

        public CheckedEffect(boolean checked, Effect effect)
        {
            this.checked = checked;
            this.effect = effect;
        }

        public final Effect getEffect()
        {
            return this.effect;
        }
        public final boolean checked()
        {
            return this.checked;
        }
        public final void setChecked(boolean checked)
        {
            this.checked = checked;
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (!(o instanceof CheckedEffect))
            {
                return false;
            }

            CheckedEffect other = (CheckedEffect) o;

            // Both fields take part, so toggling checked changes the result of equals and hashCode
            // for the same instance.
            return this.checked == other.checked && Objects.equals(this.effect, other.effect);
        }

        @Override
        public int hashCode()
        {
            // The flag adds 0 or 31 to the effect's hash: an effect hashing to 7 gives 7 unchecked
            // and 38 checked.
            return (this.checked ? 1 : 0) * 31 + this.effect.hashCode();
        }

        @Override
        public String toString()
        {
            return "WithCheckState(checked=" + this.checked + ", effect=" + this.effect + ")";
        }
    }

    public static final class Companion
    {
        public Companion()
        {
        }

        /**
         * Puts the photo in the argument bundle under the key "Photo", which onBindingCreated
         * reads back with getParcelable, so Photo has to be Parcelable.
         */
        public final FilterFragment newInstance(Photo photo)
        {
            FilterFragment fragment = new FilterFragment();

            fragment.setArguments(BundleKt.bundleOf
                (
                    TuplesKt.to
                        (
                            "Photo",
                            photo
                        )
                ));

            return fragment;
        }
    }

    @Override
    public FilterListBinding inflateBinding(LayoutInflater inflater, ViewGroup container)
    {
        // Inflated without the container, so the root view gets its layout params only when the
        // fragment attaches it.
        return FilterListBinding.inflate(inflater);
    }

    /**
     * Builds a fresh fixed-size list on each call; its order fixes the adapter positions, so
     * NORMAL at index 0 is the item that gets the wider left margin and starts checked.
     */
    public final List<Effect> getEffects(Context context)
    {
        return Arrays.asList(new Effect[]
        {
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_normal),
                    R.drawable.adwm_camera_effect_normal,
                    NORMAL
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_in1977),
                    R.drawable.adwm_camera_effect_in1977,
                    I_1977
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_amaro),
                    R.drawable.adwm_camera_effect_amaro,
                    I_AMARO
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_brannan),
                    R.drawable.adwm_camera_effect_brannan,
                    I_BRANNAN
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_early_bird),
                    R.drawable.adwm_camera_effect_early_bird,
                    I_EARLYBIRD
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_hefe),
                    R.drawable.adwm_camera_effect_hefe,
                    I_HEFE
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_hudson),
                    R.drawable.adwm_camera_effect_hudson,
                    I_HUDSON
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_inkwell),
                    R.drawable.adwm_camera_effect_inkwell,
                    I_INKWELL
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_lomo),
                    R.drawable.adwm_camera_effect_lomo,
                    I_LOMO
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_lord_kelvin),
                    R.drawable.adwm_camera_effect_lord_kelvin,
                    I_LORDKELVIN
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_nashville),
                    R.drawable.adwm_camera_effect_nashville,
                    I_NASHVILLE
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_rise),
                    R.drawable.adwm_camera_effect_rise,
                    I_NASHVILLE
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_sierra),
                    R.drawable.adwm_camera_effect_sierra,
                    I_SIERRA
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_sutro),
                    R.drawable.adwm_camera_effect_sutro,
                    I_SUTRO
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_toaster),
                    R.drawable.adwm_camera_effect_toaster,
                    I_TOASTER
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_valencia),
                    R.drawable.adwm_camera_effect_valencia,
                    I_VALENCIA
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_walden),
                    R.drawable.adwm_camera_effect_walden,
                    I_WALDEN
                ),
                new Effect
                (
                    context.getString(noncommercial.camerax.R.string.nc_camerax_effect_xproii),
                    R.drawable.adwm_camera_effect_xproii,
                    I_XPROII
                )
        });
    }

    @Override
    public void onBindingCreated(FilterListBinding binding, Bundle savedInstanceState)
    {
        // requireArguments throws if no arguments were set. A missing key yields null here, and
        // requireNonNull then throws, so a fragment made without newInstance fails at this point.
        Photo photo = requireArguments().getParcelable("Photo");

        Objects.requireNonNull(photo);

        // Set instance
        //
        mBinding = binding;

        // Show photo
        //
        binding.image.setImage(photo.getUri());

        // Show effects
        //
        RecyclerView effectList = binding.effectList;
        // If the list has no context, the block below is skipped, and the strip keeps no layout
        // manager and no adapter.
        Context context = effectList.getContext();

        if (context != null)
        {
            List<Effect> effects = getEffects(context);
            // Pre-sized to the effect count; each wrapper is created once here and then mutated by
            // clicks, not replaced.
            final List<CheckedEffect> list = new ArrayList<>(effects.size());

            // Only the normal effect starts checked
            //
            for (Effect effect : effects)
            {
                list.add
                    (
                        new CheckedEffect
                            (
                                effect.getType() == NORMAL,
                                effect
                            )
                    );
            }

            // Horizontal and not reversed, so position 0 (NORMAL) sits at the left edge.
            effectList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // The anonymous adapter captures list, binding, context and effectList. Its click
            // handlers and its bind code read the same wrapper objects.
            effectList.setAdapter(new RecyclerView.Adapter<EffectViewHolder>(){

                @Override
                public int getItemCount()
                {
                    return list.size();
                }

                @Override
                public void onBindViewHolder(EffectViewHolder holder, int position)
                {
                    CheckedEffect wrapper = list.get(position);
                    Effect eff = wrapper.getEffect();

                    // A new listener is set on each bind and captures the position of that bind.
                    // notifyItemChanged rebinds items, so the captured position stays current for
                    // changed items.
                    holder.itemView.setOnClickListener(v ->
                    {
                        // Find the currently checked effect
                        //
                        int index = -1;

                        // Linear scan for the first checked wrapper. index stays -1 when nothing
                        // is checked, and in that case the uncheck step below is skipped.
                        for (int i = 0; i < list.size(); i++)
                        {
                            if (list.get(i).checked())
                            {
                                index = i;
                                break;
                            }
                        }

                        // Already checked.
                        //
                        if (index == position)
                        {
                            // Tapping the already-checked item returns before a filter is created,
                            // so the same filter is not rebuilt and re-rendered.
                            return;
                        }

                        // Apply gpu filter
                        //
                        binding.image.setFilter(FilterFactory.createFilter
                            (
                                eff.getType(),
                                effectList.getContext()
                            ));
                        // Needed after setFilter so the image redraws with the new filter instead
                        // of waiting for its next render.
                        binding.image.refresh();

                        // Uncheck
                        //
                        if (index != -1)
                        {
                            // Clears the old mark before the new one is set, which keeps a single
                            // item checked.
                            list.get(index).setChecked(false);
                            // Rebinds the old item so its label drops back to the unchecked
                            // colour.
                            notifyItemChanged(index);
                        }

                        // Check it
                        //
                        list.get(position).setChecked(true);
                        // Rebinds the tapped item so its label takes the checked colour and its
                        // listener is reset with the current position.
                        notifyItemChanged(position);

                    });

                    holder.binding().icon.setImageResource(eff.getSampleResourceId());
                    holder.binding().label.setText(eff.getName());
                    // The background colour is the only visual sign of selection: one colour
                    // resource for the checked wrapper and another for all the others.
                    holder.binding().label.setBackgroundColor
                        (
                                wrapper.checked() ?
                                        ContextCompat.getColor
                                (
                                        context,
                                        R.color.nc_camera_color_F57CDC
                                ) :
                                        ContextCompat.getColor
                                (
                                        context,
                                        R.color.nc_camera_color_FF353535
                                )
                        );
                    // The first item gets a 20 dp left margin and a 5 dp right margin, and every
                    // other item gets 5 dp on both sides. The strip therefore starts with a wider
                    // inset and neighbours sit 10 dp apart.
                    if (position == 0)
                    {
                        final int lmargin = DimensionConverter.INSTANCE.dpToPx(context, 20f);
                        final int rmargin = DimensionConverter.INSTANCE.dpToPx(context, 5f);

                        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

                        // If the recycler supplied plain LayoutParams, mlp is null and the item
                        // keeps whatever margins it already had.
                        ViewGroup.MarginLayoutParams mlp =
                                layoutParams instanceof ViewGroup.MarginLayoutParams ?
                                        (ViewGroup.MarginLayoutParams) layoutParams : null;

                        if (mlp != null)
                        {
                            mlp.leftMargin = lmargin;
                        }
                        if (mlp != null)
                        {
                            mlp.rightMargin = rmargin;
                        }
                    }
                    else
                    {
                        // Uses the list's own context for the conversion, the same one captured as
                        // context above.
                        Context appContext = effectList.getContext();
                        final int margin = DimensionConverter.INSTANCE.dpToPx(appContext, 5f);

                        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

                        ViewGroup.MarginLayoutParams mlp =
                                layoutParams instanceof ViewGroup.MarginLayoutParams ?
                                        (ViewGroup.MarginLayoutParams) layoutParams : null;

                        if (mlp != null)
                        {
                            mlp.leftMargin = margin;
                        }
                        if (mlp != null)
                        {
                            mlp.rightMargin = margin;
                        }
                    }
                }

                @Override
                public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
                {
                    // Inflates against the parent with attachToRoot false, so the item receives
                    // RecyclerView-compatible layout params, which the margin code above relies
                    // on, while the RecyclerView still does the attaching.
                    return new EffectViewHolder(
                            EffectItemBinding.inflate
                                    (
                                    LayoutInflater.from
                                            (
                                                    context
                            ),
                                    parent,
                                    false
                    )
                    );
                }
            });
        }
    }

    @Override
    public Bitmap getBitmap()
    {
        // No binding yet means no image view to capture.
        if (mBinding == null)
        {
            return null;
        }

        var image = mBinding.image;

        // The drawing cache has to be enabled before getDrawingCache can return a snapshot of the
        // view as drawn on screen. The next line builds a separate bitmap from that snapshot.
        image.setDrawingCacheEnabled(true);

        Bitmap screen = Bitmap.createBitmap(image.getDrawingCache());

        try
        {

            // Capture filter effect.
            //
            Bitmap gpu = image.capture();

            // Merge them all
            //
            Bitmap merge = Bitmap.createBitmap
                (
                    gpu.getWidth(),
                    gpu.getHeight(),
                    Bitmap.Config.ARGB_8888
                );

            // The merged bitmap takes the size of the GPU capture. Anything in the view snapshot
            // beyond those bounds is clipped.
            var canvas = new Canvas(merge);

            // The filtered render goes first and the view snapshot is drawn over it at the same
            // origin, so opaque pixels of the snapshot cover the filter output.
            canvas.drawBitmap(gpu, 0f, 0f, null);
            canvas.drawBitmap(screen, 0f, 0f, null);

            // Release 'gpu' bitmap
            //
            gpu.recycle();

            // Release 'screen' bitmap
            screen.recycle();

            // Both source bitmaps are recycled before this point, so the merged bitmap is the only
            // one left, and the caller owns it.
            return merge;
        }
        catch (Throwable e)
        {

        }

        // Reached when capturing, allocating or drawing throws; every such Throwable is caught
        // above and turned into a null result.
        return null;

    }


}
