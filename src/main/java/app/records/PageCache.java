package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class PageCache extends Table {
  /**
   * Every argument is written with addOffset, even though the parameters are plain ints. Each one
   * must therefore be an offset already returned by this builder, and a 0 leaves its slot out
   * unless defaults are forced.
   */
  public static int createPageCache(FlatBufferBuilder builder,
      int field0,
      int field1,
      int field2,
      int field3,
      int field4,
      int field5,
      int field6,
      int field7,
      int field8,
      int field9) {
    builder.startTable(10);
    PageCache.addField9(builder, field9);
    PageCache.addField8(builder, field8);
    PageCache.addField7(builder, field7);
    PageCache.addField6(builder, field6);
    PageCache.addField5(builder, field5);
    PageCache.addField4(builder, field4);
    PageCache.addField3(builder, field3);
    PageCache.addField2(builder, field2);
    PageCache.addField1(builder, field1);
    // Each add call names its slot, so the order of these calls changes only where values land in
    // the buffer, not which slot they fill.
    PageCache.addField0(builder, field0);
    return PageCache.endPageCache(builder);
  }

  public static void addField0(FlatBufferBuilder builder, int field0Offset) { builder.addOffset(0, field0Offset, 0); }
  public static void addField1(FlatBufferBuilder builder, int field1Offset) { builder.addOffset(1, field1Offset, 0); }
  public static void addField2(FlatBufferBuilder builder, int field2) { builder.addOffset(2, field2, 0); }
  public static void addField3(FlatBufferBuilder builder, int field3) { builder.addOffset(3, field3, 0); }
  public static void addField4(FlatBufferBuilder builder, int field4) { builder.addOffset(4, field4, 0); }
  public static void addField5(FlatBufferBuilder builder, int field5) { builder.addOffset(5, field5, 0); }
  public static void addField6(FlatBufferBuilder builder, int field6) { builder.addOffset(6, field6, 0); }
  public static void addField7(FlatBufferBuilder builder, int field7) { builder.addOffset(7, field7, 0); }
  public static void addField8(FlatBufferBuilder builder, int field8) { builder.addOffset(8, field8, 0); }
  public static void addField9(FlatBufferBuilder builder, int field9) { builder.addOffset(9, field9, 0); }
  /**
   * endTable writes the vtable for the slots that were added and returns the table's offset. A
   * caller can pass that offset to finish or store it in a parent table.
   */
  public static int endPageCache(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  /**
   * createIntVector1 through createIntVector8 share one body. Each reserves data.length 4-byte
   * elements aligned to 4, pushes them last to first, and returns the vector offset. An empty
   * array gives a zero-length vector, and a null array throws NullPointerException at data.length.
   */
  public static int createIntVector1(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVector2(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVector3(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVector4(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVector5(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVector6(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVector7(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVector8(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
}
