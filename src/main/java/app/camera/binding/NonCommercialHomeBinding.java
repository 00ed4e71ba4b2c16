/*
 * Binds the non-commercial home layout, a LinearLayout root holding one RecyclerView, to typed
 * fields. inflate creates the layout and passes its root to bind. bind looks up the list and
 * throws a NullPointerException naming the id if it is absent.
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

public final class NonCommercialHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public NonCommercialHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonCommercialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonCommercialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the inflater does not attach, so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(LayoutIds.adwm_camera_fragment_non_commercial_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonCommercialHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses ViewIds.rlv, while the field that holds the result is named recyclerView.
      id = ViewIds.rlv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reaching this line means the list was found; the root is cast, so a root that is not a
      // LinearLayout fails with a ClassCastException.
      return new NonCommercialHomeBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
