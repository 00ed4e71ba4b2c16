/*
 * Lists three ratios, each with a fixed int value that does not match its ordinal; for example,
 * SQUARE is first but has value 2.
 */
package app.model.entity;

public enum PictureRatio {
   SQUARE(2),
   VERTICAL(4),
   LANDSCAPE(3);

   public final int value;

   private PictureRatio(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
