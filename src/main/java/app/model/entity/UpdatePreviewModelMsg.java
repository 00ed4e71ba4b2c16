/*
 * Carries a single mutable isUpdate flag, and equality and hashing depend on that flag alone.
 */
package app.model.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdatePreviewModelMsg {
   public boolean isUpdate;

   public UpdatePreviewModelMsg(boolean isUpdate) {
      this.isUpdate = isUpdate;
   }

   // Default-argument constructor: bit 0 of mask makes isUpdate default to true.
   public UpdatePreviewModelMsg(boolean isUpdate, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? true : isUpdate);
   }

   /**
    * Passes false with mask 1, so the default wins and a message built with no arguments has
    * isUpdate set to true, not false.
    */
   public UpdatePreviewModelMsg() {
      this(false, 1, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof UpdatePreviewModelMsg) ? false : this.isUpdate == ((UpdatePreviewModelMsg)other).isUpdate;
      }
   }

   @Override
   public int hashCode() {
      boolean update = this.isUpdate;
      int updateHash = update ? 1 : 0;
      if (update) {
         updateHash = 1;
      }

      // The hash is 1 for true and 0 for false, so the two possible values never collide.
      return updateHash;
   }

   @Override
   public String toString() {
      return "UpdatePreviewModelMsg(isUpdate=" + this.isUpdate + ")";
   }
}
