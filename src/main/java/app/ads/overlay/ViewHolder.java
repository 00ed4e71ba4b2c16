/*
 * Finds the views of a native ad layout inside a container, using the ids carried by a Request2,
 * and records which of them take clicks. bind looks up each id, adds every view it finds to
 * clickViews and maps that id to a Binding in viewBindings. When an input is null or a lookup
 * fails, callers get the shared EMPTY instance instead of a partly filled holder.
 */
package app.ads.overlay;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.hulk.mediation.openapi.NativeMediaView;

import app.camera.home.StringDecryptor;

import app.image3.Request2;

public class ViewHolder {
  /**
   * Every failed bind call returns this same instance, so anything added to its lists is seen by
   * all callers that received it.
   */
  public static ViewHolder EMPTY;

  public View rootView;
  public ViewGroup mediaContainer;
  public ImageView iconView;
  public TextView titleView;
  public ViewGroup container;
  public TextView bodyView;
  public Bitmap bitmap;
  public TextView callToActionView;
  public NativeMediaView mediaView;
  public List<View> clickViews = new ArrayList<>();
  public HashMap viewBindings = new HashMap<>();

  static {
    StringDecryptor.decrypt("");
    EMPTY = new ViewHolder();
  }

  @NonNull public static ViewHolder bind(
      @NonNull ViewGroup container, @NonNull Request2 request
  ) {
    ViewHolder holder = new ViewHolder();
    holder.container = container;
    // The holder built above is dropped here, so a null container or request yields EMPTY.
    if (container == null || request == null) { // Return when no container or request
      return EMPTY;
    }
    try {
      boolean contained = request.hasVideo;
      boolean whyContained = request.hasAdChoices;

      // Layout
      holder.titleView = container.findViewById(request.titleId);
      holder.bodyView = container.findViewById(request.bodyId);
      holder.callToActionView = container.findViewById(request.ctaId);
      holder.iconView = container.findViewById(request.iconId);
      holder.mediaContainer = container.findViewById(request.mediaContainerId);
      String containerTag = request.tag;
      holder.mediaView = container.findViewById(request.mediaId);
      holder.bitmap = request.bitmap;
      int absoluteId = request.countId;
      int relativeId = request.indexId;
      holder.rootView = container.findViewById(request.rootId);
      if (holder.titleView != null) {
        holder.getClickViews().add(holder.titleView);
        // Bindings are keyed by view id, so if titleId equals bodyId the BODY put replaces the
        // TITLE binding while the same view lands in clickViews twice.
        holder.viewBindings.put(request.titleId,
            new Binding(Type.TITLE, holder.titleView, request.titleId));
      }
      if (holder.bodyView != null) {
        holder.getClickViews().add(holder.bodyView);
        holder.viewBindings.put(request.bodyId,
            new Binding(Type.BODY, holder.bodyView, request.bodyId));
      }
      if (holder.callToActionView != null) {
        holder.getClickViews().add(holder.callToActionView);
        holder.viewBindings.put(request.ctaId,
            new Binding(Type.CTA, holder.callToActionView, request.ctaId));
      }
      if (holder.iconView != null) {
        holder.getClickViews().add(holder.iconView);
        holder.viewBindings.put(request.iconId,
            new Binding(Type.ICON, holder.iconView, request.iconId));
      }
      if (holder.mediaContainer != null) {
        // Clears views left in the media container without adding the container to clickViews.
        holder.mediaContainer.removeAllViews();
      }
      if (holder.mediaView != null) {
        holder.getClickViews().add(holder.mediaView);
        holder.viewBindings.put(request.mediaId,
            new Binding(Type.MEDIA, holder.mediaView, request.mediaId));
      }
      return holder;
    } catch (ClassCastException | NullPointerException e) {
      return EMPTY;
    }
  }

  public List<View> getClickViews() {
    return clickViews;
  }

  public static class Binding {
    public Binding(Type type, View view, int viewId) {
    }
  }
}
