package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * FlatBuffers reader of one record of a CacheIndex: its key prefix and value.
 */
public final class RecordTable extends Table {
    public RecordTable init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public String getPrefix() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public long getValue() {
        int o = __offset(6);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }
}
