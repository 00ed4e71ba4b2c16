package app.data.data.core;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// The answer to a device report: a name, a tracking flag, key/value pairs, a suffix and a code.
public final class ResponseRoot extends Table {
  public static ResponseRoot getRootAs(ByteBuffer _bb) { _bb.order(ByteOrder.LITTLE_ENDIAN); return new ResponseRoot().init(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public ResponseRoot init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public short getTrackingFlag() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public Entry getItem(int j) { int o = __offset(8); return o != 0 ? new Entry().init(__indirect(__vector(o) + j * 4), bb) : null; }
  public int length() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public String getSuffix() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public int getCode() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
