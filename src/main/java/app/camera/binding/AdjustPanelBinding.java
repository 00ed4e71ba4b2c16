/*
 * Gives typed access to the views of the adjust panel layout: a LinearLayout root holding a tab
 * group of three radio buttons, three seek bars and a crop image. Callers either call inflate,
 * which inflates the layout and passes its root to bind, or call bind on a root they already hold.
 * bind looks up each required id in a fixed order and builds the binding only after every lookup
 * succeeds. The first id that is missing stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package app.camera.binding;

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

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;

/**
 * The fields are final and set once in the constructor; an instance built by bind holds only views
 * that were found under the inflated root.
 */
public final class AdjustPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton buttonBrightness;

  @NonNull
  public final RadioButton buttonContrast;

  @NonNull
  public final RadioButton buttonSaturation;

  @NonNull
  public final ImageView cropImageView;

  @NonNull
  public final RadioGroup layoutTab;

  @NonNull
  public final SeekBar seekbarBrightness;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final SeekBar seekbarSaturation;

  /**
   * When called from bind, rootView and rootLayout receive the same object, because the layout's
   * root is cast once and passed for both.
   */
  public AdjustPanelBinding(@NonNull LinearLayout rootView, @NonNull RadioButton buttonBrightness,
      @NonNull RadioButton buttonContrast, @NonNull RadioButton buttonSaturation,
      @NonNull RelativeLayout contentContainer, @NonNull ImageView cropImageView,
      @NonNull LinearLayout rootLayout, @NonNull RadioGroup layoutTab,
      @NonNull SeekBar seekbarBrightness, @NonNull SeekBar seekbarContrast,
      @NonNull SeekBar seekbarSaturation) {
    this.rootView = rootView;
    this.buttonBrightness = buttonBrightness;
    this.buttonContrast = buttonContrast;
    this.buttonSaturation = buttonSaturation;
    this.cropImageView = cropImageView;
    this.layoutTab = layoutTab;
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
  public static AdjustPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so it returns the layout's own root rather than
    // the parent. Passing parent still lets the root's layout parameters be generated from it, and
    // attaching is done separately below.
    View root = inflater.inflate(LayoutIds.adwm_camera_fragment_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustPanelBinding bind(@NonNull View rootView) {
    // id holds the id being looked up; when a lookup fails, break leaves the labelled block with
    // id still naming the missing view, and the code after the block reports it.
    int id;
    missingId: {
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

      // The root is itself the root layout, so it is cast rather than looked up; a root that is
      // not a LinearLayout fails here with a ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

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

      return new AdjustPanelBinding(rootView1, buttonBrightness, buttonContrast, buttonSaturation,
          contentContainer, cropImageView, rootView1, layoutTab, seekbarBrightness,
          seekbarContrast, seekbarSaturation);
    }
    // Example: if button_brightness is found but button_contrast is not, id equals
    // ViewIds.button_contrast and the message names that resource; views later in the order are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
