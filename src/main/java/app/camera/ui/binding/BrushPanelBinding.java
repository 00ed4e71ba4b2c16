/*
 * Binds the graffiti panel layout, whose root is a LinearLayout, to typed fields for the brush and
 * eraser controls, their seek bars, a colour view and the DrawView. The inflate overloads build
 * the tree from LayoutIds.nc_camerax_fragment_graffiti and pass it to bind. bind resolves ten ids
 * in a fixed order and builds the binding only when every lookup succeeds. The first lookup that
 * returns null ends the search and leads to an exception naming that view.
 */
package app.camera.ui.binding;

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

import app.camerax.LayoutIds;
import app.camerax.ViewIds;
import solveDex.DrawView;

public final class BrushPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout brushLayout;

  /**
   * Typed as a plain View, so any kind of view under brush_view_color satisfies the lookup.
   */
  @NonNull
  public final View brushViewColor;

  @NonNull
  public final RadioButton buttonBrush;

  @NonNull
  public final RadioButton buttonEraser;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final SeekBar seekbarBrush;

  @NonNull
  public final SeekBar seekbarEraser;

  public BrushPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout brushLayout,
      @NonNull View brushViewColor, @NonNull RadioButton buttonBrush,
      @NonNull RadioButton buttonEraser, @NonNull RelativeLayout contentContainer,
      @NonNull LinearLayout drawLayout, @NonNull DrawView drawView,
      @NonNull LinearLayout container, @NonNull RadioGroup layoutTab, @NonNull SeekBar seekbarBrush,
      @NonNull SeekBar seekbarEraser) {
    this.rootView = rootView;
    this.brushLayout = brushLayout;
    this.brushViewColor = brushViewColor;
    this.buttonBrush = buttonBrush;
    this.buttonEraser = buttonEraser;
    this.drawView = drawView;
    this.seekbarBrush = seekbarBrush;
    this.seekbarEraser = seekbarEraser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so the root gets layout params from the parent; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.nc_camerax_fragment_graffiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left either by the return or by a break. A break skips the return with
    // id still holding the id of the failed lookup, so only the first missing view is reported.
    // For example, if brush_layout and seekbar_eraser are both absent, the message names
    // brush_layout.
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

      // drawLayout and drawView are separate ids; both must be present for binding to succeed.
      id = ViewIds.drawLayout;
      LinearLayout drawLayout = rootView.findViewById(id);
      if (drawLayout == null) {
        break missingId;
      }

      id = ViewIds.drawView;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      // The root itself is passed as the container argument; the cast throws ClassCastException if
      // the layout's top-level element is not a LinearLayout, even though the remaining lookups
      // have not yet run.
      LinearLayout container = (LinearLayout) rootView;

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

      return new BrushPanelBinding((LinearLayout) rootView, brushLayout, brushViewColor,
          buttonBrush, buttonEraser, contentContainer, drawLayout, drawView, container, layoutTab,
          seekbarBrush, seekbarEraser);
    }
    // getResourceName gives the full "package:type/entry" name of the failed id; the
    // NullPointerException then propagates out of bind and out of either inflate overload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
