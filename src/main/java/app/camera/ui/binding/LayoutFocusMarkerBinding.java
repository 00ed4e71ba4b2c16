/*
 * Wraps the focus marker layout, a FrameLayout root containing a fill image, for inflation or
 * binding.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;

public final class LayoutFocusMarkerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Only the root is kept as a field, so callers reach the fill image through getRoot and a lookup
   * by its id.
   */
  public LayoutFocusMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView focusMarkerFill) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so that bind receives the FrameLayout root itself; when
    // attachToParent is true, the caller's parent must be non-null.
    View root = inflater.inflate(LayoutIds.nc_camerax_layout_focus_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFocusMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that was not found.
    int id;
    missingId: {
      // bind still requires the fill image to exist, so a focus marker layout without it throws
      // NullPointerException naming focusMarkerFill instead of returning a holder.
      id = ViewIds.focusMarkerFill;
      ImageView focusMarkerFill = rootView.findViewById(id);
      if (focusMarkerFill == null) {
        break missingId;
      }

      return new LayoutFocusMarkerBinding((FrameLayout) rootView, focusMarkerFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
