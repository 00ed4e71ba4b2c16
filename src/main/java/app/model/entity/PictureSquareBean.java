/*
 * An ImageItem whose only state is a selected flag, made Parcelable through the static CREATOR. It
 * reports no child items and an empty subtitle, and it is its own base item.
 */
package app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.image.model.ImageItem;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PictureSquareBean implements ImageItem, Parcelable {
  /**
   * Parcelable needs a public static field named CREATOR; it rebuilds beans through the Parcel
   * constructor and sizes arrays for newArray.
   */
  public static final PictureSquareCreator CREATOR = new PictureSquareCreator(null);
  public boolean selected;

  @Override
  public List<ImageItem> getItems() {
    // Returns a new empty list on each call, so no two callers share a list and adding to it never
    // affects the bean.
    return new ArrayList();
  }

  public final boolean isSelected() {
    return this.selected;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }

  // Bit 2 of the mask selects the default value for "selected"
  public PictureSquareBean(int i, boolean selected, int mask, DefaultConstructorMarker marker) {
    this(i, (mask & 2) != 0 ? false : selected);
  }

  public PictureSquareBean(int i, boolean selected) {
    this.selected = selected;
  }

  @Override
  public String getSubtitle() {
    return "";
  }

  @Override
  public ImageItem getBase() {
    // Returns the bean itself as its own base.
    return this;
  }

  public PictureSquareBean(Parcel parcel) {
    // Delegates to the two-argument constructor, so a rebuilt bean starts with selected false.
    this(0, false);
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
  }

  public static final class PictureSquareCreator implements Parcelable.Creator<PictureSquareBean> {
    public PictureSquareCreator() {
    }

    public PictureSquareCreator(DefaultConstructorMarker marker) {
      this();
    }

    @Override
    public PictureSquareBean createFromParcel(Parcel parcel) {
      return new PictureSquareBean(parcel);
    }

    @Override
    public PictureSquareBean[] newArray(int size) {
      return new PictureSquareBean[size];
    }
  }
}
