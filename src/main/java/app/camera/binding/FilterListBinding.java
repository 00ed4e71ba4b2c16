/*
 * Creates or wraps the filter fragment layout and keeps its FilterListView and list as final
 * fields. Both inflate overloads delegate to bind. bind resolves the two ids in order and casts
 * the root to LinearLayout. If either id is not found, it throws with that id's resource name.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;
import solveDex.FilterListView;

public final class FilterListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FilterListView image;

  /**
   * Set from the view found under ViewIds.recycler; the field name differs from the id it came
   * from.
   */
  @NonNull
  public final RecyclerView effectList;

  public FilterListBinding(@NonNull LinearLayout rootView, @NonNull FilterListView image,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.image = image;
    this.effectList = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.adwm_camera_fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIds.image;
      // findViewById is generic, so this assignment inserts a cast. A view under this id that is
      // not a FilterListView throws ClassCastException rather than producing null.
      FilterListView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, otherwise this cast throws.
      return new FilterListBinding((LinearLayout) rootView, image, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
