/*
 * Builds a 47-slot FlatBuffers table record, with one static helper per slot and createEntry
 * filling every slot in a single call. Slots written through addOffset hold references to strings,
 * vectors or tables. Those must already be built in the same builder before the table starts,
 * because FlatBuffers does not allow building objects while a table is open. The vector helpers
 * write arrays back to front so they read in their original order.
 */
package app.cache.entry;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class EntryWriter extends Table {
  /**
   * addOffset stores a reference to an object built earlier. A value equal to the default 0 is
   * skipped unless the builder forces defaults, which leaves the slot absent, and readers then see
   * it as missing.
   */
  public static void addInt0(FlatBufferBuilder builder, int intValue) { builder.addOffset(0, intValue, 0); }
  public static void addInt1(FlatBufferBuilder builder, int intValue) { builder.addOffset(1, intValue, 0); }
  public static void addLong2(FlatBufferBuilder builder, long longValue) { builder.addLong(2, longValue, 0L); }
  public static void addShort3(FlatBufferBuilder builder, short shortValue) { builder.addShort(3, shortValue, 0); }
  public static void addInt4(FlatBufferBuilder builder, int intValue) { builder.addOffset(4, intValue, 0); }
  public static void addInt5(FlatBufferBuilder builder, int intValue) { builder.addOffset(5, intValue, 0); }
  public static void addInt6(FlatBufferBuilder builder, int intValue) { builder.addOffset(6, intValue, 0); }
  /**
   * addInt stores a raw 4-byte scalar in the table, not a reference, unlike the neighbouring
   * offset slots.
   */
  public static void addInt7(FlatBufferBuilder builder, int intValue) { builder.addInt(7, intValue, 0); }
  public static void addInt8(FlatBufferBuilder builder, int intValue) { builder.addOffset(8, intValue, 0); }
  public static void addLong9(FlatBufferBuilder builder, long longValue) { builder.addLong(9, longValue, 0L); }
  public static void addLong10(FlatBufferBuilder builder, long longValue) { builder.addLong(10, longValue, 0L); }
  public static void addInt11(FlatBufferBuilder builder, int intValue) { builder.addOffset(11, intValue, 0); }
  public static void addInt12(FlatBufferBuilder builder, int intValue) { builder.addOffset(12, intValue, 0); }
  public static void addInt13(FlatBufferBuilder builder, int intValue) { builder.addOffset(13, intValue, 0); }
  public static void addInt14(FlatBufferBuilder builder, int intValue) { builder.addOffset(14, intValue, 0); }
  public static void addInt15(FlatBufferBuilder builder, int intValue) { builder.addInt(15, intValue, 0); }
  public static void addIndex(FlatBufferBuilder builder, int intValue) { builder.addOffset(16, intValue, 0); }
  public static void addCursor(FlatBufferBuilder builder, int intValue) { builder.addOffset(17, intValue, 0); }
  public static void addLong18(FlatBufferBuilder builder, long longValue) { builder.addLong(18, longValue, 0L); }
  public static void addInt19(FlatBufferBuilder builder, int intValue) { builder.addOffset(19, intValue, 0); }
  public static void addShort20(FlatBufferBuilder builder, short shortValue) { builder.addShort(20, shortValue, 0); }
  public static void addAlpha(FlatBufferBuilder builder, int intValue) { builder.addOffset(21, intValue, 0); }
  public static void addInt22(FlatBufferBuilder builder, int intValue) { builder.addOffset(22, intValue, 0); }
  public static void addInt23(FlatBufferBuilder builder, int intValue) { builder.addOffset(23, intValue, 0); }
  /**
   * False equals the default, so false is not written unless defaults are forced, and readers get
   * false from the missing field.
   */
  public static void addBool24(FlatBufferBuilder builder, boolean boolValue) { builder.addBoolean(24, boolValue, false); }
  public static void addBool25(FlatBufferBuilder builder, boolean boolValue) { builder.addBoolean(25, boolValue, false); }
  public static void addBool26(FlatBufferBuilder builder, boolean boolValue) { builder.addBoolean(26, boolValue, false); }
  public static void addBool27(FlatBufferBuilder builder, boolean boolValue) { builder.addBoolean(27, boolValue, false); }
  public static void addBool28(FlatBufferBuilder builder, boolean boolValue) { builder.addBoolean(28, boolValue, false); }
  public static void addVisible(FlatBufferBuilder builder, boolean boolValue) { builder.addBoolean(29, boolValue, false); }
  public static void addInt30(FlatBufferBuilder builder, int intValue) { builder.addInt(30, intValue, 0); }
  public static void addInt31(FlatBufferBuilder builder, int intValue) { builder.addOffset(31, intValue, 0); }
  public static void addInt32(FlatBufferBuilder builder, int intValue) { builder.addOffset(32, intValue, 0); }
  public static void addPosition(FlatBufferBuilder builder, int intValue) { builder.addOffset(33, intValue, 0); }
  public static void addInt34(FlatBufferBuilder builder, int intValue) { builder.addOffset(34, intValue, 0); }
  public static void addLimit(FlatBufferBuilder builder, int intValue) { builder.addOffset(35, intValue, 0); }
  public static void addInt36(FlatBufferBuilder builder, int intValue) { builder.addOffset(36, intValue, 0); }
  public static void addTimestamp(FlatBufferBuilder builder, long longValue) { builder.addLong(37, longValue, 0L); }
  public static void addLong38(FlatBufferBuilder builder, long longValue) { builder.addLong(38, longValue, 0L); }
  public static void addInt39(FlatBufferBuilder builder, int intValue) { builder.addOffset(39, intValue, 0); }
  public static void addInt40(FlatBufferBuilder builder, int intValue) { builder.addOffset(40, intValue, 0); }
  public static void addShort41(FlatBufferBuilder builder, short shortValue) { builder.addShort(41, shortValue, 0); }
  public static void addInt42(FlatBufferBuilder builder, int intValue) { builder.addOffset(42, intValue, 0); }
  public static void addInt43(FlatBufferBuilder builder, int intValue) { builder.addOffset(43, intValue, 0); }
  public static void addShort44(FlatBufferBuilder builder, short shortValue) { builder.addShort(44, shortValue, 0); }
  public static void addInt45(FlatBufferBuilder builder, int intValue) { builder.addOffset(45, intValue, 0); }
  public static void addBool46(FlatBufferBuilder builder, boolean boolValue) { builder.addBoolean(46, boolValue, false); }
  /**
   * startVector takes the element size, count and alignment. The builder grows downward, so
   * elements are added from last to first: {1,2,3} is added as 3,2,1 and reads back as 1,2,3. The
   * returned offset is meant for an addOffset slot. An empty array gives a zero-length vector.
   */
  public static int createShortVector(FlatBufferBuilder builder, short[] data) { builder.startVector(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.addShort(data[i]); return builder.endVector(); }
  /**
   * The three int-vector helpers have identical bodies: each writes 4-byte elements aligned to 4.
   */
  public static int createDataVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIdVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createTagVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  /**
   * endTable writes the vtable and returns the table offset. It must follow startTable and all of
   * the add calls for that table.
   */
  public static int endEntry(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  // Fields are added from the widest type down to booleans
  public static int createEntry(FlatBufferBuilder builder,
      int int0,
      int int1,
      long long2,
      short short3,
      int int4,
      int int5,
      int int6,
      int int7,
      int int8,
      long long9,
      long long10,
      int int11,
      int int12,
      int int13,
      int int14,
      int int15,
      int int16,
      int int17,
      long long18,
      int int19,
      short short20,
      int int21,
      int int22,
      int int23,
      boolean bool24,
      boolean bool25,
      boolean bool26,
      boolean bool27,
      boolean bool28,
      boolean bool29,
      int int30,
      int int31,
      int int32,
      int int33,
      int int34,
      int int35,
      int int36,
      long long37,
      long long38,
      int int39,
      int int40,
      short short41,
      int int42,
      int int43,
      short short44,
      int int45,
      boolean bool46) {
    // 47 slots cover indices 0 to 46, and an add call with a higher index would fall outside the
    // vtable.
    builder.startTable(47);
    // Adding 8-byte longs first, then 4-byte values, then shorts, then booleans, keeps the
    // alignment padding between fields small.
    addLong38(builder, long38);
    addTimestamp(builder, long37);
    addLong18(builder, long18);
    addLong10(builder, long10);
    addLong9(builder, long9);
    addLong2(builder, long2);
    // Offsets and ints are both 4 bytes wide, so they form one group. Slots 7, 15 and 30 are
    // scalars within it.
    addInt45(builder, int45);
    addInt43(builder, int43);
    addInt42(builder, int42);
    addInt40(builder, int40);
    addInt39(builder, int39);
    addInt36(builder, int36);
    addLimit(builder, int35);
    addInt34(builder, int34);
    addPosition(builder, int33);
    addInt32(builder, int32);
    addInt31(builder, int31);
    addInt30(builder, int30);
    addInt23(builder, int23);
    addInt22(builder, int22);
    addAlpha(builder, int21);
    addInt19(builder, int19);
    addCursor(builder, int17);
    addIndex(builder, int16);
    addInt15(builder, int15);
    addInt14(builder, int14);
    addInt13(builder, int13);
    addInt12(builder, int12);
    addInt11(builder, int11);
    addInt8(builder, int8);
    addInt7(builder, int7);
    addInt6(builder, int6);
    addInt5(builder, int5);
    addInt4(builder, int4);
    addInt1(builder, int1);
    addInt0(builder, int0);
    // The 2-byte shorts follow the 4-byte group.
    addShort44(builder, short44);
    addShort41(builder, short41);
    addShort20(builder, short20);
    addShort3(builder, short3);
    // The 1-byte booleans go last, where they need no padding after them.
    addBool46(builder, bool46);
    addVisible(builder, bool29);
    addBool28(builder, bool28);
    addBool27(builder, bool27);
    addBool26(builder, bool26);
    addBool25(builder, bool25);
    addBool24(builder, bool24);
    // The returned offset can be stored in another table, such as one of ItemTable's slots, or
    // passed to the builder's finish.
    return endEntry(builder);
  }
}
