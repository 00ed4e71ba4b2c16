/*
 * Binds the camera activity layout, a LinearLayout root, to typed fields for the preview, the
 * spinners, the grid controls, the photo and record buttons, the gallery button and a QMUISlider.
 * inflate builds the tree from LayoutIds.nc_camerax_activity_camera and hands it to bind. bind
 * checks eleven ids in a fixed order and throws on the first one that is missing. Several fields
 * differ in name from their ids: lensSpinner comes from facing_spinner, takePhotoButton from
 * image_capture_button and recordButton from video_capture_button.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUISlider;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;
import solveDex.CameraPreviewLayout;

public final class CameraActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner lensSpinner;

  @NonNull
  public final Spinner flashSpinner;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final Button gridColorPicker;

  @NonNull
  public final Spinner gridSpinner;

  @NonNull
  public final Button takePhotoButton;

  @NonNull
  public final Spinner modeSpinner;

  @NonNull
  public final CameraPreviewLayout preview;

  @NonNull
  public final QMUISlider slider;

  @NonNull
  public final Button recordButton;

  /**
   * Parameters follow the layout's id names and are assigned to the differently named public
   * fields, so callers use lensSpinner, takePhotoButton and recordButton.
   */
  public CameraActivityBinding(@NonNull LinearLayout rootView, @NonNull Spinner facingSpinner,
      @NonNull Spinner flashSpinner, @NonNull Button galleryButton,
      @NonNull Button gridColorPicker, @NonNull Spinner gridSpinner,
      @NonNull Button imageCaptureButton, @NonNull LinearLayout line1, @NonNull Spinner modeSpinner,
      @NonNull CameraPreviewLayout preview, @NonNull QMUISlider slider,
      @NonNull Button videoCaptureButton) {
    this.rootView = rootView;
    this.lensSpinner = facingSpinner;
    this.flashSpinner = flashSpinner;
    this.galleryButton = galleryButton;
    this.gridColorPicker = gridColorPicker;
    this.gridSpinner = gridSpinner;
    this.takePhotoButton = imageCaptureButton;
    this.modeSpinner = modeSpinner;
    this.preview = preview;
    this.slider = slider;
    this.recordButton = videoCaptureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.nc_camerax_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out with id set to the id just tried, so the error reports the
    // earliest missing view in this order. For example, a layout lacking both mode_spinner and
    // slider reports mode_spinner.
    missingId: {
      id = ViewIds.facing_spinner;
      Spinner facingSpinner = rootView.findViewById(id);
      if (facingSpinner == null) {
        break missingId;
      }

      id = ViewIds.flash_spinner;
      Spinner flashSpinner = rootView.findViewById(id);
      if (flashSpinner == null) {
        break missingId;
      }

      id = ViewIds.gallery_button;
      Button galleryButton = rootView.findViewById(id);
      if (galleryButton == null) {
        break missingId;
      }

      id = ViewIds.grid_color_picker;
      Button gridColorPicker = rootView.findViewById(id);
      if (gridColorPicker == null) {
        break missingId;
      }

      id = ViewIds.grid_spinner;
      Spinner gridSpinner = rootView.findViewById(id);
      if (gridSpinner == null) {
        break missingId;
      }

      id = ViewIds.image_capture_button;
      Button imageCaptureButton = rootView.findViewById(id);
      if (imageCaptureButton == null) {
        break missingId;
      }

      // line1 is checked like every other id, so a layout without it fails binding even though the
      // other views are all present.
      id = ViewIds.line1;
      LinearLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.mode_spinner;
      Spinner modeSpinner = rootView.findViewById(id);
      if (modeSpinner == null) {
        break missingId;
      }

      id = ViewIds.preview;
      CameraPreviewLayout preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = ViewIds.slider;
      QMUISlider slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = ViewIds.video_capture_button;
      Button videoCaptureButton = rootView.findViewById(id);
      if (videoCaptureButton == null) {
        break missingId;
      }

      // Runs only after all eleven lookups pass; the root cast still throws ClassCastException if
      // the top-level element is not a LinearLayout.
      return new CameraActivityBinding((LinearLayout) rootView, facingSpinner, flashSpinner,
          galleryButton, gridColorPicker, gridSpinner, imageCaptureButton, line1, modeSpinner,
          preview, slider, videoCaptureButton);
    }
    // The id left by the failed break is resolved to its "package:type/entry" name and appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
