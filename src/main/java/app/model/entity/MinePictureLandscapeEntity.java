/*
 * Wraps a single AiHistoryRecord and delegates equality, hashing and the string form to that
 * record.
 */
package app.model.entity;

import app.model.AiHistoryRecord;
import kotlin.jvm.internal.Intrinsics;

public final class MinePictureLandscapeEntity {
   public final AiHistoryRecord record;

   public MinePictureLandscapeEntity(AiHistoryRecord record) {
      this.record = record;
   }

   public final AiHistoryRecord getRecord() {
      return this.record;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MinePictureLandscapeEntity)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.record, ((MinePictureLandscapeEntity)other).record);
      }
   }

   @Override
   public int hashCode() {
      // Calls record.hashCode() directly, so a null record makes this throw, while equals still
      // treats two null records as equal.
      return this.record.hashCode();
   }

   @Override
   public String toString() {
      return "MinePictureLandscapeEntity(record=" + this.record + ")";
   }
}
