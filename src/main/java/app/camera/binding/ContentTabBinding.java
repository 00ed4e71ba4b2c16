/*
 * Binds the tabbed main screen layout, a ConstraintLayout root holding a ViewPager2 and a
 * TabLayout, to typed fields. inflate creates the layout and hands its root to bind, which looks
 * up the pager and then the tabs. It throws a NullPointerException naming the first id it cannot
 * find.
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

import com.google.android.material.tabs.TabLayout;

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;

public final class ContentTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final TabLayout tabLayout;

  public ContentTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 contentViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root, while the false flag keeps the
    // inflater from attaching it and returning the parent instead.
    View root = inflater.inflate(LayoutIds.adwm_camera_activity_tab_style_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTabBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view, so the message below reports the pager
    // if both are missing.
    missingId: {
      id = ViewIds.content_view_pager;
      ViewPager2 contentViewPager = rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Both children are present here; the root is cast to ConstraintLayout, so a layout with
      // another root type fails with a ClassCastException.
      return new ContentTabBinding((ConstraintLayout) rootView, contentViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
