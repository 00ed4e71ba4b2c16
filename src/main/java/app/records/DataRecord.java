/*
 * Reads and writes a nine-field FlatBuffers table of floats, a double, ints, a long and a string
 * offset. Writers take slot numbers 0 to 8, while readers take vtable byte offsets equal to 4 + 2
 * × slot, so floatSlot4 reads slot 0 and stringSlot20 reads slot 8. A field equal to its default
 * is not written, and its reader then returns that default.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class DataRecord extends Table {
  public static DataRecord getRootAsDataRecord(java.nio.ByteBuffer _bb) { return getRootAsDataRecord(_bb, new DataRecord()); }
  /**
   * Sets the buffer to little-endian as the format requires, then adds the root offset stored at
   * the current position to that position to find the table; position 0 holding 12 puts the table
   * at byte 12. Passing an existing obj reuses it instead of allocating.
   */
  public static DataRecord getRootAsDataRecord(java.nio.ByteBuffer _bb, DataRecord obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public DataRecord init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * __offset returns 0 when this table's vtable has no entry for the field, and the reader then
   * falls back to 0; vtable offset 10 is slot 3, written by addIntSlot3.
   */
  public int intSlot10() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public float floatSlot6() { int o = __offset(6); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float floatSlot4() { int o = __offset(4); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public double doubleSlot8() { int o = __offset(8); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public int intSlot16() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int intSlot12() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int intSlot14() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public long longSlot18() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Returns null, not an empty string, when slot 8 was never set.
   */
  public String stringSlot20() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }

  public static void addFloatSlot0(FlatBufferBuilder builder, float floatSlot0) { builder.addFloat(0, floatSlot0, 0.0); }
  public static void addFloatSlot1(FlatBufferBuilder builder, float floatSlot1) { builder.addFloat(1, floatSlot1, 0.0); }
  public static void addDoubleSlot2(FlatBufferBuilder builder, double doubleSlot2) { builder.addDouble(2, doubleSlot2, 0.0); }
  public static void addIntSlot3(FlatBufferBuilder builder, int intSlot3) { builder.addInt(3, intSlot3, 0); }
  public static void addIntSlot4(FlatBufferBuilder builder, int intSlot4) { builder.addInt(4, intSlot4, 0); }
  public static void addIntSlot5(FlatBufferBuilder builder, int intSlot5) { builder.addInt(5, intSlot5, 0); }
  public static void addIntSlot6(FlatBufferBuilder builder, int intSlot6) { builder.addInt(6, intSlot6, 0); }
  public static void addLongSlot7(FlatBufferBuilder builder, long longSlot7) { builder.addLong(7, longSlot7, 0L); }
  /**
   * The argument is the offset of a string built earlier with the same builder, not a number to
   * store; 0 leaves the field out.
   */
  public static void addIntSlot8(FlatBufferBuilder builder, int intSlot8) { builder.addOffset(8, intSlot8, 0); }
  public static int endDataRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createDataRecord(FlatBufferBuilder builder,
      float floatSlot0,
      float floatSlot1,
      double doubleSlot2,
      int intSlot3,
      int intSlot4,
      int intSlot5,
      int intSlot6,
      long longSlot7,
      int intSlot8) {
    // The 8-byte long and double are added before the 4-byte fields so that alignment padding
    // stays small.
    builder.startTable(9);
    DataRecord.addLongSlot7(builder, longSlot7);
    DataRecord.addDoubleSlot2(builder, doubleSlot2);
    DataRecord.addIntSlot8(builder, intSlot8);
    DataRecord.addIntSlot6(builder, intSlot6);
    DataRecord.addIntSlot5(builder, intSlot5);
    DataRecord.addIntSlot4(builder, intSlot4);
    DataRecord.addIntSlot3(builder, intSlot3);
    DataRecord.addFloatSlot1(builder, floatSlot1);
    DataRecord.addFloatSlot0(builder, floatSlot0);
    return DataRecord.endDataRecord(builder);
  }
}
