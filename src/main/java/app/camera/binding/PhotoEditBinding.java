/*
 * Binds the photo edit screen layout to typed fields: a FrameLayout root with a complete button, a
 * content container, a close icon and a progress overlay. inflate creates the layout and passes
 * its root to bind, which checks five child ids in order and builds the binding only when all
 * exist. A missing id ends the checks and is reported by resource name in a NullPointerException.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;

public final class PhotoEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutProgress;

  public PhotoEditBinding(@NonNull FrameLayout rootView, @NonNull Button btnComplete,
      @NonNull FrameLayout container, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutProgress, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.container = container;
    this.ivClose = ivClose;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflater returning the layout root rather than the parent, which
    // bind needs; parent is passed only for layout parameters.
    View root = inflater.inflate(LayoutIds.adwm_camera_activity_photo_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      // container is a FrameLayout separate from the root FrameLayout; findViewById also checks
      // the root itself, so it would match the root if the root carried this id.
      id = ViewIds.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.layout_progress;
      RelativeLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      // The ProgressBar must exist as well, so a layout that lacks it fails to bind even though
      // the binding exposes only its layoutProgress parent.
      id = ViewIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new PhotoEditBinding((FrameLayout) rootView, btnComplete, container, ivClose,
          layoutProgress, progress);
    }
    // Example: if btn_complete and container are found but iv_close is missing, id equals
    // ViewIds.iv_close and the message names that resource; layout_progress and progress are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
