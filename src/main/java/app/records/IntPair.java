/*
 * Writes a two-field FlatBuffers table whose slots both hold offsets to objects already built in
 * the same builder. Passing 0 for either slot leaves that field out, so a reader sees it as
 * absent.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntPair extends Table {

  public static void addIntSlot0(FlatBufferBuilder builder, int intSlot0) { builder.addOffset(0, intSlot0, 0); }
  public static void addIntSlot1(FlatBufferBuilder builder, int intSlot1) { builder.addOffset(1, intSlot1, 0); }
  public static int endIntPair(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createIntPair(FlatBufferBuilder builder,
      int intSlot0,
      int intSlot1) {
    builder.startTable(2);
    IntPair.addIntSlot1(builder, intSlot1);
    IntPair.addIntSlot0(builder, intSlot0);
    return IntPair.endIntPair(builder);
  }
}
