/*
 * Wraps a list of ImageItem as one value whose equality and hash are exactly those of the list.
 */
package app.model.entity;

import java.util.List;

import app.image.model.ImageItem;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiViewPager2Bean {

  public final List<ImageItem> list;

  public EmojiViewPager2Bean(List<? extends ImageItem> list) {
    // The unchecked cast only widens the element type; the caller's list object itself is stored,
    // so later changes to it show through getList.
    this.list = (List<ImageItem>) list;
  }

  public final List<ImageItem> getList() {
    return this.list;
  }

  public String toString() {
    return "EmojiViewPager2Bean(list=" + this.list + ')';
  }

  public int hashCode() {
    return this.list.hashCode();
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EmojiViewPager2Bean)) {
      return false;
    }
    return Intrinsics.areEqual(this.list, ((EmojiViewPager2Bean) obj).list);
  }
}
