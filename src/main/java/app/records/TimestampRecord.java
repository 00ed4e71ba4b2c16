/*
 * Writes and reads TimestampRecord tables in a FlatBuffers buffer. createTimestampRecord opens a
 * seven-slot table and fills each slot once. getRootAsTimestampRecord binds a new instance to the
 * root of a finished buffer through init and __init. The getX accessors then look up fields by
 * vtable position and fall back to 0 or null when a field is absent.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class TimestampRecord extends Table {

    public static void addMillis(FlatBufferBuilder builder, int value) {
        builder.addOffset(6, value, 0);
    }

    public static void addStart(FlatBufferBuilder builder, long value) {
        builder.addLong(1, value, 0L);
    }

    public static void addFlags(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value, 0);
    }

    public static void addEnd(FlatBufferBuilder builder, long value) {
        builder.addLong(2, value, 0L);
    }

    /**
     * Binds the record to the root table whose offset is stored at the buffer's position.
     */
    public static TimestampRecord init(ByteBuffer byteBuffer, TimestampRecord value) {
        // Switches the caller's buffer to little-endian, and the setting remains after the call.
        // The root int is relative to the position, so with position 8 and a stored 16 the table
        // starts at byte 24.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return value.__init(byteBuffer.getInt(byteBuffer.position())
                + byteBuffer.position(), byteBuffer);
    }

    public static void addId(FlatBufferBuilder builder, int value) {
        builder.addOffset(0, value, 0);
    }

    public static int createTimestampRecord(FlatBufferBuilder builder,
            int id,
            long start,
            long end,
            long duration,
            int label,
            int flags,
            int millis) {
        // The three longs go first, then the 4-byte offset and int fields, so the 8-byte values
        // are aligned before the narrower ones are added.
        builder.startTable(7);
        TimestampRecord.addDuration(builder, duration);
        TimestampRecord.addEnd(builder, end);
        TimestampRecord.addStart(builder, start);
        TimestampRecord.addMillis(builder, millis);
        TimestampRecord.addFlags(builder, flags);
        TimestampRecord.addLabel(builder, label);
        TimestampRecord.addId(builder, id);
        return TimestampRecord.endTimestampRecord(builder);
    }

    public static int endTimestampRecord(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addLabel(FlatBufferBuilder builder, int step) {
        builder.addInt(4, step, 0);
    }

    public static void addDuration(FlatBufferBuilder builder, long start) {
        builder.addLong(3, start, 0L);
    }

    public static TimestampRecord getRootAsTimestampRecord(ByteBuffer byteBuffer) {
        return TimestampRecord.init(byteBuffer, new TimestampRecord());
    }

    public long getMillis() {
        int offset = __offset(6);
        // Position 6 maps to slot 1, since (6 - 4) / 2 = 1, which is the long written by addStart.
        // A start of 0 is never stored, so in that case this returns 0 through the default branch.
        return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
    }

    public int getNanos() {
        int offset = __offset(12);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    public long getSeconds() {
        int offset = __offset(8);
        return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
    }

    public String getSource() {
        // Position 16 is slot 6, which addMillis stores as an offset, and it is decoded here as a
        // string.
        int offset = __offset(16);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    /**
     * Keeps the table's byte position and buffer for the accessors and returns this for chaining.
     */
    public TimestampRecord __init(int value, ByteBuffer byteBuffer) {
        bb_pos = value;
        bb = byteBuffer;
        return this;
    }

    public int getPrecision() {
        int offset = __offset(14);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    public String getLabel() {
        int offset = __offset(4);
        // Position 4 is slot 0, the offset written by addId, read back as a string. It returns
        // null when id was 0 and so never stored.
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public long getOffset() {
        int offset = __offset(10);
        return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
    }
}
