package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class TableVectors extends Table {
  /**
   * All thirty parameters are positional, so two of the same type can be swapped without a compile
   * error. The byte parameters are vec2, vec3, vec20 and vec29, and vec27 is the only int stored
   * as a value rather than an offset.
   */
  public static int createTableVectors(FlatBufferBuilder builder,
      int vec0,
      int vec1,
      byte vec2,
      byte vec3,
      int vec4,
      int vec5,
      int vec6,
      int vec7,
      int vec8,
      int vec9,
      int vec10,
      int vec11,
      int vec12,
      int vec13,
      int vec14,
      int vec15,
      int vec16,
      int vec17,
      int vec18,
      int vec19,
      byte vec20,
      int vec21,
      int vec22,
      int vec23,
      int vec24,
      int vec25,
      int vec26,
      int vec27,
      int vec28,
      byte vec29) {
    // The 4-byte values go in first, from vec28 down to vec0, and the four bytes go in last. This
    // packs the single-byte fields together after the wider ones, so the builder adds less
    // alignment padding.
    builder.startTable(30);
    TableVectors.addVec28(builder, vec28);
    TableVectors.addVec27(builder, vec27);
    TableVectors.addVec26(builder, vec26);
    TableVectors.addVec25(builder, vec25);
    TableVectors.addVec24(builder, vec24);
    TableVectors.addVec23(builder, vec23);
    TableVectors.addVec22(builder, vec22);
    TableVectors.addVec21(builder, vec21);
    TableVectors.addVec19(builder, vec19);
    TableVectors.addVec18(builder, vec18);
    TableVectors.addVec17(builder, vec17);
    TableVectors.addVec16(builder, vec16);
    TableVectors.addVec15(builder, vec15);
    TableVectors.addVec14(builder, vec14);
    TableVectors.addVec13(builder, vec13);
    TableVectors.addVec12(builder, vec12);
    TableVectors.addVec11(builder, vec11);
    TableVectors.addVec10(builder, vec10);
    TableVectors.addVec9(builder, vec9);
    TableVectors.addVec8(builder, vec8);
    TableVectors.addVec7(builder, vec7);
    TableVectors.addVec6(builder, vec6);
    TableVectors.addVec5(builder, vec5);
    TableVectors.addVec4(builder, vec4);
    TableVectors.addVec1(builder, vec1);
    TableVectors.addVec0(builder, vec0);
    // A byte equal to 0 is skipped like any other default, so a reader cannot tell an explicit 0
    // from an absent field.
    TableVectors.addVec29(builder, vec29);
    TableVectors.addVec20(builder, vec20);
    TableVectors.addVec3(builder, vec3);
    TableVectors.addVec2(builder, vec2);
    return TableVectors.endTableVectors(builder);
  }

  public static void addVec1(FlatBufferBuilder builder, int vec1Offset) { builder.addOffset(1, vec1Offset, 0); }
  /**
   * Each int-vector helper reserves data.length elements of 4 bytes aligned to 4 and pushes them
   * from the last index down, so data[0] is read back at index 0. For {5, 6} it adds 6, then 5.
   */
  public static int createVec1Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  /**
   * Byte slots use addByte, which stores a single byte. A 0 equals the default and is skipped
   * unless defaults are forced.
   */
  public static void addVec2(FlatBufferBuilder builder, byte vec2) { builder.addByte(2, vec2, 0); }
  public static void addVec3(FlatBufferBuilder builder, byte vec3) { builder.addByte(3, vec3, 0); }
  public static void addVec4(FlatBufferBuilder builder, int vec4Offset) { builder.addOffset(4, vec4Offset, 0); }
  public static int createVec4Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVec5(FlatBufferBuilder builder, int vec5Offset) { builder.addOffset(5, vec5Offset, 0); }
  public static void addVec6(FlatBufferBuilder builder, int vec6Offset) { builder.addOffset(6, vec6Offset, 0); }
  public static int createVec6Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVec7(FlatBufferBuilder builder, int vec7Offset) { builder.addOffset(7, vec7Offset, 0); }
  public static void addVec8(FlatBufferBuilder builder, int vec8Offset) { builder.addOffset(8, vec8Offset, 0); }
  public static int createVec8Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVec9(FlatBufferBuilder builder, int vec9Offset) { builder.addOffset(9, vec9Offset, 0); }
  public static void addVec10(FlatBufferBuilder builder, int vec10Offset) { builder.addOffset(10, vec10Offset, 0); }
  public static int createVec10Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVec11(FlatBufferBuilder builder, int vec11Offset) { builder.addOffset(11, vec11Offset, 0); }
  /**
   * Vectors 11, 12 and 15 push elements with addOffset. The other int vectors here use addInt.
   */
  public static int createVec11Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addVec12(FlatBufferBuilder builder, int vec12Offset) { builder.addOffset(12, vec12Offset, 0); }
  /**
   * addOffset(int) turns each absolute offset into a distance from the position being written.
   * Every entry of data must therefore be an offset this builder has already returned, such as a
   * finished table or string. A plain number would be stored as a meaningless distance.
   */
  public static int createVec12Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addVec13(FlatBufferBuilder builder, int vec13Offset) { builder.addOffset(13, vec13Offset, 0); }
  public static int createVec13Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVec14(FlatBufferBuilder builder, int vec14Offset) { builder.addOffset(14, vec14Offset, 0); }
  public static int createVec14Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVec15(FlatBufferBuilder builder, int vec15Offset) { builder.addOffset(15, vec15Offset, 0); }
  /**
   * Entries follow the same rule as in createVec12Vector: each is a builder offset rewritten
   * relative to its own position. The neighbouring addInt vectors, by contrast, copy their ints
   * unchanged.
   */
  public static int createVec15Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addVec16(FlatBufferBuilder builder, int vec16Offset) { builder.addOffset(16, vec16Offset, 0); }
  public static int createVec16Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVec17(FlatBufferBuilder builder, int vec17Offset) { builder.addOffset(17, vec17Offset, 0); }
  public static int createVec17Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVec18(FlatBufferBuilder builder, int vec18Offset) { builder.addOffset(18, vec18Offset, 0); }
  public static int createVec18Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addVec19(FlatBufferBuilder builder, int vec19Offset) { builder.addOffset(19, vec19Offset, 0); }
  public static void addVec20(FlatBufferBuilder builder, byte vec20) { builder.addByte(20, vec20, 0); }
  public static void addVec21(FlatBufferBuilder builder, int vec21Offset) { builder.addOffset(21, vec21Offset, 0); }
  public static void addVec22(FlatBufferBuilder builder, int vec22Offset) { builder.addOffset(22, vec22Offset, 0); }
  public static void addVec23(FlatBufferBuilder builder, int vec23Offset) { builder.addOffset(23, vec23Offset, 0); }
  public static void addVec24(FlatBufferBuilder builder, int vec24Offset) { builder.addOffset(24, vec24Offset, 0); }
  public static void addVec25(FlatBufferBuilder builder, int vec25Offset) { builder.addOffset(25, vec25Offset, 0); }
  public static void addVec26(FlatBufferBuilder builder, int vec26Offset) { builder.addOffset(26, vec26Offset, 0); }
  /**
   * Slot 27 stores the int value itself through addInt, so it needs nothing built beforehand, and
   * a 0 is simply left out.
   */
  public static void addVec27(FlatBufferBuilder builder, int vec27) { builder.addInt(27, vec27, 0); }
  public static void addVec28(FlatBufferBuilder builder, int vec28Offset) { builder.addOffset(28, vec28Offset, 0); }
  public static void addVec29(FlatBufferBuilder builder, byte vec29) { builder.addByte(29, vec29, 0); }
  /**
   * addVec0 comes after addVec29 in the class, but like every add call it names its slot, so where
   * it is declared has no effect on the layout.
   */
  public static void addVec0(FlatBufferBuilder builder, int vec0Offset) { builder.addOffset(0, vec0Offset, 0); }
  public static int createVec0Vector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  /**
   * Must follow exactly one startTable(30). endTable writes the vtable, with 0 entries for skipped
   * slots, and returns the table offset.
   */
  public static int endTableVectors(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
