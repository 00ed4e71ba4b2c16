/*
 * Writes, through a FlatBufferBuilder, a vector of offsets and a three-field table with two offset
 * fields and one int field.
 */
package app.experiment;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntArrayBuilder extends Table {
  public static int createVector(FlatBufferBuilder builder, int[] data) {
    builder.startVector(4, data.length, 4);
    // Elements go in last to first because the builder writes back to front, so the finished
    // vector keeps array order.
    for (int i = data.length; i > 0; i--) {
      builder.addOffset(data[(i - 1)]);
    }
    return builder.endVector();
  }

  public static int build(FlatBufferBuilder builder, int field0, int field1, int field2) {
    builder.startTable(3);
    builder.addInt(2, field2, 0);
    builder.addOffset(1, field1, 0);
    builder.addOffset(0, field0, 0);
    return builder.endTable();
  }
}
