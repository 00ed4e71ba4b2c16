/*
 * Writes a four-field FlatBuffers table of plain ints in slots 0 to 3 with no references to other
 * objects, so nothing has to be built before it, though no other table or vector may be open.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntQuad extends Table {

  public static void addIntSlot0(FlatBufferBuilder builder, int intSlot0) { builder.addInt(0, intSlot0, 0); }
  public static void addIntSlot1(FlatBufferBuilder builder, int intSlot1) { builder.addInt(1, intSlot1, 0); }
  public static void addIntSlot2(FlatBufferBuilder builder, int intSlot2) { builder.addInt(2, intSlot2, 0); }
  public static void addIntSlot3(FlatBufferBuilder builder, int intSlot3) { builder.addInt(3, intSlot3, 0); }
  public static int endIntQuad(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createIntQuad(FlatBufferBuilder builder,
      int intSlot0,
      int intSlot1,
      int intSlot2,
      int intSlot3) {
    builder.startTable(4);
    // Each add skips a value equal to 0, so createIntQuad(b, 0, 0, 0, 0) produces a table that
    // stores none of its fields.
    IntQuad.addIntSlot3(builder, intSlot3);
    IntQuad.addIntSlot2(builder, intSlot2);
    IntQuad.addIntSlot1(builder, intSlot1);
    IntQuad.addIntSlot0(builder, intSlot0);
    return IntQuad.endIntQuad(builder);
  }
}
