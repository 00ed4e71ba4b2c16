/*
 * Reads another FlatBuffers table out of a ByteBuffer. getRootAs sets little-endian order on the
 * caller's buffer and resolves the root offset at its current position. Getters look up vtable
 * slots 4 to 16 and read relative to bb_pos. Missing scalars give 0, a missing name gives null,
 * and missing vectors give length 0 and a null element.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SystemInfo extends Table {
  public static SystemInfo getRootAs(ByteBuffer _bb) {
    SystemInfo t = new SystemInfo();
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // Adding the position makes the stored relative offset absolute. For example, position 8
    // holding 20 places the table at byte 28.
    t.bb_pos = _bb.getInt(_bb.position()) + _bb.position();
    t.bb = _bb;
    return t;
  }

  public final int getIntValue() {
    final int offset = this.__offset(14);
    // A zero offset means slot 14 is absent from this table's vtable, so 0 is returned without
    // touching the buffer.
    if (offset == 0) return 0;
    final int o = offset + this.bb_pos;
    return this.bb.getInt(o);
  }

  public final int getRecordsLength() {
    final int offset = this.__offset(12);
    if (offset == 0) return 0;
    return this.__vector_len(offset);
  }

  public final short getShortValue() {
    final int offset = this.__offset(6);
    if (offset == 0) return 0;
    final int o = offset + this.bb_pos;
    return this.bb.getShort(o);
  }

  public final int getEventsLength() {
    final int offset = this.__offset(10);
    if (offset == 0) return 0;
    return this.__vector_len(offset);
  }

  public final EventRecord getEvents(int j) {
    final EventRecord event;
    final int offset;
    // The EventRecord is created before the slot check, so it is discarded whenever slot 10 is
    // missing.
    event = new EventRecord();

    offset = this.__offset(10);
    if (offset != 0) {
      // Each element is a 4-byte offset. Element j is read at vector start + 4*j, and __indirect
      // turns it into the record's absolute position. j must stay below getEventsLength(), since
      // nothing checks it here.
      int i = this.__vector(offset) + j * 4;
      j = this.__indirect(i);
      event.init(j, this.bb);
      return event;
    } else {
      return null;
    }
  }

  public final String getName() {
    final int offset = this.__offset(4);
    if (offset == 0) return null;
    final int o = offset + this.bb_pos;
    // __string follows the stored offset and decodes the string bytes it points to.
    return this.__string(o);
  }

  public final long getLongValue() {
    final int offset = this.__offset(16);
    if (offset == 0) return 0L;
    final int o = offset + this.bb_pos;
    return this.bb.getLong(o);
  }

  public final CacheRecord2 getRecords(int j) {
    final CacheRecord2 record;
    final int offset;
    record = new CacheRecord2();

    offset = this.__offset(12);
    if (offset != 0) {
      // Slot 12 uses the same offset-per-element layout, so valid j runs from 0 to
      // getRecordsLength() - 1.
      int i = this.__vector(offset) + j * 4;
      j = this.__indirect(i);
      record.init(j, this.bb);
      return record;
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
