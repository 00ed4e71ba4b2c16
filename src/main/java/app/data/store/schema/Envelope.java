/*
 * Reads a FlatBuffers root table that holds one optional string. from or init finds the table, and
 * name() then reads the string from the buffer.
 */
package app.data.store.schema;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Envelope extends Table {
    public static Envelope from(ByteBuffer _bb) {
        return init(_bb, new Envelope());
    }

    // The root table offset is stored at the buffer's current position.
    public static Envelope init(ByteBuffer _bb, Envelope obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // Example: if the buffer's position is 8 and it holds 12 there, the table starts at byte
        // 20. The byte order set above stays on the caller's buffer.
        return (obj.setPosition(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public Envelope setPosition(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public String name() {
        int o = __offset(4);
        // Vtable offset 4 is field 0. If the field is absent, __offset returns 0 and the result is
        // null.
        return o != 0 ? __string(o + bb_pos) : null;
    }

}
