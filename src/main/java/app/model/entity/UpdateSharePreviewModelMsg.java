/*
 * Carries a mutable isUpdate flag and an int previewModel; equals compares both fields and
 * hashCode combines them.
 */
package app.model.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateSharePreviewModelMsg {
   public boolean isUpdate;
   /**
    * Only previewModel has a getter, so isUpdate is read through its public field.
    */
   public int previewModel;

   public UpdateSharePreviewModelMsg(boolean isUpdate, int previewModel) {
      this.isUpdate = isUpdate;
      this.previewModel = previewModel;
   }

   public final int getPreviewModel() {
      return this.previewModel;
   }

   // Default-argument constructor: bit 0 of mask makes isUpdate default to true.
   public UpdateSharePreviewModelMsg(boolean isUpdate, int previewModel, int mask, DefaultConstructorMarker marker) {
      // previewModel is passed through unchanged for every mask value, since no bit of mask
      // controls it.
      this((mask & 1) != 0 ? true : isUpdate, previewModel);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateSharePreviewModelMsg)) {
         return false;
      } else {
         UpdateSharePreviewModelMsg that = (UpdateSharePreviewModelMsg)other;
         if (this.isUpdate != that.isUpdate) {
            return false;
         } else {
            return this.previewModel == that.previewModel;
         }
      }
   }

   @Override
   public int hashCode() {
      boolean update = this.isUpdate;
      int updateHash = update ? 1 : 0;
      if (update) {
         updateHash = 1;
      }

      // For example, isUpdate true with previewModel 3 gives 1 * 31 + 3 = 34, and isUpdate false
      // with previewModel 34 also gives 34, so these unequal messages share a hash.
      return updateHash * 31 + this.previewModel;
   }

   @Override
   public String toString() {
      return "UpdateSharePreviewModelMsg(isUpdate=" + this.isUpdate + ", previewModel=" + this.previewModel + ")";
   }
}
