/*
 * Builds a two-slot FlatBuffers table whose slots hold offsets, which the two helpers can supply
 * as vectors of 32-bit ints. Any vector must be finished before createAdHolder calls startTable,
 * because the builder does not allow nesting.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class AdHolder extends Table {
  public static int createAdHolder(FlatBufferBuilder builder,
      int topOffset,
      int bottomOffset) {
    builder.startTable(2);
    AdHolder.addBottom(builder, bottomOffset);
    AdHolder.addTop(builder, topOffset);
    return AdHolder.endAdHolder(builder);
  }

  public static void addTop(FlatBufferBuilder builder, int topOffset) { builder.addOffset(0, topOffset, 0); }
  /**
   * Elements are pushed from last to first because the builder writes downward. For {7, 8, 9} it
   * adds 9, then 8, then 7, so 7 is read back at index 0.
   */
  public static int createTopVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addBottom(FlatBufferBuilder builder, int bottomOffset) { builder.addOffset(1, bottomOffset, 0); }
  public static int createBottomVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int endAdHolder(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
