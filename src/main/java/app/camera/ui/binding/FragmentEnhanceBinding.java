/*
 * Binds the enhance fragment layout, where three radio buttons inside a radio group, an image view
 * and three seek bars become final fields. bind runs nine lookups in a fixed order and stops at
 * the first null, so the error message names only that one view even if several are absent. Once
 * construction through bind succeeds, every stored view is non-null.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;

public final class FragmentEnhanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton radioBrightness;

  @NonNull
  public final RadioButton radioContrast;

  @NonNull
  public final RadioButton radioSaturation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final SeekBar seekbarSaturation;

  /**
   * Parameters arrive in the order bind resolves them, and several fields are named differently
   * from their ids: cropImageView becomes imageView, layoutTab becomes radioGroup, and the button_
   * ids become the radio fields.
   */
  public FragmentEnhanceBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton buttonBrightness, @NonNull RadioButton buttonContrast,
      @NonNull RadioButton buttonSaturation, @NonNull RelativeLayout contentContainer,
      @NonNull ImageView cropImageView, @NonNull LinearLayout layout,
      @NonNull RadioGroup layoutTab, @NonNull SeekBar seekbarBrightness,
      @NonNull SeekBar seekbarContrast, @NonNull SeekBar seekbarSaturation) {
    this.rootView = rootView;
    this.radioBrightness = buttonBrightness;
    this.radioContrast = buttonContrast;
    this.radioSaturation = buttonSaturation;
    this.imageView = cropImageView;
    this.radioGroup = layoutTab;
    this.seekbarBrightness = seekbarBrightness;
    this.seekbarContrast = seekbarContrast;
    this.seekbarSaturation = seekbarSaturation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root itself, which the casts in bind
    // need, while a given parent still supplies its layout params. Passing attachToParent true
    // together with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.nc_camerax_fragment_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnhanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both button_brightness and
      // seekbar_saturation are absent, only button_brightness is reported.
      id = ViewIds.button_brightness;
      RadioButton buttonBrightness = rootView.findViewById(id);
      if (buttonBrightness == null) {
        break missingId;
      }

      id = ViewIds.button_contrast;
      RadioButton buttonContrast = rootView.findViewById(id);
      if (buttonContrast == null) {
        break missingId;
      }

      id = ViewIds.button_saturation;
      RadioButton buttonSaturation = rootView.findViewById(id);
      if (buttonSaturation == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.cropImageView;
      ImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      // This cast runs after five lookups have succeeded, so a root that is not a LinearLayout
      // throws ClassCastException here, before the tab group and the three seek bars are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.layout_tab;
      RadioGroup layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = ViewIds.seekbar_brightness;
      SeekBar seekbarBrightness = rootView.findViewById(id);
      if (seekbarBrightness == null) {
        break missingId;
      }

      id = ViewIds.seekbar_contrast;
      SeekBar seekbarContrast = rootView.findViewById(id);
      if (seekbarContrast == null) {
        break missingId;
      }

      id = ViewIds.seekbar_saturation;
      SeekBar seekbarSaturation = rootView.findViewById(id);
      if (seekbarSaturation == null) {
        break missingId;
      }

      // The root is cast again for the stored field, but it already passed the same cast above, so
      // this one cannot fail.
      return new FragmentEnhanceBinding((LinearLayout) rootView, buttonBrightness, buttonContrast,
          buttonSaturation, contentContainer, cropImageView, layout, layoutTab, seekbarBrightness,
          seekbarContrast, seekbarSaturation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
