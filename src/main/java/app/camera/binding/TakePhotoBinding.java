/*
 * Binds a photo capture screen: a LinearLayout root holding a capture-button ImageView and a
 * CameraPreviewLayout. The single-argument inflate uses no parent. The full form inflates without
 * attaching, adds the root to parent only when attachToParent is true, and returns bind's result.
 * bind resolves the button, then the preview; the first absent view stops binding with a
 * NullPointerException carrying its resource name.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;
import solveDex.CameraPreviewLayout;

public final class TakePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView takeButton;

  @NonNull
  public final CameraPreviewLayout previewLayout;

  /**
   * Constructor parameter names differ from the fields: imageCaptureButton becomes takeButton and
   * preview becomes previewLayout.
   */
  public TakePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCaptureButton,
      @NonNull CameraPreviewLayout preview) {
    this.rootView = rootView;
    this.takeButton = imageCaptureButton;
    this.previewLayout = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.adwm_camera_activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePhotoBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = ViewIds.image_capture_button;
      ImageView imageCaptureButton = rootView.findViewById(id);
      if (imageCaptureButton == null) {
        break missingId;
      }

      id = ViewIds.preview;
      // The preview must be a CameraPreviewLayout; a view of another class under this ID fails the
      // implicit cast with a ClassCastException instead of the NullPointerException below.
      CameraPreviewLayout preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      return new TakePhotoBinding((LinearLayout) rootView, imageCaptureButton, preview);
    }
    // Reached only through a break, so id here is the ID whose lookup returned null; for example,
    // it is the preview's ID when the button was found but the preview was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
