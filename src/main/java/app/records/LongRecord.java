/*
 * Writes a five-field FlatBuffers table of four longs and one short in slot 1. Only the writing
 * side is present: callers go through createLongRecord, or call builder.startTable(5), the add
 * methods and then endLongRecord, whose return value is the offset of the finished table.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class LongRecord extends Table {

  public static void addLongSlot0(FlatBufferBuilder builder, long longSlot0) { builder.addLong(0, longSlot0, 0L); }
  /**
   * The short is stored only when it is not 0.
   */
  public static void addShortSlot1(FlatBufferBuilder builder, short shortSlot1) { builder.addShort(1, shortSlot1, 0); }
  public static void addLongSlot2(FlatBufferBuilder builder, long longSlot2) { builder.addLong(2, longSlot2, 0L); }
  public static void addLongSlot3(FlatBufferBuilder builder, long longSlot3) { builder.addLong(3, longSlot3, 0L); }
  public static void addLongSlot4(FlatBufferBuilder builder, long longSlot4) { builder.addLong(4, longSlot4, 0L); }
  public static int endLongRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createLongRecord(FlatBufferBuilder builder,
      long longSlot0,
      short shortSlot1,
      long longSlot2,
      long longSlot3,
      long longSlot4) {
    // The four 8-byte longs are added before the 2-byte short so that alignment padding stays
    // small.
    builder.startTable(5);
    LongRecord.addLongSlot4(builder, longSlot4);
    LongRecord.addLongSlot3(builder, longSlot3);
    LongRecord.addLongSlot2(builder, longSlot2);
    LongRecord.addLongSlot0(builder, longSlot0);
    LongRecord.addShortSlot1(builder, shortSlot1);
    return LongRecord.endLongRecord(builder);
  }
}
