/*
 * Binds the video filter fragment layout, exposing a texture view, a filter spinner, and crop,
 * flip, rotation and save buttons as final fields. bind looks up six ids in order, stops at the
 * first null and reports it by resource name. Otherwise it casts the root to RelativeLayout and
 * builds the holder.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;

public final class FragmentVideoFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button flipButton;

  @NonNull
  public final Button rotationButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextureView textureView;

  /**
   * The constructor does no checks of its own: bind guarantees non-null arguments, but a direct
   * caller must supply them, since the NonNull annotations are not enforced at runtime.
   */
  public FragmentVideoFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cropButton, @NonNull Spinner filterSpinner, @NonNull Button flipButton,
      @NonNull Button rotationButton, @NonNull Button saveButton,
      @NonNull TextureView texture) {
    this.rootView = rootView;
    this.cropButton = cropButton;
    this.spinner = filterSpinner;
    this.flipButton = flipButton;
    this.rotationButton = rotationButton;
    this.saveButton = saveButton;
    this.textureView = texture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the RelativeLayout root
    // rather than the parent, which the cast in bind depends on.
    View root = inflater.inflate(LayoutIds.nc_camerax_fragment_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = ViewIds.crop_button;
      Button cropButton = rootView.findViewById(id);
      if (cropButton == null) {
        break missingId;
      }

      id = ViewIds.filter_spinner;
      Spinner filterSpinner = rootView.findViewById(id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = ViewIds.flip_button;
      Button flipButton = rootView.findViewById(id);
      if (flipButton == null) {
        break missingId;
      }

      id = ViewIds.rotation_button;
      Button rotationButton = rootView.findViewById(id);
      if (rotationButton == null) {
        break missingId;
      }

      id = ViewIds.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The texture view is checked last, so its absence is reported only when all five earlier
      // views were found.
      id = ViewIds.texture;
      TextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a different root type throws
      // ClassCastException instead of the missing-id error.
      return new FragmentVideoFilterBinding((RelativeLayout) rootView, cropButton, filterSpinner,
          flipButton, rotationButton, saveButton, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
