/*
 * Inflates the clip layout and exposes its RadioGroups, their RadioButtons and a ClippingImageView
 * as final fields. The inflate overloads defer to bind, which looks up each required id in order.
 * Any absent view aborts with a NullPointerException naming that id. The constructor stores the
 * views bind found, and getRoot hands back the same LinearLayout root. Each field is final, so the
 * binding refers to one inflated tree for its whole life.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;
import solveDex.ClippingImageView;

public final class ClipFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the button found under the button1_1 id; the field name leaves out that id's trailing
   * _1.
   */
  @NonNull
  public final RadioButton button1;

  @NonNull
  public final RadioButton button16_9;

  @NonNull
  public final RadioButton button3_4;

  @NonNull
  public final RadioButton button4_3;

  @NonNull
  public final RadioButton button9_16;

  @NonNull
  public final RadioButton buttonCrop;

  @NonNull
  public final RadioButton buttonRotation;

  @NonNull
  public final ClippingImageView clippingImageView;

  @NonNull
  public final RadioGroup layoutCrop;

  @NonNull
  public final RadioGroup layoutRotation;

  @NonNull
  public final RadioGroup layoutTab;

  @NonNull
  public final RadioButton ratationLeft;

  @NonNull
  public final RadioButton ratationRight;

  @NonNull
  public final RadioButton ratationUpdown;

  @NonNull
  public final RadioButton ratationVertical;

  /**
   * Takes eighteen views in bind's order and stores fifteen of them in fields. When bind is the
   * caller, rootView and rootLayout receive the same object, and contentContainer must exist for
   * bind to reach this call.
   */
  public ClipFragmentBinding(@NonNull LinearLayout rootView, @NonNull RadioButton button1,
      @NonNull RadioButton button16_9, @NonNull RadioButton button3_4,
      @NonNull RadioButton button4_3, @NonNull RadioButton button9_16,
      @NonNull RadioButton buttonCrop, @NonNull RadioButton buttonRotation,
      @NonNull ClippingImageView clippingImageView, @NonNull RelativeLayout contentContainer,
      @NonNull RadioGroup layoutCrop, @NonNull LinearLayout rootLayout,
      @NonNull RadioGroup layoutRotation, @NonNull RadioGroup layoutTab,
      @NonNull RadioButton ratationLeft, @NonNull RadioButton ratationRight,
      @NonNull RadioButton ratationUpdown, @NonNull RadioButton ratationVertical) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button16_9 = button16_9;
    this.button3_4 = button3_4;
    this.button4_3 = button4_3;
    this.button9_16 = button9_16;
    this.buttonCrop = buttonCrop;
    this.buttonRotation = buttonRotation;
    this.clippingImageView = clippingImageView;
    this.layoutCrop = layoutCrop;
    this.layoutRotation = layoutRotation;
    this.layoutTab = layoutTab;
    this.ratationLeft = ratationLeft;
    this.ratationRight = ratationRight;
    this.ratationUpdown = ratationUpdown;
    this.ratationVertical = ratationVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // below, and a null parent then fails at addView.
    View root = inflater.inflate(LayoutIds.adwm_camera_fragment_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block with id left at the lookup that failed,
    // so the code after the block knows which view was missing. If ratation_vertical alone is
    // absent, fifteen lookups succeed and the sixteenth sends control here.
    missingId: {
      id = ViewIds.button1_1;
      RadioButton button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = ViewIds.button16_9;
      RadioButton button16_9 = rootView.findViewById(id);
      if (button16_9 == null) {
        break missingId;
      }

      id = ViewIds.button3_4;
      RadioButton button3_4 = rootView.findViewById(id);
      if (button3_4 == null) {
        break missingId;
      }

      id = ViewIds.button4_3;
      RadioButton button4_3 = rootView.findViewById(id);
      if (button4_3 == null) {
        break missingId;
      }

      id = ViewIds.button9_16;
      RadioButton button9_16 = rootView.findViewById(id);
      if (button9_16 == null) {
        break missingId;
      }

      id = ViewIds.button_crop;
      RadioButton buttonCrop = rootView.findViewById(id);
      if (buttonCrop == null) {
        break missingId;
      }

      id = ViewIds.button_rotation;
      RadioButton buttonRotation = rootView.findViewById(id);
      if (buttonRotation == null) {
        break missingId;
      }

      id = ViewIds.clippingImageView;
      ClippingImageView clippingImageView = rootView.findViewById(id);
      if (clippingImageView == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.layout_crop;
      RadioGroup layoutCrop = rootView.findViewById(id);
      if (layoutCrop == null) {
        break missingId;
      }

      // The cast follows ten successful lookups. A root of another type throws ClassCastException
      // here rather than the missing-view error, and the lookups after it never run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.layout_rotation;
      RadioGroup layoutRotation = rootView.findViewById(id);
      if (layoutRotation == null) {
        break missingId;
      }

      id = ViewIds.layout_tab;
      RadioGroup layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = ViewIds.ratation_left;
      RadioButton ratationLeft = rootView.findViewById(id);
      if (ratationLeft == null) {
        break missingId;
      }

      id = ViewIds.ratation_right;
      RadioButton ratationRight = rootView.findViewById(id);
      if (ratationRight == null) {
        break missingId;
      }

      id = ViewIds.ratation_updown;
      RadioButton ratationUpdown = rootView.findViewById(id);
      if (ratationUpdown == null) {
        break missingId;
      }

      id = ViewIds.ratation_vertical;
      RadioButton ratationVertical = rootView.findViewById(id);
      if (ratationVertical == null) {
        break missingId;
      }

      return new ClipFragmentBinding(rootLayout, button1, button16_9, button3_4,
          button4_3, button9_16, buttonCrop, buttonRotation, clippingImageView, contentContainer,
          layoutCrop, rootLayout, layoutRotation, layoutTab, ratationLeft, ratationRight,
          ratationUpdown, ratationVertical);
    }
    // The numeric id is converted to its package:type/name form so the message is readable. An id
    // with no resource name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
