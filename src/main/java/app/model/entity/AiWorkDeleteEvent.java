/*
 * Holds an event that pairs a ConfigRegistrarFive of AiHistoryRecord items with a list of those
 * records and an isFromCreate flag. All three fields are public and mutable, and equals, hashCode
 * and toString all read every one of them. Two events compare equal when their returnData and
 * works are equal, with null matching null, and their flags match.
 */
package app.model.entity;

import app.base.common.net.ConfigRegistrarFive;
import app.model.AiHistoryRecord;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AiWorkDeleteEvent {
   public List<AiHistoryRecord> works;
   public ConfigRegistrarFive<AiHistoryRecord> returnData;
   public boolean isFromCreate;

   public AiWorkDeleteEvent(ConfigRegistrarFive<AiHistoryRecord> returnData, List<AiHistoryRecord> works, boolean isFromCreate) {
      this.returnData = returnData;
      this.works = works;
      this.isFromCreate = isFromCreate;
   }

   public final List<AiHistoryRecord> getWorks() {
      return this.works;
   }

   public final ConfigRegistrarFive<AiHistoryRecord> getReturnData() {
      return this.returnData;
   }

   public final boolean isFromCreate() {
      return this.isFromCreate;
   }

   // Default-argument constructor: each set bit in mask replaces that argument with its default.
   public AiWorkDeleteEvent(ConfigRegistrarFive returnData, List works, boolean isFromCreate, int mask, DefaultConstructorMarker marker) {
      // For example, mask 2 replaces only works with null, while returnData and isFromCreate keep
      // the values passed in.
      this((mask & 1) != 0 ? null : returnData, (mask & 2) != 0 ? null : works, (mask & 4) != 0 ? false : isFromCreate);
   }

   /**
    * Passes mask 7, which sets bits 1, 2 and 4, so every argument falls back: returnData and works
    * become null and isFromCreate becomes false.
    */
   public AiWorkDeleteEvent() {
      this(null, null, false, 7, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AiWorkDeleteEvent)) {
         return false;
      } else {
         AiWorkDeleteEvent that = (AiWorkDeleteEvent)other;
         if (!Intrinsics.areEqual(this.returnData, that.returnData)) {
            return false;
         } else if (!Intrinsics.areEqual(this.works, that.works)) {
            return false;
         } else {
            return this.isFromCreate == that.isFromCreate;
         }
      }
   }

   @Override
   public int hashCode() {
      // Null references hash to 0. For example, with both references null and isFromCreate true,
      // the result is (0 * 31 + 0) * 31 + 1 = 1.
      int returnDataHash = this.returnData == null ? 0 : this.returnData.hashCode();
      int result = (returnDataHash * 31 + (this.works == null ? 0 : this.works.hashCode())) * 31;
      boolean fromCreate = this.isFromCreate;
      int fromCreateHash = fromCreate ? 1 : 0;
      if (fromCreate) {
         fromCreateHash = 1;
      }

      return result + fromCreateHash;
   }

   @Override
   public String toString() {
      return "AIWorkDeleteEvent(returnData=" + this.returnData + ", works=" + this.works + ", isFromCreate=" + this.isFromCreate + ")";
   }
}
