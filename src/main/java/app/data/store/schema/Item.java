/*
 * Reads a nested FlatBuffers table with two optional strings. It has no root accessor, so it must
 * be placed with setPosition, as ItemList.item does.
 */
package app.data.store.schema;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class Item extends Table {
    public Item setPosition(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public String name() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String description() {
        // Vtable offset 6 is field 1. Like name(), it returns null when the field is absent.
        int o = __offset(6);
        return o != 0 ? __string(o + bb_pos) : null;
    }

}
