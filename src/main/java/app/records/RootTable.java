/*
 * Reads a version int from a finished FlatBuffers buffer's root table, or 0 if that field is
 * absent.
 */
package app.records;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends Table {
  public static RootTable getRootAsRootTable(ByteBuffer _bb) { return getRootAsRootTable(_bb, new RootTable()); }
  /**
   * Sets little-endian order, then adds the int at the current position to that position: a value
   * of 12 at position 0 puts the table at 12.
   */
  public static RootTable getRootAsRootTable(ByteBuffer _bb, RootTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }


  public RootTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }


  public int getVersion() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
