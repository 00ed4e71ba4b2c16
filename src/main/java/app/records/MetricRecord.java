/*
 * Writes and reads MetricRecord tables in a FlatBuffers buffer. createMetricRecord opens a 13-slot
 * table, fills each slot once through the addX helpers and closes it. getRootAsMetricRecord or
 * init binds an instance to a finished buffer. The getX accessors then read fields by vtable
 * position and return 0, 0.0 or null when a field was not stored. Reading needs only the buffer
 * and the table position, which __init keeps in the inherited bb and bb_pos fields.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class MetricRecord extends Table {

    public static void addAlpha(FlatBufferBuilder builder, float transfer) {
        // Slot 5 takes a float. Because the default is 0.0, a value of 0.0f is left out of the
        // table.
        builder.addFloat(5, transfer, 0.0);
    }

    public static void addMinimum(FlatBufferBuilder builder, double input) {
        builder.addDouble(2, input, 0.0);
    }

    public static void addMaximum(FlatBufferBuilder builder, double x) {
        builder.addDouble(3, x, 0.0);
    }

    public static void addAverage(FlatBufferBuilder builder, double x) {
        builder.addDouble(4, x, 0.0);
    }

    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addLong(11, timestamp, 0L);
    }

    public static MetricRecord getRootAsMetricRecord(ByteBuffer byteBuffer) {
        return MetricRecord.init(byteBuffer, new MetricRecord());
    }

    public static void addKind(FlatBufferBuilder builder, byte index) {
        builder.addByte(7, index, 0);
    }

    public static int endMetricRecord(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addExtra(FlatBufferBuilder builder, int iteration) {
        builder.addInt(8, iteration, 0);
    }

    public static int createMetricRecord(FlatBufferBuilder builder,
            int id,
            int code,
            double minimum,
            double maximum,
            double average,
            float alpha,
            float ratio,
            byte kind,
            int extra,
            float threshold,
            int count,
            long timestamp,
            int step) {
        // Fills slots 0 to 12. The 8-byte timestamp and doubles go first, then the 4-byte values,
        // then the single byte, so padding stays small. The ratio argument lands in slot 6 through
        // addScore, and step lands in slot 12 through addRank.
        builder.startTable(13);
        MetricRecord.addTimestamp(builder, timestamp);
        MetricRecord.addAverage(builder, average);
        MetricRecord.addMaximum(builder, maximum);
        MetricRecord.addMinimum(builder, minimum);
        MetricRecord.addRank(builder, step);
        MetricRecord.addCount(builder, count);
        MetricRecord.addThreshold(builder, threshold);
        MetricRecord.addExtra(builder, extra);
        MetricRecord.addScore(builder, ratio);
        MetricRecord.addAlpha(builder, alpha);
        MetricRecord.addCode(builder, code);
        MetricRecord.addId(builder, id);
        MetricRecord.addKind(builder, kind);
        return MetricRecord.endMetricRecord(builder);
    }

    public static void addId(FlatBufferBuilder builder, int transfer) {
        builder.addInt(0, transfer, 0);
    }

    public static void addScore(FlatBufferBuilder builder, float transfer) {
        builder.addFloat(6, transfer, 0.0);
    }

    public static void addCount(FlatBufferBuilder builder, int timestamp) {
        builder.addOffset(10, timestamp, 0);
    }

    public static void addThreshold(FlatBufferBuilder builder, float sentence) {
        builder.addFloat(9, sentence, 0.0);
    }

    /**
     * Binds the record to the root table whose offset is stored at the buffer's position.
     */
    public static MetricRecord init(ByteBuffer byteBuffer, MetricRecord metricRecord) {
        // Sets the caller's buffer to little-endian, the FlatBuffers wire order, and the setting
        // remains after the call. If position is 0 and the int stored there is 12, the table is
        // bound at byte 12.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return metricRecord.__init(byteBuffer.getInt(byteBuffer.position())
                + byteBuffer.position(), byteBuffer);
    }

    public static void addCode(FlatBufferBuilder builder, int ratio) {
        builder.addOffset(1, ratio, 0);
    }

    public static void addRank(FlatBufferBuilder builder, int score) {
        builder.addOffset(12, score, 0);
    }

    public double getExtra() {
        // Vtable position n maps to slot (n - 4) / 2, so position 8 is slot 2, the double written
        // by addMinimum. __offset returns 0 when the vtable is too short or the entry is empty,
        // which gives the 0.0 default.
        int offset = __offset(8);
        return offset != 0 ? bb.getDouble(offset + bb_pos) : 0.0;
    }

    public int getIndex() {
        // Position 20 is slot 8, the int written by addExtra.
        int offset = __offset(20);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    public String getLabel() {
        int offset = __offset(6);
        // Position 6 is slot 1, stored by addCode as an offset. __string follows that offset to a
        // length-prefixed UTF-8 string and decodes it.
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public float getRatio() {
        int offset = __offset(22);
        return offset != 0 ? bb.getFloat(offset + bb_pos) : 0.0f;
    }

    public long getCreated() {
        int offset = __offset(26);
        return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
    }

    public byte getFlag() {
        int offset = __offset(18);
        return offset != 0 ? bb.get(offset + bb_pos) : 0;
    }

    public int getCount() {
        int offset = __offset(4);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    /**
     * Stores the table position and the buffer, then returns this so one instance can be rebound
     * to other tables.
     */
    public MetricRecord __init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public String getNote() {
        // Position 28 is slot 12, the offset written by addRank, read here as a string.
        int offset = __offset(28);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public float getWeight() {
        int offset = __offset(14);
        return offset != 0 ? bb.getFloat(offset + bb_pos) : 0.0f;
    }

    public double getTotal() {
        int offset = __offset(10);
        return offset != 0 ? bb.getDouble(offset + bb_pos) : 0.0;
    }

    public String getUnit() {
        int offset = __offset(24);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public double getPeak() {
        int offset = __offset(12);
        return offset != 0 ? bb.getDouble(offset + bb_pos) : 0.0;
    }

    public float getRate() {
        int offset = __offset(16);
        return offset != 0 ? bb.getFloat(offset + bb_pos) : 0.0f;
    }
}
