/*
 * Pairs a SelectedPictureHistoryRecord with an int type and a mutable selected flag. The type and
 * record are fixed at construction, and selected changes through setSelected. All three fields are
 * compared in equals and combined in hashCode.
 */
package app.model.entity;

import app.welnotia.db.entity.SelectedPictureHistoryRecord;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedPictureHistoryBean {
   public final int type;
   /**
    * Part of equals and hashCode, so toggling it changes which beans this one matches and changes
    * its hash value.
    */
   public boolean selected;
   public final SelectedPictureHistoryRecord record;

   public SelectedPictureHistoryBean(int type, boolean selected, SelectedPictureHistoryRecord record) {
      this.type = type;
      this.selected = selected;
      this.record = record;
   }

   public final int getType() {
      return this.type;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final SelectedPictureHistoryRecord getRecord() {
      return this.record;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectedPictureHistoryBean)) {
         return false;
      } else {
         SelectedPictureHistoryBean that = (SelectedPictureHistoryBean)other;
         if (this.type != that.type) {
            return false;
         } else if (this.selected != that.selected) {
            return false;
         } else {
            return Intrinsics.areEqual(this.record, that.record);
         }
      }
   }

   @Override
   public int hashCode() {
      int typeHash = this.type;
      boolean isSelected = this.selected;
      int selectedHash = isSelected ? 1 : 0;
      if (isSelected) {
         selectedHash = 1;
      }

      // The type serves as its own hash. For example, type 2 with selected true gives (2 * 31 + 1)
      // * 31 = 1953 plus the record's hash, and a null record makes this throw.
      return (typeHash * 31 + selectedHash) * 31 + this.record.hashCode();
   }

   @Override
   public String toString() {
      return "SelectedPictureHistoryBean(type=" + this.type + ", selected=" + this.selected + ", record=" + this.record + ")";
   }
}
