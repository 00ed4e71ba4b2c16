/*
 * Builds PointRecord tables of five slots through FlatBufferBuilder. Nothing in the class reads
 * them back.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class PointRecord extends Table {
    public static void addRow(FlatBufferBuilder builder, int transfer) {
        builder.addOffset(2, transfer, 0);
    }

    public static void addLayer(FlatBufferBuilder builder, int label) {
        builder.addOffset(4, label, 0);
    }

    public static int createPointRecord(FlatBufferBuilder builder,
            int x,
            int y,
            int row,
            int column,
            int layer) {
        // Fills slots 0 to 4 once each, from layer down to x. x (slot 0) and column (slot 3) are
        // stored as plain ints through addInt. y, row and layer go through addOffset, so they must
        // be offsets of objects already written, and 0 means absent.
        builder.startTable(5);
        PointRecord.addLayer(builder, layer);
        PointRecord.addColumn(builder, column);
        PointRecord.addRow(builder, row);
        PointRecord.addY(builder, y);
        PointRecord.addX(builder, x);
        return PointRecord.endPointRecord(builder);
    }

    public static int endPointRecord(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addX(FlatBufferBuilder builder, int sequence) {
        builder.addInt(0, sequence, 0);
    }

    public static void addY(FlatBufferBuilder builder, int transfer) {
        builder.addOffset(1, transfer, 0);
    }

    public static void addColumn(FlatBufferBuilder builder, int size) {
        builder.addInt(3, size, 0);
    }
}
