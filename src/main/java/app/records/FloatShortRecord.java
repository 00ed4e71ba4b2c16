/*
 * Writes a two-field FlatBuffers table, a float in slot 0 and an offset in slot 1, and can build a
 * vector of shorts for slot 1 to point at. The vector must be finished before
 * createFloatShortRecord starts the table.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FloatShortRecord extends Table {

  public static void addFloatSlot0(FlatBufferBuilder builder, float floatSlot0) { builder.addFloat(0, floatSlot0, 0.0); }
  public static void addIntSlot1(FlatBufferBuilder builder, int intSlot1) { builder.addOffset(1, intSlot1, 0); }
  public static int endFloatShortRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createFloatShortRecord(FlatBufferBuilder builder,
      float floatSlot0,
      int intSlot1) {
    builder.startTable(2);
    FloatShortRecord.addIntSlot1(builder, intSlot1);
    FloatShortRecord.addFloatSlot0(builder, floatSlot0);
    return FloatShortRecord.endFloatShortRecord(builder);
  }

  /**
   * Each short takes 2 bytes at 2-byte alignment; elements go in from last to first because the
   * builder writes from the end, keeping data[0] first.
   */
  public static int createShortVector(FlatBufferBuilder builder, short[] data) { builder.startVector(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.addShort(data[i]); return builder.endVector(); }
}
