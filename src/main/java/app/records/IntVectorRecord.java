/*
 * Writes an eight-field FlatBuffers table in which every slot holds an offset, alongside helpers
 * that each build an int vector. The helpers run first and return vector offsets, which are then
 * passed to createIntVectorRecord or to the addIntSlot methods between builder.startTable(8) and
 * endIntVectorRecord. Every vector must be finished before the table starts, because the builder
 * does not allow one object to be built inside another.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntVectorRecord extends Table {

  /**
   * An offset of 0 is the default and is not written, so a slot given 0 reads back as absent.
   */
  public static void addIntSlot0(FlatBufferBuilder builder, int intSlot0) { builder.addOffset(0, intSlot0, 0); }
  public static void addIntSlot1(FlatBufferBuilder builder, int intSlot1) { builder.addOffset(1, intSlot1, 0); }
  public static void addIntSlot2(FlatBufferBuilder builder, int intSlot2) { builder.addOffset(2, intSlot2, 0); }
  public static void addIntSlot3(FlatBufferBuilder builder, int intSlot3) { builder.addOffset(3, intSlot3, 0); }
  public static void addIntSlot4(FlatBufferBuilder builder, int intSlot4) { builder.addOffset(4, intSlot4, 0); }
  /**
   * createIntVectorA through createIntVectorH share one body: startVector reserves 4-byte,
   * 4-aligned room for data.length ints, and the loop adds from the last element down because the
   * builder writes backwards, so {7, 8, 9} is stored as 7, 8, 9. A null array throws
   * NullPointerException at data.length.
   */
  public static int createIntVectorA(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addIntSlot5(FlatBufferBuilder builder, int intSlot5) { builder.addOffset(5, intSlot5, 0); }
  public static int createIntVectorB(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addIntSlot6(FlatBufferBuilder builder, int intSlot6) { builder.addOffset(6, intSlot6, 0); }
  public static int createIntVectorC(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addIntSlot7(FlatBufferBuilder builder, int intSlot7) { builder.addOffset(7, intSlot7, 0); }
  public static int createIntVectorD(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVectorE(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVectorF(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVectorG(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVectorH(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int endIntVectorRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static int createIntVectorRecord(FlatBufferBuilder builder,
      int intSlot0,
      int intSlot1,
      int intSlot2,
      int intSlot3,
      int intSlot4,
      int intSlot5,
      int intSlot6,
      int intSlot7) {
    // All eight fields are 4-byte offsets, so this order, slot 7 down to slot 0, does not change
    // the padding.
    builder.startTable(8);
    IntVectorRecord.addIntSlot7(builder, intSlot7);
    IntVectorRecord.addIntSlot6(builder, intSlot6);
    IntVectorRecord.addIntSlot5(builder, intSlot5);
    IntVectorRecord.addIntSlot4(builder, intSlot4);
    IntVectorRecord.addIntSlot3(builder, intSlot3);
    IntVectorRecord.addIntSlot2(builder, intSlot2);
    IntVectorRecord.addIntSlot1(builder, intSlot1);
    IntVectorRecord.addIntSlot0(builder, intSlot0);
    return IntVectorRecord.endIntVectorRecord(builder);
  }
}
