/*
 * Inflates a ConstraintLayout-rooted layout that contains an included pager layout, and binds the
 * outer root plus a nested PagerBinding. The one-argument inflate delegates with no parent and no
 * attachment. The three-argument form inflates detached, attaches on request, and passes the root
 * to bind. bind finds the include's root view by ID, then delegates to PagerBinding.bind, so a
 * missing child inside the pager layout surfaces from PagerBinding rather than from here.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PagerBinding pager;

  public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull PagerBinding pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559418, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = 2131362992;
      View pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }
      // The view found by this ID is the root of the included layout, so PagerBinding.bind
      // receives it and casts it to ConstraintLayout.
      PagerBinding binding_pager = PagerBinding.bind(pager);

      return new ContainerBinding((ConstraintLayout) rootView, binding_pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
