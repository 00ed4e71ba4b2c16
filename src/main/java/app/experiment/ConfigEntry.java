/*
 * Reads one FlatBuffers table in place from a ByteBuffer. init must set the buffer and table start
 * first. Each getter then looks up its field's vtable slot and returns null, zero or an empty
 * count when that field was never written.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ConfigEntry extends Table {

    public final byte getStatus() {
        int fieldOffset = __offset(14);
        return fieldOffset != 0 ? bb.get(fieldOffset + bb_pos) : (byte) 0;
    }

    public final String getValue() {
        int fieldOffset = __offset(8);
        return fieldOffset != 0 ? __string(bb_pos + fieldOffset) : null;
    }

    public final long getTimestamp() {
        int fieldOffset = __offset(12);
        return fieldOffset != 0 ? bb.getLong(fieldOffset + bb_pos) : 0L;
    }

    public final String getKey() {
        int fieldOffset = __offset(4);
        return fieldOffset != 0 ? __string(bb_pos + fieldOffset) : null;
    }

    public final ConfigEntry init(int pos, ByteBuffer byteBuffer) {
        bb_pos = pos;
        bb = byteBuffer;
        return this;
    }

    public final String getTag(int index) {
        int fieldOffset = __offset(10);
        // Each tag slot is a 4-byte offset to a string, so index 2 reads the slot 8 bytes past the
        // vector start; the index is not bounds-checked, so keep it below getTagCount.
        return fieldOffset != 0 ? __string(__vector(fieldOffset) + index * 4) : null;
    }

    public final String getType() {
        int fieldOffset = __offset(6);
        return fieldOffset != 0 ? __string(fieldOffset + bb_pos) : null;
    }

    public final int getTagCount() {
        int fieldOffset = __offset(10);
        return fieldOffset != 0 ? __vector_len(fieldOffset) : 0;
    }
}
