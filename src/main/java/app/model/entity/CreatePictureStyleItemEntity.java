/*
 * Describes one selectable style entry: an id, a name and a url, together with a Wallpaper and a
 * mutable selected flag. Only selected can change after construction, through setSelected. It
 * takes part in equals and hashCode along with the other four fields.
 */
package app.model.entity;

import app.model.Wallpaper;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePictureStyleItemEntity {
   public final String id;
   public final String name;
   public final String url;
   /**
    * Because this flag feeds equals and hashCode, calling setSelected changes the item's hash.
    * Toggling it while the item is a key in a hash-based set or map leaves the item in the wrong
    * bucket.
    */
   public boolean selected;
   public final Wallpaper info;

   public CreatePictureStyleItemEntity(String id, String name, String url, boolean selected, Wallpaper info) {
      this.id = id;
      this.name = name;
      this.url = url;
      this.selected = selected;
      this.info = info;
   }

   public final String getUrl() {
      return this.url;
   }

   public final Wallpaper getInfo() {
      return this.info;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreatePictureStyleItemEntity)) {
         return false;
      } else {
         CreatePictureStyleItemEntity that = (CreatePictureStyleItemEntity)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (this.selected != that.selected) {
            return false;
         } else {
            return Intrinsics.areEqual(this.info, that.info);
         }
      }
   }

   @Override
   public int hashCode() {
      // Unlike equals, which compares through the null-safe Intrinsics.areEqual, this dereferences
      // id, name, url and info directly. It therefore throws NullPointerException if any of them
      // is null.
      int result = ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.url.hashCode()) * 31;
      boolean isSelected = this.selected;
      int selectedHash = isSelected ? 1 : 0;
      if (isSelected) {
         selectedHash = 1;
      }

      return (result + selectedHash) * 31 + this.info.hashCode();
   }

   @Override
   public String toString() {
      return "CreatePictureStyleItemEntity(id=" + this.id + ", name=" + this.name + ", url=" + this.url + ", selected=" + this.selected + ", info=" + this.info + ")";
   }
}
