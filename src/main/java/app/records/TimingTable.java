/*
 * Builds and reads a FlatBuffers table of seven long values in slots 0 through 6 and a label
 * string offset in slot 7. The label string must be created in the builder before
 * createTimingTable starts the table, and the method then adds every field and returns the table
 * offset. getRootAsTimingTable binds an instance to a finished buffer, and each getter reads its
 * slot, giving 0 or null when the field was left out.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TimingTable extends Table {
  public static void addFifth(FlatBufferBuilder builder, long fifth) { builder.addLong(4, fifth, 0L); }
  public static void addFirst(FlatBufferBuilder builder, long first) { builder.addLong(0, first, 0L); }
  public static void addThird(FlatBufferBuilder builder, long third) { builder.addLong(2, third, 0L); }
  public static TimingTable getRootAsTimingTable(ByteBuffer _bb) { return getRootAsTimingTable(_bb, new TimingTable()); }
  /**
   * A labelOffset of 0 leaves the label out, so getLabel returns null.
   */
  public static void addLabel(FlatBufferBuilder builder, int labelOffset) { builder.addOffset(7, labelOffset, 0); }


  public static int createTimingTable(
      FlatBufferBuilder builder,
      long first,
      long second,
      long third,
      long fourth,
      long fifth,
      long sixth,
      long seventh,
      int labelOffset
  ) {
    // Eight covers slots 0 through 7. The eight-byte longs are added before the four-byte label
    // offset to keep padding small.
    builder.startTable(8);
    TimingTable.addSeventh(builder, seventh);
    TimingTable.addSixth(builder, sixth);
    TimingTable.addFifth(builder, fifth);
    TimingTable.addFourth(builder, fourth);
    TimingTable.addThird(builder, third);
    TimingTable.addSecond(builder, second);
    TimingTable.addFirst(builder, first);
    TimingTable.addLabel(builder, labelOffset);

    final var offset = TimingTable.endTimingTable(builder);
    return offset;
  }
  public static int endTimingTable(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void addSecond(FlatBufferBuilder builder, long second) { builder.addLong(1, second, 0L); }
  public static void addFourth(FlatBufferBuilder builder, long fourth) { builder.addLong(3, fourth, 0L); }
  public static void addSixth(FlatBufferBuilder builder, long sixth) { builder.addLong(5, sixth, 0L); }
  public static void addSeventh(FlatBufferBuilder builder, long seventh) { builder.addLong(6, seventh, 0L); }
  /**
   * Changes the buffer's byte order as a side effect before it reads the root offset.
   */
  public static TimingTable getRootAsTimingTable(ByteBuffer _bb, TimingTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }


  public long getSecond() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public long getFourth() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getSixth() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getThird() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getSeventh() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Slot n sits at vtable offset 4 + 2n, so first (slot 0) reads offset 4 and seventh (slot 6)
   * reads offset 16.
   */
  public long getFirst() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public TimingTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }


  public String getLabel() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public long getFifth() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
}
