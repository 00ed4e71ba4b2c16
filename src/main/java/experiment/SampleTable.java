package experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * FlatBuffers reader of the sample module of the sync answer: its data text.
 */
public final class SampleTable extends Table {
    public SampleTable init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public String getData() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
