package app.cache.entry;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// The bundled asset ConfigCache reads: an address and a key.
public final class RootTable extends Table {
  public static RootTable parse(ByteBuffer _bb) { _bb.order(ByteOrder.LITTLE_ENDIAN); return new RootTable().init(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public RootTable init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String getFirst() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String getSecond() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
}
