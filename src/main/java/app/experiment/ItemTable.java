/*
 * Wraps one FlatBuffers table with scalar, string, int-vector and table-vector fields. init must
 * run before any getter. Each getter resolves its vtable slot and yields zero or null when the
 * field is absent. Vector indexes are not bounds-checked, so keep them below the matching count.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ItemTable extends Table {

    public final long getTimestamp() {
        int fieldOffset = __offset(14);
        return fieldOffset != 0 ? bb.getLong(fieldOffset + bb_pos) : 0L;
    }

    public final int getEntryCount() {
        int fieldOffset = __offset(12);
        return fieldOffset != 0 ? __vector_len(fieldOffset) : 0;
    }

    public final ExperimentEntry getEntry(int index) {
        // A new ExperimentEntry is allocated on every call. Each vector slot holds a 4-byte
        // relative offset that __indirect turns into an absolute table start; index 3, for
        // example, reads the slot 12 bytes into the vector.
        ExperimentEntry entry = new ExperimentEntry();
        int fieldOffset = __offset(12);
        if (fieldOffset != 0) {
            entry.init(__indirect(__vector(fieldOffset) + index * 4), bb);
            return entry;
        }
        return null;
    }

    public final short getPriority() {
        int fieldOffset = __offset(10);
        return fieldOffset != 0 ? bb.getShort(fieldOffset + bb_pos) : 0;
    }

    public final ItemTable init(int pos, ByteBuffer byteBuffer) {
        bb_pos = pos;
        bb = byteBuffer;
        return this;
    }

    public final int getValue(int index) {
        int fieldOffset = __offset(6);
        // Values sit inline as 4-byte ints, so index i reads at the vector start plus 4*i. An
        // absent vector yields 0 for any index.
        return fieldOffset != 0 ? bb.getInt(__vector(fieldOffset) + index * 4) : 0;
    }

    public final String getName() {
        int fieldOffset = __offset(4);
        return fieldOffset != 0 ? __string(fieldOffset + bb_pos) : null;
    }

    public final int getValueCount() {
        int fieldOffset = __offset(6);
        return fieldOffset != 0 ? __vector_len(fieldOffset) : 0;
    }

    public final int getVersion() {
        int fieldOffset = __offset(8);
        return fieldOffset != 0 ? bb.getInt(fieldOffset + bb_pos) : 0;
    }
}
