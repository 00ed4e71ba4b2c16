package experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * FlatBuffers reader of one module of the sync answer: its name, counters, mode and item ids.
 */
public final class ItemTable extends Table {
    public ItemTable init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public String getName() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getC3() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public int getModeIndex() {
        int o = __offset(8);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public long getC4() {
        int o = __offset(10);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public int getCount() {
        int o = __offset(12);
        return o != 0 ? __vector_len(o) : 0;
    }

    public int itemAt(int j) {
        int o = __offset(12);
        return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0;
    }
}
