/*
 * Wraps one inflated item layout whose root is a RelativeLayout holding a single required
 * ImageView. inflate always inflates detached, adds the root to parent itself when asked, then
 * hands the root to bind. bind looks up the photo view by ID and either builds the binding or
 * throws a NullPointerException naming the missing resource.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;

public final class CameraItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  public CameraItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control;
    // with attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.adwm_camera_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraItemBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the resource that was not found.
    missingId: {
      id = ViewIds.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws a
      // ClassCastException.
      return new CameraItemBinding((RelativeLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
