/*
 * Creates or wraps the album list item layout and keeps typed references to its views. Both
 * inflate overloads end in bind. bind looks up each required id under the root, stops at the first
 * id it cannot find, and throws with that id's resource name. Otherwise it builds the binding
 * once; its fields are final and never change afterwards.
 */
package app.camera.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.camera.home.LayoutIds;
import app.camera.home.ViewIds;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView media;

  public AlbumItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull TextView duration, @NonNull ImageView media) {
    this.rootView = rootView;
    this.content = content;
    this.media = media;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the item's own root and not the
    // parent. Attaching is left to addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.adwm_camera_item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    // Ids are tried in the order content, duration, media. If both duration and media are absent,
    // the error names duration.
    missingId: {
      id = ViewIds.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = ViewIds.media;
      ImageView media = rootView.findViewById(id);
      if (media == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AlbumItemBinding((FrameLayout) rootView, content, duration, media);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
