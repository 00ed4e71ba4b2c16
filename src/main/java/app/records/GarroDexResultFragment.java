package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class GarroDexResultFragment extends Table {
  public static GarroDexResultFragment getRootAsGarroDexResultFragment(ByteBuffer _bb) { return getRootAsGarroDexResultFragment(_bb, new GarroDexResultFragment()); }
  /**
   * Sets little-endian order on the caller's buffer, and that change stays on the buffer. It then
   * adds the root offset stored at the current position to that position: if position 0 holds 12,
   * the table starts at byte 12.
   */
  public static GarroDexResultFragment getRootAsGarroDexResultFragment(ByteBuffer _bb, GarroDexResultFragment obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public GarroDexResultFragment __assign(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Slot 0 sits at vtable offset 4. An absent string gives null rather than an empty string.
   */
  public String field0() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Slot 1 sits at vtable offset 6, and j is not checked, so it must stay below field1Length(). If
   * the vector is absent, the result is 0L for any j.
   */
  public long field1(int j) { int o = __offset(6); return o != 0 ? bb.getLong(__vector(o) + j * 8) : 0L; }
  public int field1Length() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public int field2(int j) { int o = __offset(8); return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0; }
  public int field2Length() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }

  public static int createGarroDexResultFragment(FlatBufferBuilder builder,
      int field0Offset,
      int field1Offset,
      int field2Offset) {
    builder.startTable(3);
    GarroDexResultFragment.addField2(builder, field2Offset);
    GarroDexResultFragment.addField1(builder, field1Offset);
    GarroDexResultFragment.addField0(builder, field0Offset);
    return GarroDexResultFragment.endGarroDexResultFragment(builder);
  }

  public static void addField0(FlatBufferBuilder builder, int field0Offset) { builder.addOffset(0, field0Offset, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1Offset) { builder.addOffset(1, field1Offset, 0); }
  public static int createField1Vector(FlatBufferBuilder builder, long[] data) { builder.startVector(8, data.length, 8); for (int i = data.length - 1; i >= 0; i--) builder.addLong(data[i]); return builder.endVector(); }
  public static void addField2(FlatBufferBuilder builder, int field2Offset) { builder.addOffset(2, field2Offset, 0); }
  public static int createField2Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int endGarroDexResultFragment(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
