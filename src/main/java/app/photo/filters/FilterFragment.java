/*
 * Shows one photo passed in through the fragment arguments, lists the camera effects in a
 * horizontal strip and applies the tapped effect's filter to the photo view. newInstance stores
 * the Photo under the key "Photo", and onBindingCreated reads it back, loads its URI and builds
 * the list of FilterItem entries. The adapter's click handler swaps the filter on the view and
 * moves the checked flag between items, which redraws their colours. getBitmap lets BitmapProvider
 * callers take the filtered result, with the view's drawing cache painted over it.
 */
package app.photo.filters;

import android.graphics.Bitmap;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

import solveDex.FilterListView;

import app.camerax.BitmapProvider;
import app.camerax.R;
import app.camera.ui.binding.FragmentEffectBinding;
import app.camera.ui.binding.ItemEffectListBinding;
import app.camera.effects.CameraEffects;
import app.camera.effects.Effect;
import noncommercial.camerax.effects.FilterFactory;
import app.camera.effects.FilterType;
import gallery.mediastore.query.Photo;
import app.ui.image2.ClickUtil;
import app.lazy.fragment.BindingFragment;

public final class FilterFragment extends BindingFragment<FragmentEffectBinding> implements BitmapProvider {
  /**
   * Shared factory; create fragments through newInstance so the "Photo" argument exists before
   * onBindingCreated reads it.
   */
  public static final FilterFragmentFactory Companion = new FilterFragmentFactory(null);

  @Override
  public Bitmap getBitmap() {
    FilterListView image = getBinding().image;
    // The drawing cache must be enabled before getDrawingCache is read, and the copy made here
    // becomes the overlay layer.
    image.setDrawingCacheEnabled(true);
    Bitmap overlay = Bitmap.createBitmap(image.getDrawingCache());
    try {
      // Draw the filtered capture first, then the view's drawing cache on top of it.
      Bitmap captured = image.capture();
      // The result takes the captured image's size, and the overlay is drawn at the origin. A
      // larger overlay is therefore clipped, and a smaller one covers only the top-left area.
      Bitmap dest = Bitmap.createBitmap(captured.getWidth(), captured.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(dest);
      canvas.drawBitmap(captured, 0.0F, 0.0F, null);
      canvas.drawBitmap(overlay, 0.0F, 0.0F, null);
      // Both source bitmaps are recycled once drawn, so the caller receives and owns only dest.
      captured.recycle();
      overlay.recycle();
      return dest;
    } catch (Throwable th) {
      // Any failure while capturing or drawing is reported as null, so BitmapProvider callers must
      // handle a null bitmap.
      return null;
    }
  }

  @Override
  public FragmentEffectBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    FragmentEffectBinding inflate = FragmentEffectBinding.inflate(inflater);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
    return inflate;
  }

