/*
 * Wraps the photo editor layout so callers reach its container frame and generate button through
 * typed final fields instead of repeated lookups. Callers either inflate the layout, which funnels
 * into bind, or hand an already inflated root to bind. bind resolves each child by id and then
 * either builds the holder or throws, naming the first view it could not find.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;

public final class ActivityPhotoEditorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button generateButton;

  public ActivityPhotoEditorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull Button generateButton) {
    this.rootView = rootView;
    this.fragmentContainer = container;
    this.generateButton = generateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while a non-null parent still supplies that root's layout params. Attaching is
    // then done by hand, so when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(LayoutIds.nc_camerax_activity_photo_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = ViewIds.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.generate_button;
      Button generateButton = rootView.findViewById(id);
      if (generateButton == null) {
        break missingId;
      }

      return new ActivityPhotoEditorBinding((FrameLayout) rootView, container, generateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
