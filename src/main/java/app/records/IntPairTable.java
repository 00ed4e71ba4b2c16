/*
 * Writes a two-field FlatBuffers table with an offset in slot 0 and a plain int in slot 1. An int
 * of 0 equals its default and is not stored, so a reader gets 0 from the default rather than from
 * the buffer.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntPairTable extends Table {

  public static void addIntSlot0(FlatBufferBuilder builder, int intSlot0) { builder.addOffset(0, intSlot0, 0); }
  public static void addIntSlot1(FlatBufferBuilder builder, int intSlot1) { builder.addInt(1, intSlot1, 0); }
  public static int endIntPairTable(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createIntPairTable(FlatBufferBuilder builder,
      int intSlot0,
      int intSlot1) {
    builder.startTable(2);
    IntPairTable.addIntSlot1(builder, intSlot1);
    IntPairTable.addIntSlot0(builder, intSlot0);
    return IntPairTable.endIntPairTable(builder);
  }
}
