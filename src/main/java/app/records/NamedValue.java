/*
 * Reads and writes a two-field FlatBuffers table: slot 0 is a long and slot 1 is an offset to a
 * string. Writers number fields by slot, while readers use vtable offsets of 4 + 2 × slot, so
 * longSlot4 reads slot 0 and stringSlot6 reads slot 1. The string must be created before
 * createNamedValue opens the table.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class NamedValue extends Table {
  public static NamedValue getRootAsNamedValue(java.nio.ByteBuffer _bb) { return getRootAsNamedValue(_bb, new NamedValue()); }
  /**
   * Switches the caller's buffer to little-endian, then adds the root offset stored at the current
   * position to that position to find the table.
   */
  public static NamedValue getRootAsNamedValue(java.nio.ByteBuffer _bb, NamedValue obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public NamedValue init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public long longSlot4() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Returns null when slot 1 was left at offset 0.
   */
  public String stringSlot6() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }

  public static void addLongSlot0(FlatBufferBuilder builder, long longSlot0) { builder.addLong(0, longSlot0, 0L); }
  public static void addIntSlot1(FlatBufferBuilder builder, int intSlot1) { builder.addOffset(1, intSlot1, 0); }
  public static int endNamedValue(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createNamedValue(FlatBufferBuilder builder,
      long longSlot0,
      int intSlot1) {
    builder.startTable(2);
    // The 8-byte long goes in before the 4-byte offset to keep padding small.
    NamedValue.addLongSlot0(builder, longSlot0);
    NamedValue.addIntSlot1(builder, intSlot1);
    return NamedValue.endNamedValue(builder);
  }
}
