/*
 * Creates or wraps the pager layout, which nests a camera_main view with a binding of its own.
 * bind finds camera_main, wraps it with CameraMainBinding.bind, then finds pager. It stores the
 * nested binding and the pager alongside the ConstraintLayout root. A missing camera_main or pager
 * view throws with that id's resource name.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view; its views are reached through this object.
   */
  @NonNull
  public final CameraMainBinding cameraMain;

  @NonNull
  public final ViewPager2 pager;

  public PagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraMainBinding cameraMain, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.cameraMain = cameraMain;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.camera_main;
      // Found as a plain View because it is only handed on to CameraMainBinding.bind, not used
      // directly here.
      View cameraMain = rootView.findViewById(id);
      if (cameraMain == null) {
        break missingId;
      }
      // The nested bind runs before pager is looked up. Anything it throws therefore surfaces
      // ahead of a missing pager.
      CameraMainBinding binding_cameraMain = CameraMainBinding.bind(cameraMain);

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PagerLayoutBinding((ConstraintLayout) rootView, binding_cameraMain, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
