/*
 * Reads one FlatBuffers table from a byte buffer. init points the reader at a position, and each
 * getter finds its field through the vtable, returning null or 0 when the field is absent.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ExperimentEntry extends Table {
    public final ExperimentEntry init(int position, ByteBuffer byteBuffer) {
        bb_pos = position;
        bb = byteBuffer;
        return this;
    }

    public final String getKey() {
        int o = __offset(4);
        return (o != 0) ? __string(o + bb_pos) : null;
    }

    public final String getValue() {
        int o = __offset(6);
        return (o != 0) ? __string(o + bb_pos) : null;
    }

    public final byte getFlag() {
        int o = __offset(8);
        return (o != 0) ? bb.get(o + bb_pos) : 0;
    }
}
