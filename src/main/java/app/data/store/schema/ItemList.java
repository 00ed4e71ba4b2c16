/*
 * Reads a FlatBuffers root table with five fields: two optional strings, a short flag value, an
 * int count and a vector of Item tables. from or init finds the root, and each accessor then reads
 * directly from the shared buffer. item() points an Item view at the chosen vector entry.
 */
package app.data.store.schema;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ItemList extends Table {
    public static ItemList from(ByteBuffer _bb) {
        return init(_bb, new ItemList());
    }

    // The root table offset is stored at the buffer's current position.
    public static ItemList init(ByteBuffer _bb, ItemList obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.setPosition(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public String label() {
        // Vtable offsets step by 2 from 4, so offset 10 is field 3. Absent fields read as null or
        // 0.
        int o = __offset(10);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int itemsLength() {
        int o = __offset(8);
        return o != 0 ? __vector_len(o) : 0;
    }

    public short flags() {
        int o = __offset(6);
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public Item item(int _j) {
        // Allocates a new Item on each call. Loops can pass a single Item to the two-argument
        // overload to reuse it.
        return item(new Item(), _j);
    }

    public String name() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public Item item(Item obj, int _j) {
        int o = __offset(8);
        // Each vector entry is a 4-byte relative offset, and __indirect follows it. For example,
        // index 2 reads the entry 8 bytes past the vector start. _j must stay below itemsLength().
        return o != 0 ? obj.setPosition(__indirect(__vector(o) + _j * 4), bb) : null;
    }

    public int count() {
        int o = __offset(12);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public ItemList setPosition(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

}
