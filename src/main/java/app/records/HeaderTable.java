/*
 * Builds and reads a FlatBuffers table of a kind byte, a time long and a priority byte.
 * createHeaderTable fills the three slots and returns the table's offset in the builder.
 * getRootAsHeaderTable binds an instance to a finished buffer, and each getter reads its slot
 * back, giving 0 when the field was left out.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class HeaderTable extends Table {
  public static void addTime(FlatBufferBuilder builder, long time) { builder.addLong(1, time, 0L); }
  public static HeaderTable getRootAsHeaderTable(ByteBuffer _bb) { return getRootAsHeaderTable(_bb, new HeaderTable()); }
  public static void addKind(FlatBufferBuilder builder, byte kind) { builder.addByte(0, kind, 0); }
  public static int endHeaderTable(FlatBufferBuilder builder) { return builder.endTable(); }


  public static int createHeaderTable(
      FlatBufferBuilder builder,
      byte kind,
      long time,
      byte priority
  ) {
    // The long is added first and the two bytes after it, which keeps alignment padding small. The
    // slot count must exceed the highest slot index, here 2.
    builder.startTable(3);
    HeaderTable.addTime(builder, time);
    HeaderTable.addPriority(builder, priority);
    HeaderTable.addKind(builder, kind);

    final var offset = HeaderTable.endHeaderTable(builder);
    return offset;
  }
  public static void addPriority(FlatBufferBuilder builder, byte priority) { builder.addByte(2, priority, 0); }
  public static HeaderTable getRootAsHeaderTable(ByteBuffer _bb, HeaderTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }


  public long getTime() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public byte getPriority() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte getKind() { int o = __offset(4); return o != 0 ? bb.get(o + bb_pos) : 0; }

  public HeaderTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }


}
