/*
 * Serializes a 28-slot FlatBuffers table and int vectors with a FlatBufferBuilder.
 * createStatsRecord adds the 8-byte longs first, then 4-byte offsets and ints, then the short and
 * the byte, which keeps alignment padding small. Any value equal to its default 0 is left out of
 * the table. The three vector methods are identical and return an offset for use as a table field.
 */
package app.experiment;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntVectorHelper extends Table {
    /**
     * Offset arguments must point to objects already finished in this builder before startTable,
     * because the builder cannot nest objects.
     */
    public static int createStatsRecord(FlatBufferBuilder builder, int field0, long field2, short field3, int field4, int field5, int field6, int field7, int field8, int field9, long field10, long field11, int field12, int field13, int field14, int field15, int field16, int field17, int field18, int field19, int field20, int field21, int field22, byte field23, int field24, int field25, int field26, int field27) {
        builder.startTable(28);
        builder.addLong(11, field11, 0);
        builder.addLong(10, field10, 0);
        builder.addLong(2, field2, 0);
        builder.addOffset(27, field27, 0);
        builder.addOffset(26, field26, 0);
        builder.addOffset(25, field25, 0);
        builder.addOffset(24, field24, 0);
        builder.addOffset(22, field22, 0);
        builder.addOffset(21, field21, 0);
        builder.addOffset(20, field20, 0);
        builder.addOffset(19, field19, 0);
        builder.addOffset(18, field18, 0);
        builder.addInt(17, field17, 0);
        builder.addOffset(16, field16, 0);
        builder.addOffset(15, field15, 0);
        builder.addInt(14, field14, 0);
        builder.addOffset(13, field13, 0);
        builder.addOffset(12, field12, 0);
        builder.addOffset(9, field9, 0);
        builder.addInt(8, field8, 0);
        builder.addOffset(7, field7, 0);
        builder.addOffset(6, field6, 0);
        builder.addOffset(5, field5, 0);
        builder.addOffset(4, field4, 0);
        // A constant 0 equals the default, so slot 1 is left out of the table.
        builder.addOffset(1, 0, 0);
        builder.addOffset(0, field0, 0);
        builder.addShort(3, field3, 0);
        builder.addByte(23, field23, 0);
        return builder.endTable();
    }

    public static int createVector(FlatBufferBuilder builder, int[] data) {
        // Elements are 4 bytes with 4-byte alignment, and they are pushed in reverse so the vector
        // reads back in array order.
        builder.startVector(4, data.length, 4);
        for (int i = data.length; i > 0; i--) {
            builder.addInt(data[(i - 1)]);
        }
        return builder.endVector();
    }

    public static int createVectorTwo(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length; i > 0; i--) {
            builder.addInt(data[(i - 1)]);
        }
        return builder.endVector();
    }

    public static int createVectorThree(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length; i > 0; i--) {
            builder.addInt(data[(i - 1)]);
        }
        return builder.endVector();
    }
}
