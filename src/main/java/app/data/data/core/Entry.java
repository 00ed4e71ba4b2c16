package app.data.data.core;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

// One key/value pair of a ResponseRoot.
public final class Entry extends Table {
  public Entry init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String getKey() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String getValue() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
}
