/*
 * Binds an already-inflated screen layout whose root is a ConstraintLayout, exposing two image
 * views, a plain View and a TabLayout. It has no inflate method, so callers inflate the layout
 * elsewhere and pass its root to bind. bind checks the four child IDs in a fixed order and stops
 * at the first absent one, reporting that ID's resource name in a NullPointerException.
 */
package app.camera.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class CameraMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewFirst;

  @NonNull
  public final AppCompatImageView imageViewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final TabLayout tabLayout;

  public CameraMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewFirst, @NonNull AppCompatImageView imageViewSecond,
      @NonNull View viewThird, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.viewThird = viewThird;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraMainBinding bind(@NonNull View rootView) {

    // id is declared outside the labeled block so the failure path after it can still read
    // whichever ID was being searched when a lookup returned null.
    int id;
    missingId: {
      id = 2131363626;
      AppCompatImageView imageViewFirst = rootView.findViewById(id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = 2131363627;
      AppCompatImageView imageViewSecond = rootView.findViewById(id);
      if (imageViewSecond == null) {
        break missingId;
      }

      // viewThird is typed as View, so any widget class under this ID passes; the other three
      // lookups are assigned to narrower types and fail with a ClassCastException if the view
      // found is of another class.
      id = 2131363628;
      View viewThird = rootView.findViewById(id);
      if (viewThird == null) {
        break missingId;
      }

      id = 2131363629;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new CameraMainBinding((ConstraintLayout) rootView, imageViewFirst, imageViewSecond, viewThird, tabLayout);
    }
    // getResourceName throws Resources.NotFoundException for an ID it cannot resolve, so this
    // message path relies on the ID being a real resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
