/*
 * Writes a five-field FlatBuffers table of code, level and active bytes plus count and total, and
 * createStatusTable returns the table offset. The class defines no getters.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class StatusTable extends Table {
  /**
   * Slot 1 lands at vtable offset 6.
   */
  public static void addLevel(FlatBufferBuilder builder, byte level) { builder.addByte(1, level, 0); }
  public static void addActive(FlatBufferBuilder builder, byte active) { builder.addByte(3, active, 0); }


  public static int createStatusTable(
      FlatBufferBuilder builder,
      byte code,
      byte level,
      int count,
      byte active,
      int total
  ) {
    // The four-byte count and total are added before the three bytes so alignment padding stays
    // small. Five matches slots 0 through 4.
    builder.startTable(5);
    StatusTable.addTotal(builder, total);
    StatusTable.addCount(builder, count);
    StatusTable.addActive(builder, active);
    StatusTable.addLevel(builder, level);
    StatusTable.addCode(builder, code);

    final var offset = StatusTable.endStatusTable(builder);
    return offset;
  }
  public static int endStatusTable(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void addCode(FlatBufferBuilder builder, byte code) { builder.addByte(0, code, 0); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addOffset(2, count, 0); }
  public static void addTotal(FlatBufferBuilder builder, int total) { builder.addOffset(4, total, 0); }
}
