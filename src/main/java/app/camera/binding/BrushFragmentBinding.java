/*
 * Inflates the brush layout and keeps its views in final fields, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which searches the inflated tree by id in
 * a fixed order and stops at the first absent view. The constructor then stores the found views.
 * The fields are set once and never reassigned, so a binding stays tied to the one tree it was
 * built from.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import weight.CustomDrawingBoardView;

public final class BrushFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout brushLayout;

  @NonNull
  public final View colorPreview;

  @NonNull
  public final RadioButton brushTab;

  @NonNull
  public final RadioButton eraserTab;

  /**
   * Holds the CustomDrawingBoardView found under the drawView id, despite the field name.
   */
  @NonNull
  public final CustomDrawingBoardView imageView;

  @NonNull
  public final LinearLayout eraserLayout;

  @NonNull
  public final SeekBar brushSeekBar;

  @NonNull
  public final SeekBar eraserSeekBar;

  /**
   * Takes all thirteen views in bind's lookup order but keeps only those with a matching field.
   * When called from bind, rootView and rootLayout are the same object.
   */
  public BrushFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout brushLayout,
      @NonNull View brushViewColor, @NonNull RadioButton buttonBrush,
      @NonNull RadioButton buttonEraser, @NonNull RelativeLayout contentContainer,
      @NonNull LinearLayout drawLayout, @NonNull CustomDrawingBoardView drawView,
      @NonNull LinearLayout eraserLayout, @NonNull LinearLayout rootLayout,
      @NonNull RadioGroup layoutTab, @NonNull SeekBar seekbarBrush,
      @NonNull SeekBar seekbarEraser) {
    this.rootView = rootView;
    this.brushLayout = brushLayout;
    this.colorPreview = brushViewColor;
    this.brushTab = buttonBrush;
    this.eraserTab = buttonEraser;
    this.imageView = drawView;
    this.eraserLayout = eraserLayout;
    this.brushSeekBar = seekbarBrush;
    this.eraserSeekBar = seekbarEraser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so the
    // parent still supplies layout params; bind runs only after any attachment. A true flag with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(LayoutIds.adwm_camera_fragment_brush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the failed lookup's id. For example, if seekbar_eraser is absent, the message
    // names that id even though all earlier lookups succeeded.
    missingId: {
      id = ViewIds.brush_layout;
      LinearLayout brushLayout = rootView.findViewById(id);
      if (brushLayout == null) {
        break missingId;
      }

      id = ViewIds.brush_view_color;
      View brushViewColor = rootView.findViewById(id);
      if (brushViewColor == null) {
        break missingId;
      }

      id = ViewIds.button_brush;
      RadioButton buttonBrush = rootView.findViewById(id);
      if (buttonBrush == null) {
        break missingId;
      }

      id = ViewIds.button_eraser;
      RadioButton buttonEraser = rootView.findViewById(id);
      if (buttonEraser == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.drawLayout;
      LinearLayout drawLayout = rootView.findViewById(id);
      if (drawLayout == null) {
        break missingId;
      }

      id = ViewIds.drawView;
      CustomDrawingBoardView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = ViewIds.eraser_layout;
      LinearLayout eraserLayout = rootView.findViewById(id);
      if (eraserLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after eight successful lookups, instead of the missing-view
      // error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.layout_tab;
      RadioGroup layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = ViewIds.seekbar_brush;
      SeekBar seekbarBrush = rootView.findViewById(id);
      if (seekbarBrush == null) {
        break missingId;
      }

      id = ViewIds.seekbar_eraser;
      SeekBar seekbarEraser = rootView.findViewById(id);
      if (seekbarEraser == null) {
        break missingId;
      }

      return new BrushFragmentBinding(rootLayout, brushLayout, brushViewColor,
          buttonBrush, buttonEraser, contentContainer, drawLayout, drawView, eraserLayout,
          rootLayout, layoutTab, seekbarBrush, seekbarEraser);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
