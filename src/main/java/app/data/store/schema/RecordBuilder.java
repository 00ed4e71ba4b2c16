/*
 * Writes a 30-slot FlatBuffers table through a FlatBufferBuilder. createVectorA, B and C build int
 * vectors, and each addXSlotN helper writes one slot. createRecord opens the table, adds every
 * slot from widest type to narrowest, and closes it with endRecord. Values for addOffset slots
 * must be offsets the builder returned earlier, created before createRecord runs, because the
 * builder cannot start a nested object while a table is open. The returned int is the record's
 * offset within the builder.
 */
package app.data.store.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordBuilder extends Table {
    /**
     * addOffset skips the slot when the value equals the default 0, so a reader sees it as absent.
     * Otherwise it stores the distance back to the referenced object, so the argument must already
     * exist in the builder.
     */
    public static void addIntSlot1(FlatBufferBuilder builder, int intValue1) { builder.addOffset(1, intValue1, 0); }
    public static void addIntSlot6(FlatBufferBuilder builder, int intValue6) { builder.addOffset(6, intValue6, 0); }
    public static void addIntSlot28(FlatBufferBuilder builder, int intValue28) { builder.addOffset(28, intValue28, 0); }
    /**
     * The builder fills its buffer from the end toward the start, so elements are added last to
     * first, which leaves data[0] at the lowest address. The vector holds plain ints, not offsets.
     * An empty array yields a zero-length vector.
     */
    public static int createVectorA(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
    public static void addIntSlot21(FlatBufferBuilder builder, int intValue21) { builder.addOffset(21, intValue21, 0); }
    public static void addIntSlot26(FlatBufferBuilder builder, int intValue26) { builder.addOffset(26, intValue26, 0); }
    /**
     * addLong writes an 8-byte scalar aligned to 8. A value of 0 is left out and reads back as the
     * default.
     */
    public static void addLongSlot10(FlatBufferBuilder builder, long longValue10) { builder.addLong(10, longValue10, 0); }
    public static void addLongSlot19(FlatBufferBuilder builder, long longValue19) { builder.addLong(19, longValue19, 0); }
    /**
     * Same layout and element order as createVectorA.
     */
    public static int createVectorB(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
    public static void addIntSlot4(FlatBufferBuilder builder, int intValue4) { builder.addOffset(4, intValue4, 0); }
    public static void addIntSlot0(FlatBufferBuilder builder, int intValue0) { builder.addOffset(0, intValue0, 0); }
    /**
     * Slot 22 uses addInt, which stores the number itself rather than a relative offset. Slots 7,
     * 13 and 14 do the same.
     */
    public static void addIntSlot22(FlatBufferBuilder builder, int intValue22) { builder.addInt(22, intValue22, 0); }
    public static void addIntSlot24(FlatBufferBuilder builder, int intValue24) { builder.addOffset(24, intValue24, 0); }
    public static void addIntSlot20(FlatBufferBuilder builder, int intValue20) { builder.addOffset(20, intValue20, 0); }
    public static void addShortSlot3(FlatBufferBuilder builder, short shortValue3) { builder.addShort(3, shortValue3, 0); }
    /**
     * Each parameter goes to the slot index given by its numeric suffix. Every slot is written,
     * but any zero argument leaves its slot empty. This method must not be called while another
     * table or vector is open.
     */
    public static int createRecord(FlatBufferBuilder builder, int intValue0, int intValue1, long longValue2, short shortValue3, int intValue4, int intValue5, int intValue6, int intValue7, int intValue8, long longValue9, long longValue10, int intValue11, int intValue12, int intValue13, int intValue14, byte byteValue15, int intValue16, int intValue17, long longValue18, long longValue19, int intValue20, int intValue21, int intValue22, int intValue23, int intValue24, int intValue25, int intValue26, int intValue27, int intValue28, int intValue29) {
        // Reserves vtable entries for slot indices 0 through 29. Slot 29 therefore reads at vtable
        // offset 4 + 2*29 = 62.
        builder.startTable(30);
        // Adding the 8-byte longs first, then the 4-byte ints, then the short and the byte keeps
        // alignment padding between fields small. The order affects only layout, not which slot
        // each value lands in.
        addLongSlot19(builder, longValue19);
        addLongSlot18(builder, longValue18);
        addLongSlot10(builder, longValue10);
        addLongSlot9(builder, longValue9);
        addLongSlot2(builder, longValue2);
        addIntSlot29(builder, intValue29);
        addIntSlot28(builder, intValue28);
        addIntSlot27(builder, intValue27);
        addIntSlot26(builder, intValue26);
        addIntSlot25(builder, intValue25);
        addIntSlot24(builder, intValue24);
        addIntSlot23(builder, intValue23);
        addIntSlot22(builder, intValue22);
        addIntSlot21(builder, intValue21);
        addIntSlot20(builder, intValue20);
        addIntSlot17(builder, intValue17);
        addIntSlot16(builder, intValue16);
        addIntSlot14(builder, intValue14);
        addIntSlot13(builder, intValue13);
        addIntSlot12(builder, intValue12);
        addIntSlot11(builder, intValue11);
        addIntSlot8(builder, intValue8);
        addIntSlot7(builder, intValue7);
        addIntSlot6(builder, intValue6);
        addIntSlot5(builder, intValue5);
        addIntSlot4(builder, intValue4);
        addIntSlot1(builder, intValue1);
        addIntSlot0(builder, intValue0);
        addShortSlot3(builder, shortValue3);
        addByteSlot15(builder, byteValue15);
        // endTable writes the vtable, reusing an identical one already in the buffer when
        // possible, and returns the table's offset.
        return endRecord(builder);
    }
    public static void addIntSlot8(FlatBufferBuilder builder, int intValue8) { builder.addOffset(8, intValue8, 0); }
    public static void addIntSlot27(FlatBufferBuilder builder, int intValue27) { builder.addOffset(27, intValue27, 0); }
    /**
     * Must follow a matching startTable. It closes the table that createRecord opened.
     */
    public static int endRecord(FlatBufferBuilder builder) { return builder.endTable(); }
    public static int createVectorC(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
    public static void addLongSlot9(FlatBufferBuilder builder, long longValue9) { builder.addLong(9, longValue9, 0); }
    public static void addIntSlot5(FlatBufferBuilder builder, int intValue5) { builder.addOffset(5, intValue5, 0); }
    /**
     * addByte writes a single byte that needs no alignment, which is why slot 15 is added last.
     */
    public static void addByteSlot15(FlatBufferBuilder builder, byte byteValue15) { builder.addByte(15, byteValue15, 0); }
    public static void addIntSlot12(FlatBufferBuilder builder, int intValue12) { builder.addOffset(12, intValue12, 0); }
    public static void addIntSlot7(FlatBufferBuilder builder, int intValue7) { builder.addInt(7, intValue7, 0); }
    public static void addLongSlot2(FlatBufferBuilder builder, long longValue2) { builder.addLong(2, longValue2, 0); }
    public static void addIntSlot25(FlatBufferBuilder builder, int intValue25) { builder.addOffset(25, intValue25, 0); }
    public static void addIntSlot16(FlatBufferBuilder builder, int intValue16) { builder.addOffset(16, intValue16, 0); }
    public static void addIntSlot11(FlatBufferBuilder builder, int intValue11) { builder.addOffset(11, intValue11, 0); }
    public static void addIntSlot29(FlatBufferBuilder builder, int intValue29) { builder.addOffset(29, intValue29, 0); }
    public static void addIntSlot23(FlatBufferBuilder builder, int intValue23) { builder.addOffset(23, intValue23, 0); }
    public static void addIntSlot13(FlatBufferBuilder builder, int intValue13) { builder.addInt(13, intValue13, 0); }
    public static void addIntSlot17(FlatBufferBuilder builder, int intValue17) { builder.addOffset(17, intValue17, 0); }
    public static void addLongSlot18(FlatBufferBuilder builder, long longValue18) { builder.addLong(18, longValue18, 0); }
    public static void addIntSlot14(FlatBufferBuilder builder, int intValue14) { builder.addInt(14, intValue14, 0); }
}
