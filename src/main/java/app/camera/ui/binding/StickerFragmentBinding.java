/*
 * Binds the sticker fragment layout, a LinearLayout root holding a FilterListView and a
 * RecyclerView, to typed fields. inflate builds the tree from
 * LayoutIds.nc_camerax_fragment_sticker and hands it to bind. bind checks image before recycler
 * and throws naming the first one missing.
 */
package app.camera.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.camerax.LayoutIds;
import app.camerax.ViewIds;
import solveDex.FilterListView;

public final class StickerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FilterListView image;

  @NonNull
  public final RecyclerView stickerList;

  public StickerFragmentBinding(@NonNull LinearLayout rootView, @NonNull FilterListView image,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.image = image;
    this.stickerList = recycler;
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
    // The parent supplies layout params without attaching; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.nc_camerax_fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.image;
      FilterListView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The album layout uses the same ViewIds.recycler id, which causes no clash because
      // findViewById searches only the tree under rootView.
      id = ViewIds.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new StickerFragmentBinding((LinearLayout) rootView, image, recycler);
    }
    // id is whichever lookup failed; a missing image is reported even if recycler is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
