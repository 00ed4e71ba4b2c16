/*
 * Inflates the sticker fragment layout and binds its LinearLayout root, a FilterListView and a
 * RecyclerView. bind looks up the image id, then the recycler id, and throws a
 * NullPointerException naming the first one absent.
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

public final class StickerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the FilterListView found under the image id; the field name shortens that id.
   */
  @NonNull
  public final FilterListView img;

  @NonNull
  public final RecyclerView recycler;

  public StickerFragmentBinding(@NonNull LinearLayout rootView, @NonNull FilterListView img,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.img = img;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added by hand, so a null parent then fails with a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.adwm_camera_fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.image;
      FilterListView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after both lookups, so a root of another type throws
      // ClassCastException here.
      return new StickerFragmentBinding((LinearLayout) rootView, img, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
