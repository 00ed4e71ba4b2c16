/*
 * Represents a named emoji category with a minPageNumber and maxPageNumber pair and a selected
 * flag. The name and page numbers are fixed at construction, while selected changes through
 * setSelected. All four fields take part in equals, hashCode and toString.
 */
package app.model.entity;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiCategoryBean {
   /**
    * This flag is mutable and is included in equals and hashCode, so flipping it makes the bean
    * unequal to a copy taken beforehand and changes its hash.
    */
   public boolean selected;
   public final String name;
   public final int minPageNumber;
   public final int maxPageNumber;

   public EmojiCategoryBean(boolean selected, String name, int minPageNumber, int maxPageNumber) {
      this.selected = selected;
      this.name = name;
      this.minPageNumber = minPageNumber;
      this.maxPageNumber = maxPageNumber;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final int getMinPageNumber() {
      return this.minPageNumber;
   }

   public final int getMaxPageNumber() {
      return this.maxPageNumber;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmojiCategoryBean)) {
         return false;
      } else {
         EmojiCategoryBean that = (EmojiCategoryBean)other;
         if (this.selected != that.selected) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (this.minPageNumber != that.minPageNumber) {
            return false;
         } else {
            return this.maxPageNumber == that.maxPageNumber;
         }
      }
   }

   @Override
   public int hashCode() {
      boolean isSelected = this.selected;
      int selectedHash = isSelected ? 1 : 0;
      if (isSelected) {
         selectedHash = 1;
      }

      // The selected flag contributes 1 or 0, and the page numbers are added as raw ints, with
      // each step multiplying the running value by 31 under ordinary int overflow. The name is
      // dereferenced directly, so a null name makes this throw.
      return ((selectedHash * 31 + this.name.hashCode()) * 31 + this.minPageNumber) * 31 + this.maxPageNumber;
   }

   @Override
   public String toString() {
      return "EmojiCategoryBean(selected=" + this.selected + ", name=" + this.name + ", minPageNumber=" + this.minPageNumber + ", maxPageNumber=" + this.maxPageNumber + ")";
   }
}
