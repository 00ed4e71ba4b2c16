package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * FlatBuffers reader of a synced file record: EntryTable's fields, then the tag.
 */
public final class CacheRecord2 extends Table {
  public CacheRecord2 init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }

  public String getName() {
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

  public String getTag() {
    final int o = __offset(20);
    return o != 0 ? __string(o + bb_pos) : null;
  }
}
