/*
 * Writes a three-field FlatBuffers table (slot 0 an offset, slot 1 an int, slot 2 a byte) and can
 * build an int vector for slot 0 to point at. Build the vector first and pass its offset to
 * createByteRecord, since the builder rejects starting a vector while a table is open.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ByteRecord extends Table {

  public static void addIntSlot0(FlatBufferBuilder builder, int intSlot0) { builder.addOffset(0, intSlot0, 0); }
  public static void addIntSlot1(FlatBufferBuilder builder, int intSlot1) { builder.addInt(1, intSlot1, 0); }
  public static void addByteSlot2(FlatBufferBuilder builder, byte byteSlot2) { builder.addByte(2, byteSlot2, 0); }
  public static int endByteRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createByteRecord(FlatBufferBuilder builder,
      int intSlot0,
      int intSlot1,
      byte byteSlot2) {
    builder.startTable(3);
    ByteRecord.addIntSlot1(builder, intSlot1);
    ByteRecord.addIntSlot0(builder, intSlot0);
    ByteRecord.addByteSlot2(builder, byteSlot2);
    return ByteRecord.endByteRecord(builder);
  }

  /**
   * Elements are added from last to first because the builder fills its buffer from the end, which
   * leaves data[0] first in the vector; an empty array yields a valid zero-length vector.
   */
  public static int createIntVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
}
