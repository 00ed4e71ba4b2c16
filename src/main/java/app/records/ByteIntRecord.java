/*
 * Writes a four-field FlatBuffers table: slot 0 is an int, slots 1 and 2 are offsets to objects
 * already built in the same builder, and slot 3 is a byte. Those objects must be finished before
 * createByteIntRecord opens the table, because the builder does not allow one object to be built
 * inside another.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ByteIntRecord extends Table {

  public static void addByteSlot3(FlatBufferBuilder builder, byte byteSlot3) { builder.addByte(3, byteSlot3, 0); }
  public static void addIntSlot0(FlatBufferBuilder builder, int intSlot0) { builder.addInt(0, intSlot0, 0); }
  public static void addIntSlot1(FlatBufferBuilder builder, int intSlot1) { builder.addOffset(1, intSlot1, 0); }
  public static void addIntSlot2(FlatBufferBuilder builder, int intSlot2) { builder.addOffset(2, intSlot2, 0); }
  public static int endByteIntRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createByteIntRecord(FlatBufferBuilder builder,
      int intSlot0,
      int intSlot1,
      int intSlot2,
      byte byteSlot3) {
    // The 4-byte fields go in before the single byte, so the byte adds no padding between them.
    builder.startTable(4);
    ByteIntRecord.addIntSlot2(builder, intSlot2);
    ByteIntRecord.addIntSlot1(builder, intSlot1);
    ByteIntRecord.addIntSlot0(builder, intSlot0);
    ByteIntRecord.addByteSlot3(builder, byteSlot3);
    return ByteIntRecord.endByteIntRecord(builder);
  }
}
