/*
 * Reads the fields of one file-entry FlatBuffers table from a ByteBuffer at a given position. Each
 * getter looks up its field slot in the vtable and returns null or zero when the field is absent.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class EntryTable extends Table {
  /**
   * This must be called before any getter; it rebinds the instance to a new position and buffer,
   * so one instance can be reused.
   */
  public EntryTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }

  public String getName() {
    // Slot offsets rise by two from 4: 4 is field 0, 6 is field 1, and so on up to 18 for field 7.
    final int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public byte getFlags() {
    final int o = __offset(6);
    return o != 0 ? bb.get(o + bb_pos) : 0;
  }

  public String getUrl() {
    final int o = __offset(8);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public String getMimeType() {
    final int o = __offset(10);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public int getSize() {
    final int o = __offset(12);
    return o != 0 ? bb.getInt(o + bb_pos) : 0;
  }

  public String getModifiedDate() {
    final int o = __offset(14);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public String getAttributes() {
    final int o = __offset(16);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public long getUpdatedAt() {
    final int o = __offset(18);
    return o != 0 ? bb.getLong(o + bb_pos) : 0L;
  }
}
