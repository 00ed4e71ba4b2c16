/*
 * Binds the pager layout used inside ContainerBinding, whose ConstraintLayout root holds a
 * background view, a RecyclerView, a BitmapPagerView and a ViewPager2. It offers only bind, so it
 * is reached through a parent binding that hands it the include's root. bind looks up all four
 * children in order, and the first missing one ends the search with a NullPointerException naming
 * it.
 */
package app.camera.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import solveDex.BitmapPagerView;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BitmapPagerView bitmapPager;

  @NonNull
  public final ViewPager2 viewPager;

  // bg must be present in the layout but is not kept as a field.
  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull RecyclerView recyclerView, @NonNull BitmapPagerView bitmapPager,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.bitmapPager = bitmapPager;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = 2131361953;
      // This lookup serves only as a presence check: if the background view is absent, binding
      // fails even though no field ever refers to it.
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = 2131362006;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363181;
      BitmapPagerView bitmapPager = rootView.findViewById(id);
      if (bitmapPager == null) {
        break missingId;
      }

      id = 2131363841;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast relies on the root passed in by ContainerBinding being a ConstraintLayout; any
      // other root raises a ClassCastException here.
      return new PagerBinding((ConstraintLayout) rootView, bg, recyclerView, bitmapPager, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
