/*
 * Builds SegmentRecord tables of seven slots through FlatBufferBuilder, with no accessors for
 * reading them.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class SegmentRecord extends Table {
    public static void addLength(FlatBufferBuilder builder, int segment) {
        builder.addOffset(6, segment, 0);
    }

    public static void addEnd(FlatBufferBuilder builder, int ins) {
        builder.addOffset(5, ins, 0);
    }

    public static void addBegin(FlatBufferBuilder builder, int relation) {
        builder.addOffset(2, relation, 0);
    }

    /**
     * Writes slot 4. This static field adder calls the builder's own addOffset method, not itself.
     */
    public static void addOffset(FlatBufferBuilder builder, int size) {
        builder.addOffset(4, size, 0);
    }

    public static int createSegmentRecord(FlatBufferBuilder builder,
            long timestamp,
            int source,
            int kind,
            int count,
            int size,
            int start,
            int end) {
        // The 8-byte timestamp goes first, into slot 0 via addId, ahead of the 4-byte fields, to
        // keep padding low. The other arguments land under other helper names: end in slot 6 via
        // addLength, start in slot 5 via addEnd, size in slot 4, kind in slot 2 via addBegin and
        // source in slot 1 via addIndex.
        builder.startTable(7);
        SegmentRecord.addId(builder, timestamp);
        SegmentRecord.addLength(builder, end);
        SegmentRecord.addEnd(builder, start);
        SegmentRecord.addOffset(builder, size);
        SegmentRecord.addCount(builder, count);
        SegmentRecord.addBegin(builder, kind);
        SegmentRecord.addIndex(builder, source);
        return SegmentRecord.endSegmentRecord(builder);
    }

    public static int endSegmentRecord(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addIndex(FlatBufferBuilder builder, int transfer) {
        builder.addOffset(1, transfer, 0);
    }

    public static void addId(FlatBufferBuilder builder, long label) {
        builder.addLong(0, label, 0L);
    }

    public static void addCount(FlatBufferBuilder builder, int source) {
        builder.addOffset(3, source, 0);
    }
}
