/*
 * Reads a FlatBuffers table holding a name string and a vector of record tables; init must set the
 * position and buffer before any accessor is called.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class CacheIndex extends Table {

  public final CacheIndex init(final int position, final ByteBuffer byteBuffer) {
    bb_pos = position;
    bb = byteBuffer;
    return this;
  }

  public final RecordTable record(final int i) {
    final RecordTable recordTable = new RecordTable();
    final int o = __offset(6);
    if (o != 0) {
      // Each vector entry is a 4-byte relative offset, so entry 2 sits 8 bytes past the vector
      // start, and __indirect follows it to that record's table.
      recordTable.init(__indirect(__vector(o) + i * 4), bb);
      return recordTable;
    }
    return null;
  }

  public final String name() {
    final int o = __offset(4);
    return (o == 0) ? null : __string(o + bb_pos);
  }

  public final int recordsLength() {
    final int o = __offset(6);
    return (o == 0) ? 0 : __vector_len(o);
  }

}