  @Override
  public void onBindingCreated(FragmentEffectBinding binding, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(binding, "binding");
    // Throws if the "Photo" argument is missing, so the fragment only works when built through
    // newInstance.
    Object parcelable = requireArguments().getParcelable("Photo");
    Intrinsics.checkNotNull(parcelable);
    binding.image.setImage(((Photo) parcelable).getUri());
    RecyclerView view = binding.filterList;
    final List<FilterItem> list = new ArrayList();
    for (Effect it : CameraEffects.getEffects(requireContext())) {
      boolean checked = false;
      // Effects of type NORMAL start checked, so the unfiltered entry is highlighted before any
      // tap.
      if (it.getType() == FilterType.NORMAL) {
        checked = true;
      }
      list.add(new FilterItem(checked, it));
    }
    // Final alias so the anonymous click handler can reach the photo view.
    final FragmentEffectBinding fragmentEffectBinding = binding;
    // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the list is not reversed.
    view.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
    view.setAdapter(new RecyclerView.Adapter<FilterViewHolder>() {
      public int getItemCount() {
        return list.size();
      }

      public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches item views itself.
        ItemEffectListBinding inflate = ItemEffectListBinding.inflate(LayoutInflater.from(view.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                            LayoutInflater.from(\n                                context\n                            ), parent, false\n                        )");
        return new FilterViewHolder(inflate);
      }

      public void onBindViewHolder(FilterViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final FilterItem item = (FilterItem) list.get(position);
        final Effect effect = item.getEffect();
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        // The tap is routed through ClickUtil's throttled listener, which forwards the clicked
        // view to handleClick.
        ClickUtil.setThrottledClick(itemView, 0, new Function1() {
          public Object invoke(Object p1) {
            handleClick((View) p1);
            return Unit.INSTANCE;
          }

          public void handleClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Index of the currently checked item, or -1 if none is checked.
            Iterator<FilterItem> iterator = list.iterator();
            // Finds the first checked item. Example: with items [A checked, B, C] and a tap on C
            // (position 2), index is 0, so C's filter is set, A is unchecked and redrawn, and C is
            // checked and redrawn.
            int index = 0;
            while (true) {
              if (!iterator.hasNext()) {
                index = -1;
                break;
              } else if (((FilterItem) iterator.next()).isChecked()) {
                break;
              } else {
                index++;
              }
            }
            // Tapping the item that is already the first checked one does nothing, so the filter
            // is not rebuilt.
            if (index != position) {
              fragmentEffectBinding.image.setFilter(FilterFactory.createFilter(effect.getType(), view.getContext()));
              fragmentEffectBinding.image.refresh();
              if (index != -1) {
                list.get(index).setChecked(false);
                // Only the two changed rows are rebound, and rebinding them refreshes their
                // colours.
                notifyItemChanged(index);
              }
              list.get(position).setChecked(true);
              notifyItemChanged(position);
            }
          }
        }, 1, null);
        holder.getBinding().icon.setImageResource(effect.getSampleResourceId());
        holder.getBinding().title.setText(effect.getName());
        // Checked items use the nc_camerax_color_15114A background with white text, and unchecked
        // items swap the two colours.
        holder.getBinding().title.setBackgroundColor(item.isChecked() ? ContextCompat.getColor(view.getContext(), R.color.nc_camerax_color_15114A) : ContextCompat.getColor(view.getContext(), R.color.nc_camerax_color_white));
        holder.getBinding().title.setTextColor(item.isChecked() ? ContextCompat.getColor(view.getContext(), R.color.nc_camerax_color_white) : ContextCompat.getColor(view.getContext(), R.color.nc_camerax_color_15114A));
      }
    });
  }

  /**
   * Holds the item binding so that onBindViewHolder can reach the icon and title directly.
   */
  public static final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final ItemEffectListBinding binding;

    public FilterViewHolder(ItemEffectListBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final ItemEffectListBinding getBinding() {
      return this.binding;
    }
  }

  /**
   * Pairs an effect with its mutable selection flag. Because equals and hashCode both include
   * checked, an item's hash changes when it is toggled.
   */
  public static final class FilterItem {
    public boolean checked;
    public final Effect effect;

    public FilterItem(boolean checked, Effect effect) {
      Intrinsics.checkNotNullParameter(effect, "effect");
      this.checked = checked;
      this.effect = effect;
    }

    public final boolean isChecked() {
      return this.checked;
    }

    public final void setChecked(boolean checked) {
      this.checked = checked;
    }

    public final Effect getEffect() {
      return this.effect;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof FilterItem)) {
        return false;
      }
      FilterItem filterItem = (FilterItem) other;
      if (this.checked != filterItem.checked) {
        return false;
      }
      if (!Intrinsics.areEqual(this.effect, filterItem.effect)) {
        return false;
      }
      return true;
    }

    @Override
    public String toString() {
      // The label reads "WithCheckState" rather than the class name.
      return "WithCheckState(checked=" + this.checked + ", effect=" + this.effect + ")";
    }

    @Override
    public int hashCode() {
      // The hash is 31 times the flag plus the effect's hash. Example: checked with an effect hash
      // of 5 gives 36, and unchecked gives 5.
      boolean checked = this.checked;
      if (checked) {
        checked = true;
      }
      return (checked ? 1 : 0) * 31 + this.effect.hashCode();
    }
  }

  public static final class FilterFragmentFactory {
    /**
     * The marker parameter is ignored, and this constructor just delegates to the no-argument one.
     */
    public /* synthetic */ FilterFragmentFactory(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    public FilterFragmentFactory() {
    }

    public final FilterFragment newInstance(Photo photo) {
      Intrinsics.checkNotNullParameter(photo, "photo");
      FilterFragment filterFragment = new FilterFragment();
      // Stores the photo under "Photo", the same key that onBindingCreated reads back.
      filterFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("Photo", photo)));
      return filterFragment;
    }
  }
}
