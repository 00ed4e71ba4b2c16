/*
 * Reads one FlatBuffers table straight out of a ByteBuffer. getRootAs switches the caller's buffer
 * to little-endian and follows the root offset found at its position. Each getter then asks the
 * vtable for its field slot and reads from bb_pos. An absent field yields 0, null or a zero
 * length.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StatsTable extends Table {
  public static StatsTable getRootAs(ByteBuffer _bb) {
    StatsTable t = new StatsTable();
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The first int at the position is the root table's offset relative to that position. For
    // example, position 0 holding 12 puts the table at byte 12.
    t.bb_pos = _bb.getInt(_bb.position()) + _bb.position();
    t.bb = _bb;
    return t;
  }

  public final long getLongValue() {
    // __offset returns 0 when slot 14 was never written, and then 0 is returned instead of reading
    // the buffer.
    final int offset = this.__offset(14);
    if (offset == 0) return 0L;
    final int o = offset + this.bb_pos;
    return this.bb.getLong(o);
  }

  public final int getIntValue() {
    final int offset = this.__offset(12);
    if (offset == 0) return 0;
    final int o = offset + this.bb_pos;
    return this.bb.getInt(o);
  }

  public final short getShortValue() {
    final int offset = this.__offset(6);
    if (offset == 0) return 0;
    final int o = offset + this.bb_pos;
    return this.bb.getShort(o);
  }

  public final int getEntriesLength() {
    final int offset = this.__offset(10);
    if (offset == 0) return 0;
    return this.__vector_len(offset);
  }

  public final EntryTable getEntries(int j) {
    final EntryTable entry;
    final int offset;
    // A new EntryTable is allocated on every call, even when the vector is absent and null is
    // returned.
    entry = new EntryTable();
    offset = this.__offset(10);
    if (offset != 0) {
      // Vector elements are 4-byte offsets, so element j sits at start + 4*j; for example, j=2
      // reads from start+8. j is not checked, so callers must keep it below getEntriesLength().
      int i = this.__vector(offset) + j * 4;
      j = this.__indirect(i);
      entry.init(j, this.bb);
      return entry;
    } else {
      return null;
    }
  }

  public final String getName() {
    final int offset = this.__offset(4);
    if (offset == 0) return null;
    final int o = offset + this.bb_pos;
    // The field holds an offset to the string; __string follows it and decodes the bytes.
    return this.__string(o);
  }

  public final int getIndexesLength() {
    final int offset = this.__offset(16);
    if (offset == 0) return 0;
    return this.__vector_len(offset);
  }

  public final CacheIndex getIndexes(int j) {
    final CacheIndex index;
    final int offset;
    index = new CacheIndex();

    offset = this.__offset(16);
    if (offset != 0) {
      // Same indirection as getEntries, here for the vector in slot 16, bounded by
      // getIndexesLength().
      final int i = this.__vector(offset) + j * 4;
      j = this.__indirect(i);
      index.init(j, this.bb);
      return index;
    } else {
      return null;
    }
  }

  public final short getShortValue2() {
    final int offset = this.__offset(8);
    if (offset == 0) return 0;
    final int o = offset + this.bb_pos;
    return this.bb.getShort(o);
  }
}
