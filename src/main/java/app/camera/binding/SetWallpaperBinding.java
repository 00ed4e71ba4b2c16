/*
 * Creates or wraps the set-wallpaper screen layout and keeps typed references to its six required
 * views. These are a back icon, a photo, a container and three text views for the screen choices.
 * inflate builds the view tree and passes its root to bind. bind checks all six ids in a fixed
 * order and only then creates the binding. A single missing id stops the scan and raises an error
 * naming it.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;

public final class SetWallpaperBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvBothScreen;

  @NonNull
  public final TextView tvHomeScreen;

  @NonNull
  public final TextView tvLockScreen;

  public SetWallpaperBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llMain, @NonNull TextView tvBothScreen,
      @NonNull TextView tvHomeScreen, @NonNull TextView tvLockScreen) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.llMain = llMain;
    this.tvBothScreen = tvBothScreen;
    this.tvHomeScreen = tvHomeScreen;
    this.tvLockScreen = tvLockScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is its own root. addView attaches it
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.adwm_camera_activity_setwallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetWallpaperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Checks run iv_back, iv_photo, ll_main, tv_both_screen, tv_home_screen, tv_lock_screen. If
    // only tv_home_screen and tv_lock_screen are missing, five lookups run and the error names
    // tv_home_screen.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = ViewIds.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = ViewIds.tv_both_screen;
      TextView tvBothScreen = rootView.findViewById(id);
      if (tvBothScreen == null) {
        break missingId;
      }

      id = ViewIds.tv_home_screen;
      TextView tvHomeScreen = rootView.findViewById(id);
      if (tvHomeScreen == null) {
        break missingId;
      }

      id = ViewIds.tv_lock_screen;
      TextView tvLockScreen = rootView.findViewById(id);
      if (tvLockScreen == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root passed in must be a RelativeLayout or
      // the cast throws.
      return new SetWallpaperBinding((RelativeLayout) rootView, ivBack, ivPhoto, llMain,
          tvBothScreen, tvHomeScreen, tvLockScreen);
    }
    // id still holds the value of the lookup that failed, so the name reported matches the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
